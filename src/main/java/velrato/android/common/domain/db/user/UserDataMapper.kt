/*
 * Converts between user table rows and User objects. fromCursor reads the row under a cursor, and
 * toContentValues builds the values that InsertUser writes with conflict replacement. Both go
 * through UserTable's column names, and gender travels as its one-letter initial.
 */
package velrato.android.common.domain.db.user

import android.content.ContentValues
import android.database.Cursor
import velrato.android.common.domain.model.gender.Gender
import velrato.android.common.domain.model.user.User
import javax.inject.Inject

class UserDataMapper @Inject constructor() {

    /**
     * Reads the row the cursor is on, so the caller must have moved it there first.
     * getColumnIndexOrThrow throws when the query left out any of these columns, so a query
     * feeding this must select them all.
     */
    fun fromCursor(cursor: Cursor): User = User(
        id = cursor.getLong(cursor.getColumnIndexOrThrow(UserTable.ID)),
        username = cursor.getString(cursor.getColumnIndexOrThrow(UserTable.USERNAME)),
        email = cursor.getString(cursor.getColumnIndexOrThrow(UserTable.EMAIL)),
        firstName = cursor.getString(cursor.getColumnIndexOrThrow(UserTable.FIRST_NAME)),
        lastName = cursor.getString(cursor.getColumnIndexOrThrow(UserTable.LAST_NAME)),
        gender = Gender.fromInitial(cursor.getString(cursor.getColumnIndexOrThrow(UserTable.GENDER))),
        profileImageId = cursor.getString(cursor.getColumnIndexOrThrow(UserTable.PROFILE_IMAGE_ID)),
        coverImageId = cursor.getString(cursor.getColumnIndexOrThrow(UserTable.COVER_IMAGE_ID)),
        timestampEdit = cursor.getLong(cursor.getColumnIndexOrThrow(UserTable.TIMESTAMP_EDIT))
    )

    /**
     * Puts the id too, so an insert keyed by the server's user id can replace an existing row.
     */
    fun toContentValues(user: User): ContentValues = ContentValues().apply {
        put(UserTable.ID, user.id)
        put(UserTable.USERNAME, user.username)
        put(UserTable.EMAIL, user.email)
        put(UserTable.FIRST_NAME, user.firstName)
        put(UserTable.LAST_NAME, user.lastName)
        // Stores the initial rather than the enum name; fromCursor maps it back with
        // Gender.fromInitial.
        put(UserTable.GENDER, user.gender.initial)
        put(UserTable.PROFILE_IMAGE_ID, user.profileImageId)
        put(UserTable.COVER_IMAGE_ID, user.coverImageId)
        put(UserTable.TIMESTAMP_EDIT, user.timestampEdit)
    }
}
