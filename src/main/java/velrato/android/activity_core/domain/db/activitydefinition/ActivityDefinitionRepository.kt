/*
 * Keeps the local library in step with the activity API. sync asks for definitions edited since
 * the newest stored edit time, and save writes them in one transaction, replacing rows by server
 * id. The read methods run SQL built by ActivityQueryBuilder and either map rows to
 * ActivityDefinition or collect equipment keys.
 */
package velrato.android.activity_core.domain.db.activitydefinition

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import rx.Single
import velrato.android.activity_core.domain.api.activity.ActivityApiRepository
import velrato.android.activity_core.domain.api.activity.jsonmodel.ActivityJsonModel
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.db.DatabaseHelper
import velrato.android.common.domain.UserDetails
import javax.inject.Inject

/** The local activity library: filled from the activity API's list, read through ActivityQueryBuilder (count, definitions, equipment). */
class ActivityDefinitionRepository @Inject constructor() {

    @Inject
    lateinit var databaseHelper: DatabaseHelper

    @Inject
    lateinit var activityApiRepository: ActivityApiRepository

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Every access calls writableDatabase again; save keeps one reference for the whole
     * transaction.
     */
    private val database: SQLiteDatabase
        get() = databaseHelper.writableDatabase

    /** Fetches the definitions changed since the newest one stored and stores them; emits how many. */
    fun sync(): Single<Int> = Single.defer {
        // defer reads lastEdit at subscription time, so each subscriber asks from the newest edit
        // stored at that moment. With a stored maximum of 1700, the request is
        // getActivities(1700).
        activityApiRepository.getActivities(lastEdit()).map { save(it); it.size }
    }

    private fun lastEdit(): Long {
        // MAX over an empty table still returns one row, holding NULL, so moveToFirst succeeds
        // there; the 0 fallback covers only a missing row.
        database.rawQuery(
            "SELECT MAX(${ActivityDefinitionTable.TIMESTAMP_EDIT}) FROM ${ActivityDefinitionTable.TABLE}", null
        ).use { return if (it.moveToFirst()) it.getLong(0) else 0L }
    }

    fun save(activities: List<ActivityJsonModel>) {
        val db = database
        // The user id is read once, so every definition in the batch is compared against the same
        // user for IS_OWN.
        val userId = userDetails.getUserId()
        db.beginTransaction()
        try {
            activities.forEach {
                // CONFLICT_REPLACE replaces the whole existing row with the same ID, so its
                // columns are rewritten from the JSON, not merged.
                db.insertWithOnConflict(ActivityDefinitionTable.TABLE, null, toContentValues(it, userId), SQLiteDatabase.CONFLICT_REPLACE)
            }
            db.setTransactionSuccessful()
        } finally {
            // Without setTransactionSuccessful, an exception in any insert rolls the whole batch
            // back.
            db.endTransaction()
        }
    }

    fun count(query: ActivityQueryBuilder): Int {
        // Expects the query's first column to hold the count; no row gives 0.
        database.rawQuery(query.buildQuery(), null).use { return if (it.moveToFirst()) it.getInt(0) else 0 }
    }

    fun find(query: ActivityQueryBuilder): List<ActivityDefinition> {
        database.rawQuery(query.buildQuery(), null).use { cursor ->
            val definitions = ArrayList<ActivityDefinition>()
            while (cursor.moveToNext()) {
                definitions.add(fromCursor(cursor))
            }
            return definitions
        }
    }

