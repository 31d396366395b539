package velrato.android.common.domain.api.socialupdate.response

import com.squareup.moshi.JsonClass
import velrato.android.common.domain.api.socialupdate.jsonmodel.SocialUpdateJsonModel
import velrato.android.networking.api.response.GetResponseWithResult

/** The answer to the social update reads: "result" is a list of updates (one for a single update). */
@JsonClass(generateAdapter = true)
data class SocialUpdateApiResponse(override var result: List<SocialUpdateJsonModel>?) :
    GetResponseWithResult<List<SocialUpdateJsonModel>>
