/*
 * A response envelope whose result list of club services backs getResults. It starts as an empty
 * list, so the results are empty rather than null when no result field is parsed.
 */
package velrato.android.common.domain.api.club.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.common.domain.api.club.jsonmodel.ClubServiceJsonModel

@JsonObject
class ClubServicesApiResponse : BaseApiResponse<ClubServiceJsonModel>() {

    @JsonField
    var result: List<ClubServiceJsonModel> = ArrayList()

    override fun getResults(): List<ClubServiceJsonModel> {
        return result
    }

}
