package velrato.android.common.domain.api.club.jsonmodel

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.jsonModel.JsonModel

/** A club as the v1 API sends it: the club id is "club_id". */
@JsonObject
class ClubV1JsonModel : JsonModel {
    /**
     * Must use the same key as the mapper; it stays 0 when "club_id" is absent.
     */
    @JsonField(name = ["club_id"]) var clubId: Long = 0
    @JsonField(name = ["name"]) var name: String? = null
    @JsonField(name = ["email"]) var email: String? = null
    @JsonField(name = ["logo_url"]) var logoUrl: String? = null
    @JsonField(name = ["timestamp_edit"]) var timestampEdit: Long = 0
}
