/*
 * Turns clubs from the API's v0 and v1 models and from club table rows into Club, and Club back
 * into table values. toContentValues and fromCursor use the same ClubTable names, so a club
 * written and read back keeps every field.
 */
package velrato.android.common.domain.model.club

import android.content.ContentValues
import android.database.Cursor
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.domain.api.club.jsonmodel.ClubV0JsonModel
import velrato.android.common.domain.api.club.jsonmodel.ClubV1JsonModel
import velrato.android.common.domain.db.club.ClubTable
import javax.inject.Inject

/** Club from the v0 (and v1) API models and from club table rows, and back to table values. */
class ClubMapper @Inject constructor() :
    Mapper.JsonModelMapper<ClubV0JsonModel, Club>,
    Mapper.CursorMapper<Club> {

    /**
     * Copies every field one to one, so a v0 club keeps its address, superclub id and edit time.
     */
    override fun fromJsonModel(jsonModel: ClubV0JsonModel): Club = Club(
        id = jsonModel.id,
        name = jsonModel.name,
        email = jsonModel.email,
        phone = jsonModel.phone,
        website = jsonModel.website,
        street = jsonModel.street,
        zip = jsonModel.zip,
        city = jsonModel.city,
        country = jsonModel.country,
        logoUrl = jsonModel.logoUrl,
        superclubId = jsonModel.superclubId,
        timestampEdit = jsonModel.timestampEdit
    )

    /**
     * The v1 model supplies only id, name, email, logo and edit time. Phone, website, address and
     * country stay null and superclubId stays 0, so a row written from a v1 club holds NULL and 0
     * in those columns.
     */
    fun fromV1JsonModel(jsonModel: ClubV1JsonModel): Club = Club(
        id = jsonModel.clubId,
        name = jsonModel.name,
        email = jsonModel.email,
        logoUrl = jsonModel.logoUrl,
        timestampEdit = jsonModel.timestampEdit
    )

    /**
     * Reads each field by column name through CursorHelper from the row the cursor is on.
     */
    override fun fromCursor(cursor: Cursor): Club = Club(
        id = CursorHelper.getLong(cursor, ClubTable.ID),
        name = CursorHelper.getString(cursor, ClubTable.NAME),
        email = CursorHelper.getString(cursor, ClubTable.EMAIL),
        phone = CursorHelper.getString(cursor, ClubTable.PHONE),
        website = CursorHelper.getString(cursor, ClubTable.WEBSITE),
        street = CursorHelper.getString(cursor, ClubTable.STREET),
        zip = CursorHelper.getString(cursor, ClubTable.ZIP),
        city = CursorHelper.getString(cursor, ClubTable.CITY),
        country = CursorHelper.getString(cursor, ClubTable.COUNTRY),
        logoUrl = CursorHelper.getString(cursor, ClubTable.LOGO_URL),
        superclubId = CursorHelper.getLong(cursor, ClubTable.SUPERCLUB_ID),
        timestampEdit = CursorHelper.getLong(cursor, ClubTable.TIMESTAMP_EDIT)
    )

    /**
     * Includes the id, so the values can insert a new row or replace one keyed by the server's
     * club id; null strings are written as SQL NULL.
     */
    fun toContentValues(club: Club): ContentValues = ContentValues().apply {
        put(ClubTable.ID, club.id)
        put(ClubTable.NAME, club.name)
        put(ClubTable.EMAIL, club.email)
        put(ClubTable.PHONE, club.phone)
        put(ClubTable.WEBSITE, club.website)
        put(ClubTable.STREET, club.street)
        put(ClubTable.ZIP, club.zip)
        put(ClubTable.CITY, club.city)
        put(ClubTable.COUNTRY, club.country)
        put(ClubTable.LOGO_URL, club.logoUrl)
        put(ClubTable.SUPERCLUB_ID, club.superclubId)
        put(ClubTable.TIMESTAMP_EDIT, club.timestampEdit)
    }
}
