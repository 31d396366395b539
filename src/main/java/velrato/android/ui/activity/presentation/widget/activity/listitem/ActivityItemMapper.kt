package velrato.android.ui.activity.presentation.widget.activity.listitem

import android.database.Cursor
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.common.data.db.CursorHelper

/** Reads the fields of an activity row shown in a list from a cursor over the activity table joined with its definition's name (as NAME). */
open class ActivityItemMapper {

    /**
     * The local row id; getServerId reads the server's id from a different column.
     */
    fun getLocalId(cursor: Cursor): Long = CursorHelper.getLong(cursor, ActivityTable.LOCAL_ID)

    fun getServerId(cursor: Cursor): Long = CursorHelper.getLong(cursor, ActivityTable.ID)

    /**
     * A null NAME reads as an empty string, never null.
     */
    fun getName(cursor: Cursor): String = CursorHelper.getString(cursor, NAME) ?: ""

    fun getTime(cursor: Cursor): Long = CursorHelper.getLong(cursor, ActivityTable.TIMESTAMP)

    /**
     * The column holds seconds: a stored 90 gives 90 000 ms.
     */
    fun getDurationMillis(cursor: Cursor): Long = CursorHelper.getLong(cursor, ActivityTable.DURATION) * 1000L

    /**
     * Nullable: a row without an RPE gives null here.
     */
    fun getRpeText(cursor: Cursor): String? = CursorHelper.getString(cursor, ActivityTable.RPE)

    fun isCompleted(cursor: Cursor): Boolean = CursorHelper.getBoolean(cursor, ActivityTable.DONE)

    fun getOrderIndex(cursor: Cursor): Int = CursorHelper.getInt(cursor, ActivityTable.ORDER_INDEX)

    /**
     * NAME must equal the alias the list query gives the definition's name.
     */
    companion object {
        /** The column that carries the definition's display name. */
        const val NAME = "activity_name"
    }
}
