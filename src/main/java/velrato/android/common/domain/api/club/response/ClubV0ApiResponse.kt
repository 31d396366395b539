/*
 * A response envelope whose result list of ClubV0JsonModel backs getResults. It defaults to an
 * empty list, so the results are empty rather than null if result is never set.
 */
package velrato.android.common.domain.api.club.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.common.domain.api.club.jsonmodel.ClubV0JsonModel

@JsonObject
class ClubV0ApiResponse : BaseApiResponse<ClubV0JsonModel>() {

    @JsonField
    var result: List<ClubV0JsonModel> = ArrayList()

    override fun getResults(): List<ClubV0JsonModel> {
        return result
    }

}
