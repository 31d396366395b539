/*
 * Holds a club member's fields as a JSON request body, with each key mapped to the server's
 * snake_case name through Moshi. Values are kept in wire form: the edit and pro times as Longs,
 * gender as its initial and birthday as a date string. A secondary constructor takes Timestamp,
 * Gender and Date values and converts them into that form, so callers can build the body straight
 * from domain types.
 */
package velrato.android.common.domain.api.clubmember.requestbody

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import velrato.android.common.data.Language
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.gender.Gender
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Moshi generates the adapter for this class; every property is nullable and defaults to null, so
 * any subset of fields can be set.
 */
@JsonClass(generateAdapter = true)
data class ClubMemberJsonRequestBody(
        @Json(name = "firstname") val firstName: String? = null,
        @Json(name = "lastname") val lastName: String? = null,
        @Json(name = "timestamp_edit") val timestampEdit: Long? = null,
        @Json(name = "email") val email: String? = null,
        @Json(name = "gender") val gender: String? = null,
        @Json(name = "birthday") val birthday: String? = null,
        @Json(name = "phone") val phone: String? = null,
        @Json(name = "mobile") val mobile: String? = null,
        @Json(name = "zip") val zip: String? = null,
        @Json(name = "street") val street: String? = null,
        @Json(name = "street_extra") val streetExtra: String? = null,
        @Json(name = "place") val place: String? = null,
        @Json(name = "country") val country: String? = null,
        @Json(name = "ba_owner") val baOwner: String? = null,
        @Json(name = "ba_number") val baNumber: String? = null,
        @Json(name = "ba_place") val baPlace: String? = null,
        @Json(name = "ba_bic_code") val baBicCode: String? = null,
        @Json(name = "lang") val lang: String? = null,
        @Json(name = "picture") val picture: String? = null,
        @Json(name = "is_pro") val isPro: Boolean? = null,
        @Json(name = "pro_start") val proStart: Long? = null,
        @Json(name = "pro_end") val proEnd: Long? = null
) {
    /**
     * Converts domain values before delegating to the primary constructor: timestampEdit goes
     * through toEditTime, proStart and proEnd through toPeriodTime, and gender becomes its
     * initial. Birthday is formatted as yyyy-MM-dd using Language.getLocale(), so 5 March 1990
     * becomes "1990-03-05"; SimpleDateFormat uses the default time zone to decide the day. Null
     * inputs stay null. Kotlin picks this overload when a Timestamp, Gender or Date is passed for
     * those parameters.
     */
    constructor(
            firstName: String? = null,
            lastName: String? = null,
            timestampEdit: Timestamp? = null,
            email: String? = null,
            gender: Gender? = null,
            birthday: Date? = null,
            phone: String? = null,
            mobile: String? = null,
            zip: String? = null,
            street: String? = null,
            streetExtra: String? = null,
            place: String? = null,
            country: String? = null,
            baOwner: String? = null,
            baNumber: String? = null,
            baPlace: String? = null,
            baBicCode: String? = null,
            lang: String? = null,
            picture: String? = null,
            isPro: Boolean? = null,
            proStart: Timestamp? = null,
            proEnd: Timestamp? = null
    ) : this(
            firstName,
            lastName,
            timestampEdit?.toEditTime(),
            email,
            gender?.initial,
            birthday?.let { SimpleDateFormat("yyyy-MM-dd", Language.getLocale()).format(it) },
            phone,
            mobile,
            zip,
            street,
            streetExtra,
            place,
            country,
            baOwner,
            baNumber,
            baPlace,
            baBicCode,
            lang,
            picture,
            isPro,
            proStart?.toPeriodTime(),
            proEnd?.toPeriodTime()
    )
}
