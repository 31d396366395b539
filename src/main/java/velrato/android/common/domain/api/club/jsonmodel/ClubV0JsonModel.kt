/*
 * A club as the v0 API sends it, filled by the hand-written mapper beside it: id, contact and
 * address strings, logo address, superclub id and edit timestamp. The Long fields start at 0 and
 * the strings at null, and a field absent from the JSON keeps that value.
 */
package velrato.android.common.domain.api.club.jsonmodel

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonObject
class ClubV0JsonModel : JsonModel {
    @JsonField(name = ["id"]) var id: Long = 0
    @JsonField(name = ["name"]) var name: String? = null
    @JsonField(name = ["email"]) var email: String? = null
    @JsonField(name = ["phone"]) var phone: String? = null
    @JsonField(name = ["website"]) var website: String? = null
    @JsonField(name = ["street"]) var street: String? = null
    @JsonField(name = ["zip"]) var zip: String? = null
    @JsonField(name = ["city"]) var city: String? = null
    @JsonField(name = ["country"]) var country: String? = null
    @JsonField(name = ["logo_url"]) var logoUrl: String? = null
    @JsonField(name = ["superclub_id"]) var superclubId: Long = 0
    @JsonField(name = ["timestamp_edit"]) var timestampEdit: Long = 0
}
