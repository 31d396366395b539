/*
 * A response envelope whose result list of ClubV1JsonModel backs getResults. It starts empty, so
 * the results are an empty list rather than null when no result is parsed.
 */
package velrato.android.common.domain.api.club.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.common.domain.api.club.jsonmodel.ClubV1JsonModel

@JsonObject
class ClubV1ApiResponse : BaseApiResponse<ClubV1JsonModel>() {

    @JsonField
    var result: List<ClubV1JsonModel> = ArrayList()

    override fun getResults(): List<ClubV1JsonModel> {
        return result
    }

}
