/*
 * Names the user table and its columns and holds the statement that creates it; UserDataMapper
 * reads and writes rows by these names.
 */
package velrato.android.common.domain.db.user

/** The local user table: the signed-in user's row, keyed by the server's user id. */
object UserTable {
    const val TABLE = "user"

    const val ID = "id"
    const val USERNAME = "username"
    const val EMAIL = "email"
    const val FIRST_NAME = "first_name"
    const val LAST_NAME = "last_name"
    const val GENDER = "gender"
    const val PROFILE_IMAGE_ID = "profile_image_id"
    const val COVER_IMAGE_ID = "cover_image_id"
    const val TIMESTAMP_EDIT = "timestamp_edit"

    /**
     * id is the INTEGER PRIMARY KEY, so an insert with CONFLICT_REPLACE for an existing id
     * replaces that row. Unlike the club table, timestamp_edit has no NOT NULL and no default.
     */
    const val CREATE = "CREATE TABLE IF NOT EXISTS $TABLE (" +
        "$ID INTEGER PRIMARY KEY, " +
        "$USERNAME TEXT, " +
        "$EMAIL TEXT, " +
        "$FIRST_NAME TEXT, " +
        "$LAST_NAME TEXT, " +
        "$GENDER TEXT, " +
        "$PROFILE_IMAGE_ID TEXT, " +
        "$COVER_IMAGE_ID TEXT, " +
        "$TIMESTAMP_EDIT INTEGER)"
}
