/*
 * Names the plan table's columns and holds its CREATE statement, used by PlanDefinitionDataMapper
 * and PlanDefinitionRepository.
 */
package velrato.android.activity_core.domain.db.plandefinition

/** The user's workout plans: LOCAL_ID is the row's own key; ID is the server's id once stored there. */
object PlanDefinitionTable {
    const val TABLE = "plan_definition"

    /**
     * ActivityTable.LOCAL_PLAN_REF points at this key.
     */
    const val LOCAL_ID = "local_id"
    const val ID = "id"
    const val NAME = "name"
    const val DESCRIPTION = "description"
    const val GOAL = "goal"
    const val DIFFICULTY = "difficulty"
    const val DURATION = "duration"
    const val PRIVACY = "privacy"
    /**
     * A JSON array of day names, stored as text.
     */
    const val DAY_NAMES = "day_names"
    const val IMAGE = "image"
    /**
     * findAll skips rows with 1 here; the data mapper's save never writes it.
     */
    const val DELETED = "deleted"

    /**
     * A no-op when the table already exists.
     */
    const val CREATE = "CREATE TABLE IF NOT EXISTS $TABLE (" +
        "$LOCAL_ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
        "$ID INTEGER, " +
        "$NAME TEXT, " +
        "$DESCRIPTION TEXT, " +
        "$GOAL INTEGER, " +
        "$DIFFICULTY INTEGER, " +
        "$DURATION INTEGER, " +
        "$PRIVACY INTEGER, " +
        "$DAY_NAMES TEXT, " +
        "$IMAGE TEXT, " +
        "$DELETED INTEGER NOT NULL DEFAULT 0)"
}
