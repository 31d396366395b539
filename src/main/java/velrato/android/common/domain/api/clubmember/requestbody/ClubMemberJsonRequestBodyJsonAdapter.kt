package velrato.android.common.domain.api.clubmember.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Written by hand in the shape Moshi looks up for @JsonClass(generateAdapter = true) (no code
 * generator runs). Null fields are left out of the JSON, so a body carries only what it changes.
 */
class ClubMemberJsonRequestBodyJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) :
    JsonAdapter<ClubMemberJsonRequestBody>() {

    override fun toString(): String = "GeneratedJsonAdapter(ClubMemberJsonRequestBody)"

    override fun fromJson(reader: JsonReader): ClubMemberJsonRequestBody {
        @Suppress("UNCHECKED_CAST")
        val map = reader.readJsonValue() as? Map<String, Any?> ?: emptyMap()
        fun string(name: String): String? = map[name]?.toString()
        fun long(name: String): Long? = (map[name] as? Number)?.toLong()
        fun boolean(name: String): Boolean? = map[name] as? Boolean
        return ClubMemberJsonRequestBody(
            firstName = string("firstname"),
            lastName = string("lastname"),
            timestampEdit = long("timestamp_edit"),
            email = string("email"),
            gender = string("gender"),
            birthday = string("birthday"),
            phone = string("phone"),
            mobile = string("mobile"),
            zip = string("zip"),
            street = string("street"),
            streetExtra = string("street_extra"),
            place = string("place"),
            country = string("country"),
            baOwner = string("ba_owner"),
            baNumber = string("ba_number"),
            baPlace = string("ba_place"),
            baBicCode = string("ba_bic_code"),
            lang = string("lang"),
            picture = string("picture"),
            isPro = boolean("is_pro"),
            proStart = long("pro_start"),
            proEnd = long("pro_end")
        )
    }

    override fun toJson(writer: JsonWriter, value_: ClubMemberJsonRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        fun field(name: String, value: String?) {
            if (value != null) writer.name(name).value(value)
        }
        fun field(name: String, value: Long?) {
            if (value != null) writer.name(name).value(value)
        }
        fun field(name: String, value: Boolean?) {
            if (value != null) writer.name(name).value(value)
        }
        writer.beginObject()
        field("firstname", value_.firstName)
        field("lastname", value_.lastName)
        field("timestamp_edit", value_.timestampEdit)
        field("email", value_.email)
        field("gender", value_.gender)
        field("birthday", value_.birthday)
        field("phone", value_.phone)
        field("mobile", value_.mobile)
        field("zip", value_.zip)
        field("street", value_.street)
        field("street_extra", value_.streetExtra)
        field("place", value_.place)
        field("country", value_.country)
        field("ba_owner", value_.baOwner)
        field("ba_number", value_.baNumber)
        field("ba_place", value_.baPlace)
        field("ba_bic_code", value_.baBicCode)
        field("lang", value_.lang)
        field("picture", value_.picture)
        field("is_pro", value_.isPro)
        field("pro_start", value_.proStart)
        field("pro_end", value_.proEnd)
        writer.endObject()
    }
}
