/*
 * Writes Activity objects into the activity table, inserting or updating depending on whether the
 * object has a local id yet. It soft-deletes rows by setting their DELETED flag.
 */
package velrato.android.activity_core.domain.db.activity

import android.content.ContentValues
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.data.db.DatabaseHelper
import javax.inject.Inject

class ActivityDataMapper @Inject constructor() {

    @Inject
    lateinit var databaseHelper: DatabaseHelper

    /** Inserts an activity without a local id, else updates its row; the activity keeps its local id. */
    fun save(activity: Activity): Long {
        val db = databaseHelper.writableDatabase
        // LOCAL_ID is left out, so an insert lets AUTOINCREMENT assign it and an update leaves it
        // unchanged. DELETED is left out too, so new rows start at 0.
        val values = ContentValues().apply {
            put(ActivityTable.ID, activity.id)
            put(ActivityTable.ACTIVITY_DEFINITION_ID, activity.activityDefinitionId)
            put(ActivityTable.TIMESTAMP, activity.timestamp)
            put(ActivityTable.LOCAL_PLAN_REF, activity.localPlanRef)
            put(ActivityTable.PLAN_DAY, activity.planDay)
            put(ActivityTable.ORDER_INDEX, activity.orderIndex)
            put(ActivityTable.IS_GROUP, if (activity.isGroup) 1 else 0)
        }
        if (activity.localId == 0L) {
            // insert returns the new row id, which is the LOCAL_ID. It is written back so the next
            // save updates this row.
            activity.localId = db.insert(ActivityTable.TABLE, null, values)
        } else {
            db.update(ActivityTable.TABLE, values, "${ActivityTable.LOCAL_ID} = ?", arrayOf(activity.localId.toString()))
        }
        return activity.localId
    }

    /** Marks the activity's row deleted; the number of rows changed. */
    fun markAsDeleted(activity: Activity): Int {
        // An activity with localId 0 matches no row, so this returns 0.
        val values = ContentValues().apply { put(ActivityTable.DELETED, 1) }
        return databaseHelper.writableDatabase.update(
            ActivityTable.TABLE, values, "${ActivityTable.LOCAL_ID} = ?", arrayOf(activity.localId.toString())
        )
    }
}
