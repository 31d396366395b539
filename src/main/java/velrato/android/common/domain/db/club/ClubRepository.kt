/*
 * Stores clubs in the local SQLite database and reads them back through ClubMapper, which converts
 * between Club and cursor rows or ContentValues. Reads and deletes are synchronous, apart from
 * findCurrentClub. It wraps the primary-club lookup in a Single, so the lookup runs on
 * subscription. save also advances the shared club sync timestamp.
 */
package velrato.android.common.domain.db.club

import android.database.sqlite.SQLiteDatabase
import rx.Single
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.db.DatabaseHelper
import velrato.android.common.domain.model.club.Club
import velrato.android.common.domain.model.club.ClubMapper
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import javax.inject.Inject

class ClubRepository @Inject constructor() {

    @Inject
    lateinit var clubMapper: ClubMapper

    @Inject
    lateinit var databaseHelper: DatabaseHelper

    /**
     * Asks the helper for the writable database on each use, so databaseHelper must be injected
     * before any call.
     */
    private val database: SQLiteDatabase
        get() = databaseHelper.writableDatabase

    /** The club the app is acting in (the primary club), or null when it isn't stored. */
    fun findCurrentClub(): Single<Club?> {
        return Single.fromCallable {
            val clubId = PrimaryClubStore.primaryClubId(VelratoAppBase.context)
            findById(clubId)
        }
    }

    /**
     * use closes the cursor even on return. Only the first matching row is mapped.
     */
    fun findById(clubId: Long): Club? {
        database.query(
            ClubTable.TABLE, null, "${ClubTable.ID} = ?", arrayOf(clubId.toString()), null, null, null
        ).use { cursor ->
            return if (cursor.moveToFirst()) clubMapper.fromCursor(cursor) else null
        }
    }

    fun findAll(): List<Club> {
        // Sorted by name, ignoring case. An empty table gives an empty list.
        database.query(ClubTable.TABLE, null, null, null, null, null, "${ClubTable.NAME} COLLATE NOCASE").use { cursor ->
            val clubs = ArrayList<Club>()
            while (cursor.moveToNext()) {
                clubs.add(clubMapper.fromCursor(cursor))
            }
            return clubs
        }
    }

    /** Inserts or replaces the clubs and moves the club sync timestamp up to the newest edit time, so the next fetch asks only for later changes. */
    fun save(clubs: List<Club>) {
        val db = database
        db.beginTransaction()
        try {
            // CONFLICT_REPLACE overwrites a stored club with the same key. The transaction makes
            // the whole batch land together or not at all.
            clubs.forEach { db.insertWithOnConflict(ClubTable.TABLE, null, clubMapper.toContentValues(it), SQLiteDatabase.CONFLICT_REPLACE) }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        // Reached only after a successful commit, and only for a non-empty list. Example: edit
        // times 100 and 250 set the timestamp to 250.
        clubs.maxOfOrNull { it.timestampEdit }?.let {
            CommonSyncTimestampTracker.set(CommonSyncTimestampTracker.Options.CLUB, it)
        }
    }

    fun delete(clubId: Long) {
        database.delete(ClubTable.TABLE, "${ClubTable.ID} = ?", arrayOf(clubId.toString()))
    }
}
