/*
 * Names the club table and its columns and holds the statement that creates it. ClubMapper reads
 * rows and builds ContentValues through these same names, so a column renamed here changes both
 * directions at once.
 */
package velrato.android.common.domain.db.club

/** The local club table: one row per club of the user, keyed by the server's club id. */
object ClubTable {
    const val TABLE = "club"

    const val ID = "id"
    const val NAME = "name"
    const val EMAIL = "email"
    const val PHONE = "phone"
    const val WEBSITE = "website"
    const val STREET = "street"
    const val ZIP = "zip"
    const val CITY = "city"
    const val COUNTRY = "country"
    const val LOGO_URL = "logo_url"
    const val SUPERCLUB_ID = "superclub_id"
    const val TIMESTAMP_EDIT = "timestamp_edit"

    /**
     * IF NOT EXISTS lets the statement run again on a database that already has the table.
     * superclub_id and timestamp_edit are NOT NULL with default 0, matching Club's defaults, while
     * the text columns accept NULL as Club's strings do.
     */
    const val CREATE = "CREATE TABLE IF NOT EXISTS $TABLE (" +
        "$ID INTEGER PRIMARY KEY, " +
        "$NAME TEXT, " +
        "$EMAIL TEXT, " +
        "$PHONE TEXT, " +
        "$WEBSITE TEXT, " +
        "$STREET TEXT, " +
        "$ZIP TEXT, " +
        "$CITY TEXT, " +
        "$COUNTRY TEXT, " +
        "$LOGO_URL TEXT, " +
        "$SUPERCLUB_ID INTEGER NOT NULL DEFAULT 0, " +
        "$TIMESTAMP_EDIT INTEGER NOT NULL DEFAULT 0)"
}
