/*
 * Writes one user into the user table, replacing any row with the same id, either at once through
 * execute or deferred through call.
 */
package velrato.android.common.domain.db.user.operation

import android.database.sqlite.SQLiteDatabase
import rx.Single
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.db.user.UserDataMapper
import velrato.android.common.domain.db.user.UserTable
import velrato.android.common.domain.model.user.User

class InsertUser(private val user: User, private val userDataMapper: UserDataMapper) {

    /**
     * Takes the writable database from the application component; VelratoAppBase.context must be
     * the VelratoAppBase instance or the cast throws.
     */
    fun execute() {
        (VelratoAppBase.context as VelratoAppBase).component.databaseHelper.writableDatabase
            .insertWithOnConflict(UserTable.TABLE, null, userDataMapper.toContentValues(user), SQLiteDatabase.CONFLICT_REPLACE)
    }

    /**
     * Runs the insert only when the Single is subscribed and emits the same user object it wrote.
     */
    fun call(): Single<User> = Single.fromCallable {
        execute()
        user
    }
}
