/*
 * Loads a plan's stored activities from the local database as editor items grouped by day, and
 * looks up activity definition names by id. Both methods query the readable database directly. The
 * first is wrapped in Single.fromCallable, so its query runs only on subscription and on whatever
 * scheduler subscribes. findDefinitionNames runs on the calling thread. Rows arrive ordered by day
 * and then by order index, so each day's list keeps that order.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.model

import rx.Single
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionTable
import velrato.android.common.data.db.DatabaseHelper
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityItemMapper
import javax.inject.Inject

/** Reads the stored activities of a plan as editor items, by day (from 0) and order. */
class WorkoutEditorItemRepository @Inject constructor() {

    @Inject
    lateinit var databaseHelper: DatabaseHelper

    @Inject
    lateinit var itemMapper: WorkoutEditorItemMapper

    fun findByPlanDefinitionLocalId(planDefinitionLocalId: Long): Single<LinkedHashMap<Int, List<ListItem>>> = Single.fromCallable {
        // A LinkedHashMap keeps days in the order they first appear, which, given the ORDER BY, is
        // ascending day.
        val days = LinkedHashMap<Int, List<ListItem>>()
        databaseHelper.readableDatabase.rawQuery(QUERY, arrayOf(planDefinitionLocalId.toString())).use { cursor ->
            while (cursor.moveToNext()) {
                val item = itemMapper.fromCursor(cursor)
                // Appends to the day's list, starting from an empty one for a day not seen yet.
                // Days with no activities get no key.
                days[item.activity.planDay] = (days[item.activity.planDay] ?: emptyList()) + item
            }
        }
        days
    }

    /** The display names of the given activity definitions, by id. */
    fun findDefinitionNames(ids: List<Long>): Map<Long, String> {
        val names = HashMap<Long, String>()
        // With no ids it returns empty without querying, because "IN ()" is not valid SQL.
        if (ids.isEmpty()) return names
        databaseHelper.readableDatabase.rawQuery(
            "SELECT ${ActivityDefinitionTable.ID}, ${ActivityDefinitionTable.DISPLAY_NAME} FROM ${ActivityDefinitionTable.TABLE} " +
                "WHERE ${ActivityDefinitionTable.ID} IN (${ids.joinToString(",") { "?" }})",
            ids.map { it.toString() }.toTypedArray()
        ).use { cursor ->
            while (cursor.moveToNext()) names[cursor.getLong(0)] = cursor.getString(1) ?: ""
        }
        return names
    }

    private companion object {
        /**
         * The LEFT JOIN keeps activities that have no definition row; their name column is then
         * null. Rows flagged deleted are excluded.
         */
        const val QUERY = "SELECT a.*, d.${ActivityDefinitionTable.DISPLAY_NAME} AS ${ActivityItemMapper.NAME} " +
            "FROM ${ActivityTable.TABLE} a LEFT JOIN ${ActivityDefinitionTable.TABLE} d " +
            "ON d.${ActivityDefinitionTable.ID} = a.${ActivityTable.ACTIVITY_DEFINITION_ID} " +
            "WHERE a.${ActivityTable.LOCAL_PLAN_REF} = ? AND a.${ActivityTable.DELETED} = 0 " +
            "ORDER BY a.${ActivityTable.PLAN_DAY}, a.${ActivityTable.ORDER_INDEX}"
    }
}
