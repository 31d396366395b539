/*
 * Reads the signed-in user back from the local user table through the injected database helper and
 * row mapper.
 */
package velrato.android.common.domain.db.user

import velrato.android.common.data.db.DatabaseHelper
import velrato.android.common.domain.model.user.User
import javax.inject.Inject

class UserRepository @Inject constructor() {

    @Inject
    lateinit var userDataMapper: UserDataMapper

    @Inject
    lateinit var databaseHelper: DatabaseHelper

    /**
     * Queries with limit "1" and maps the first row, giving null when the table is empty. The
     * fields are lateinit, so reading this before injection throws.
     */
    val user: User?
        get() = databaseHelper.readableDatabase.query(UserTable.TABLE, null, null, null, null, null, null, "1").use {
            if (it.moveToFirst()) userDataMapper.fromCursor(it) else null
        }
}
