/*
 * Rebuilds an Activity from the activity row its cursor is on, reading the columns that
 * ActivityDataMapper.save writes.
 */
package velrato.android.activity_core.domain.model.activity

import android.database.Cursor
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.common.data.db.CursorHelper
import javax.inject.Inject

class ActivityMapper @Inject constructor() {

    /**
     * Definition id, timestamp and isGroup go through the constructor, and the rest is set
     * afterwards. massAssignTargets is not stored, so it stays empty.
     */
    fun fromCursor(cursor: Cursor): Activity = Activity(
        CursorHelper.getLong(cursor, ActivityTable.ACTIVITY_DEFINITION_ID),
        CursorHelper.getLong(cursor, ActivityTable.TIMESTAMP),
        CursorHelper.getBoolean(cursor, ActivityTable.IS_GROUP)
    ).apply {
        localId = CursorHelper.getLong(cursor, ActivityTable.LOCAL_ID)
        id = CursorHelper.getLong(cursor, ActivityTable.ID)
        localPlanRef = CursorHelper.getInt(cursor, ActivityTable.LOCAL_PLAN_REF)
        planDay = CursorHelper.getInt(cursor, ActivityTable.PLAN_DAY)
        orderIndex = CursorHelper.getInt(cursor, ActivityTable.ORDER_INDEX)
    }
}
