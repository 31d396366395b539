/*
 * Maps the cursor's current row to a WorkoutEditorActivityItem. It combines column readers
 * inherited from ActivityItemMapper with a full Activity built by the injected ActivityMapper.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.model

import android.database.Cursor
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.model.activity.ActivityMapper
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityItemMapper
import javax.inject.Inject

class WorkoutEditorItemMapper @Inject constructor() :
    ActivityItemMapper(),
    Mapper.CursorMapper<WorkoutEditorActivityItem> {
    /**
     * This field is injected, so it must be set before fromCursor is called; as a lateinit
     * property, reading it earlier throws.
     */
    @Inject
    lateinit var activityMapper: ActivityMapper

    override fun fromCursor(cursor: Cursor): WorkoutEditorActivityItem {
        val localPlanRef = CursorHelper.getInt(cursor, ActivityTable.LOCAL_PLAN_REF)
        // The arguments are positional and must follow the WorkoutEditorActivityItem constructor
        // order; every read uses the cursor's current row.
        return WorkoutEditorActivityItem(
            getLocalId(cursor),
            getServerId(cursor),
            getName(cursor),
            getTime(cursor),
            getDurationMillis(cursor),
            getRpeText(cursor),
            isCompleted(cursor),
            localPlanRef,
            getOrderIndex(cursor),
            activityMapper.fromCursor(cursor)
        )
    }
}
