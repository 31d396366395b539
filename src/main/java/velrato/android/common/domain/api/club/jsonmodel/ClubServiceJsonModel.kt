/*
 * One club service as the API sends it: a numeric id that defaults to 0 and an optional name.
 */
package velrato.android.common.domain.api.club.jsonmodel

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonObject
class ClubServiceJsonModel : JsonModel {
    @JsonField(name = ["id"]) var id: Long = 0
    @JsonField(name = ["name"]) var name: String? = null
}
