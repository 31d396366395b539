/*
 * Names the activity table's columns and holds its CREATE statement; the mappers' column names
 * must match it.
 */
package velrato.android.activity_core.domain.db.activity

/** The user's logged activities: one row per activity done (or planned) on a day, pointing at its definition. */
object ActivityTable {
    const val TABLE = "activity"

    const val LOCAL_ID = "local_id"
    const val ID = "id"
    const val ACTIVITY_DEFINITION_ID = "activity_definition_id"
    const val TIMESTAMP = "timestamp"
    /**
     * Holds the owning plan's LOCAL_ID, not its server ID; plan sync sets it, and it is 0 when the
     * Activity default is kept.
     */
    const val LOCAL_PLAN_REF = "local_plan_ref"
    const val DELETED = "deleted"
    const val PLAN_DAY = "plan_day"
    const val ORDER_INDEX = "order_index"
    const val IS_GROUP = "is_group"
    const val DURATION = "duration"
    const val RPE = "rpe"
    const val DONE = "done"

    /**
     * IF NOT EXISTS makes this a no-op on an existing table, so a changed column list does not
     * reach a database created earlier.
     */
    const val CREATE = "CREATE TABLE IF NOT EXISTS $TABLE (" +
        "$LOCAL_ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
        "$ID INTEGER, " +
        "$ACTIVITY_DEFINITION_ID INTEGER, " +
        "$TIMESTAMP INTEGER, " +
        "$LOCAL_PLAN_REF INTEGER, " +
        "$DELETED INTEGER NOT NULL DEFAULT 0, " +
        "$PLAN_DAY INTEGER NOT NULL DEFAULT 0, " +
        "$ORDER_INDEX INTEGER NOT NULL DEFAULT 0, " +
        "$IS_GROUP INTEGER NOT NULL DEFAULT 0, " +
        "$DURATION INTEGER NOT NULL DEFAULT 0, " +
        "$RPE TEXT, " +
        "$DONE INTEGER NOT NULL DEFAULT 0)"
}
