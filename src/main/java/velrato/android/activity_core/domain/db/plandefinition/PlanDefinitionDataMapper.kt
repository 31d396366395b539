/*
 * Converts PlanDefinition objects to and from plan_definition rows. save inserts or updates by
 * local id, and fromCursor rebuilds a plan from the row the repository's cursor is on. The day
 * names are stored as a JSON array in one text column.
 */
package velrato.android.activity_core.domain.db.plandefinition

import android.content.ContentValues
import android.database.Cursor
import org.json.JSONArray
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.activity_core.domain.model.plandefinition.Privacy
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.db.DatabaseHelper
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.domain.model.goal.Goal
import javax.inject.Inject

class PlanDefinitionDataMapper @Inject constructor() {

    @Inject
    lateinit var databaseHelper: DatabaseHelper

    /** Inserts a plan without a local id, else updates its row; the plan keeps its local id. */
    fun save(plan: PlanDefinition): Long {
        val db = databaseHelper.writableDatabase
        val values = toContentValues(plan)
        // LOCAL_ID is not among the values, so an insert takes an AUTOINCREMENT id. That id is
        // stored back on the plan so the next save updates the same row.
        if (plan.localId == 0L) {
            plan.localId = db.insert(PlanDefinitionTable.TABLE, null, values)
        } else {
            db.update(PlanDefinitionTable.TABLE, values, "${PlanDefinitionTable.LOCAL_ID} = ?", arrayOf(plan.localId.toString()))
        }
        return plan.localId
    }

    fun fromCursor(cursor: Cursor): PlanDefinition {
        // A NULL column reads as one unnamed day, the same as PlanDefinition's default.
        // ["Push","Pull"] gives two named days.
        val dayNames = JSONArray(CursorHelper.getString(cursor, PlanDefinitionTable.DAY_NAMES) ?: "[\"\"]")
        // A stored ID of 0 or less comes back as null, marking a plan not yet on the server. An
        // unknown difficulty falls back to BEGINNER.
        return PlanDefinition(
            localId = CursorHelper.getLong(cursor, PlanDefinitionTable.LOCAL_ID),
            id = CursorHelper.getLong(cursor, PlanDefinitionTable.ID).takeIf { it > 0 },
            name = CursorHelper.getString(cursor, PlanDefinitionTable.NAME) ?: "",
            description = CursorHelper.getString(cursor, PlanDefinitionTable.DESCRIPTION) ?: "",
            goal = Goal.fromId(CursorHelper.getInt(cursor, PlanDefinitionTable.GOAL)),
            difficulty = Difficulty.values().firstOrNull { it.id == CursorHelper.getInt(cursor, PlanDefinitionTable.DIFFICULTY) }
                ?: Difficulty.BEGINNER,
            duration = CursorHelper.getInt(cursor, PlanDefinitionTable.DURATION),
            privacy = Privacy.fromId(CursorHelper.getInt(cursor, PlanDefinitionTable.PRIVACY)),
            dayNames = (0 until dayNames.length()).map { dayNames.getString(it) },
            image = CursorHelper.getString(cursor, PlanDefinitionTable.IMAGE)
        )
    }

    private fun toContentValues(plan: PlanDefinition) = ContentValues().apply {
        // A null server id is stored as NULL. DELETED is not written, so inserted rows start at 0
        // and updates keep the flag.
        put(PlanDefinitionTable.ID, plan.id)
        put(PlanDefinitionTable.NAME, plan.name)
        put(PlanDefinitionTable.DESCRIPTION, plan.description)
        put(PlanDefinitionTable.GOAL, plan.goal.id)
        put(PlanDefinitionTable.DIFFICULTY, plan.difficulty.id)
        put(PlanDefinitionTable.DURATION, plan.duration)
        put(PlanDefinitionTable.PRIVACY, plan.privacy.id)
        put(PlanDefinitionTable.DAY_NAMES, JSONArray(plan.dayNames).toString())
        put(PlanDefinitionTable.IMAGE, plan.image)
    }
}