    /** The equipment keys that the matching definitions use, sorted. */
    fun findEquipment(query: ActivityQueryBuilder): List<String> {
        // Each row's EQUIPMENT is comma-separated. The rows "mat, band" and "band" give [band,
        // mat], because parts are trimmed, empty ones are dropped and the sorted set merges
        // duplicates.
        database.rawQuery(query.buildQuery(), null).use { cursor ->
            val keys = sortedSetOf<String>()
            while (cursor.moveToNext()) {
                CursorHelper.getString(cursor, ActivityDefinitionTable.EQUIPMENT)
                    ?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }?.let { keys.addAll(it) }
            }
            return keys.toList()
        }
    }

    /**
     * The name comes from DISPLAY_NAME, which save fills with the plain name when the API gives no
     * display name; a NULL there becomes "".
     */
    private fun fromCursor(cursor: Cursor) = ActivityDefinition(
        CursorHelper.getLong(cursor, ActivityDefinitionTable.ID),
        CursorHelper.getString(cursor, ActivityDefinitionTable.DISPLAY_NAME) ?: "",
        CursorHelper.getString(cursor, ActivityDefinitionTable.THUMBNAIL),
        CursorHelper.getString(cursor, ActivityDefinitionTable.IMAGE),
        CursorHelper.getInt(cursor, ActivityDefinitionTable.IS_CUSTOM) == 1,
        CursorHelper.getString(cursor, ActivityDefinitionTable.TAGS),
        CursorHelper.getString(cursor, ActivityDefinitionTable.TYPE)
    )

    private fun toContentValues(json: ActivityJsonModel, userId: Long) = ContentValues().apply {
        put(ActivityDefinitionTable.ID, json.id)
        put(ActivityDefinitionTable.NAME, json.name)
        put(ActivityDefinitionTable.DISPLAY_NAME, json.display_name ?: json.name)
        // Kotlin's lowercase() does not depend on the device locale.
        put(ActivityDefinitionTable.SORT_NAME, json.name.lowercase())
        put(ActivityDefinitionTable.DESCRIPTION, json.description)
        put(ActivityDefinitionTable.TAGS, json.tags)
        put(ActivityDefinitionTable.THUMBNAIL, json.thumbnail)
        put(ActivityDefinitionTable.IMAGE, json.image)
        put(ActivityDefinitionTable.VIDEO, json.video)
        put(ActivityDefinitionTable.VIDEO_THUMBNAIL, json.video_thumbnail)
        put(ActivityDefinitionTable.DURATION, json.duration)
        put(ActivityDefinitionTable.EQUIPMENT, json.equipment?.takeIf { it.isNotEmpty() })
        put(ActivityDefinitionTable.MUSCLE_GROUPS, json.muscle_groups)
        put(ActivityDefinitionTable.DIFFICULTY, json.difficulty)
        put(ActivityDefinitionTable.CATEGORY, json.category)
        put(ActivityDefinitionTable.TYPE, json.type)
        put(ActivityDefinitionTable.CLUB_ID, json.club_id)
        // Null flags get the same values as the table's column defaults (ENABLED 1, the rest 0),
        // since every column is written explicitly.
        put(ActivityDefinitionTable.IS_CUSTOM, json.is_custom ?: 0)
        put(ActivityDefinitionTable.IS_PRIVATE, json.is_private ?: 0)
        // Set by comparing the owner with the user at save time; a null owner always gives 0.
        put(ActivityDefinitionTable.IS_OWN, if (json.owner_id != null && json.owner_id == userId) 1 else 0)
        put(ActivityDefinitionTable.IS_HIDDEN, json.is_hidden ?: 0)
        put(ActivityDefinitionTable.IS_VIDEO_WORKOUT, json.is_video_workout ?: 0)
        put(ActivityDefinitionTable.GPS_TRACKABLE, json.gps_trackable ?: 0)
        put(ActivityDefinitionTable.PRIORITY, json.priority ?: 0)
        put(ActivityDefinitionTable.ENABLED, json.enabled ?: 1)
        put(ActivityDefinitionTable.ARCHIVED, json.archived ?: 0)
        put(ActivityDefinitionTable.DELETED, json.deleted ?: 0)
        // A missing edit time is stored as 0 and takes part in the MAX that lastEdit reads.
        put(ActivityDefinitionTable.TIMESTAMP_EDIT, json.timestamp_edit ?: 0L)
    }
}
