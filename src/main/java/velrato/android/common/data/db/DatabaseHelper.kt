/*
 * Opens the app's SQLite database through SQLiteOpenHelper. On a fresh install it creates the
 * tables by running the CREATE statement of each table class, in list order.
 */
package velrato.android.common.data.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionTable
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionTable
import velrato.android.common.domain.db.club.ClubTable
import velrato.android.common.domain.db.user.UserTable

class DatabaseHelper(context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        TABLE_CREATES.forEach { db.execSQL(it) }
    }

    /**
     * An upgrade reruns the same CREATE statements as a fresh install. No table is dropped first.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        onCreate(db)
    }

    companion object {
        const val DATABASE_NAME = "velrato.db"
        /**
         * SQLiteOpenHelper calls onUpgrade when this number is higher than the version stored in
         * the database file.
         */
        const val DATABASE_VERSION = 1

        /**
         * Exposed to Java as a field. A new table exists on fresh installs only if its CREATE
         * statement is added to this list.
         */
        @JvmField
        val TABLE_CREATES: List<String> = listOf(
            ClubTable.CREATE,
            ActivityDefinitionTable.CREATE,
            ActivityTable.CREATE,
            PlanDefinitionTable.CREATE,
            UserTable.CREATE
        )

    }
}
