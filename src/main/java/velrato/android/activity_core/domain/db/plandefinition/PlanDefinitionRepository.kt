package velrato.android.activity_core.domain.db.plandefinition

import rx.Single
import velrato.android.activity_core.domain.api.plandefinition.PlanDefinitionRequester
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.common.data.db.DatabaseHelper
import javax.inject.Inject

/** The user's workout plans in the local store, filled from the plan API (sync) and sent back to it (upload) with their activities. */
class PlanDefinitionRepository @Inject constructor() {

    @Inject
    lateinit var databaseHelper: DatabaseHelper

    @Inject
    lateinit var planDefinitionDataMapper: PlanDefinitionDataMapper

    @Inject
    lateinit var planDefinitionRequester: PlanDefinitionRequester

    @Inject
    lateinit var activityRepository: ActivityRepository

    @Inject
    lateinit var activityDataMapper: ActivityDataMapper

    /**
     * No matching row ends in NoSuchElementException rather than null.
     */
    fun findByLocalId(localId: Long): Single<PlanDefinition> = Single.fromCallable {
        find("${PlanDefinitionTable.LOCAL_ID} = ?", arrayOf(localId.toString())).firstOrNull()
            ?: throw NoSuchElementException("No plan $localId")
    }

    /** The plans that are not deleted, by name. */
    fun findAll(): Single<List<PlanDefinition>> = Single.fromCallable {
        // Deleted plans are left out. find sorts by name.
        find("${PlanDefinitionTable.DELETED} = 0", null)
    }

    /** Stores the plans of the API locally, each with its activities in place of the ones stored for it before; emits how many. */
    fun sync(): Single<Int> = planDefinitionRequester.getPlans().map { plans ->
        val db = databaseHelper.writableDatabase
        // One transaction stores the plans and their activities together, or none of them.
        db.beginTransaction()
        try {
            plans.forEach { entry ->
                val plan = entry.plan
                // Matches the server plan to a stored row by server id so that row is updated. 0
                // inserts a new row.
                plan.localId = find("${PlanDefinitionTable.ID} = ?", arrayOf(plan.id.toString())).firstOrNull()?.localId ?: 0L
                planDefinitionDataMapper.save(plan)
                // All rows of the plan's old activities, deleted or not, are removed first, so the
                // server's list is not duplicated.
                db.delete(ActivityTable.TABLE, "${ActivityTable.LOCAL_PLAN_REF} = ?", arrayOf(plan.localId.toString()))
                entry.activities.forEach {
                    // toInt keeps only the low 32 bits of the local id.
                    it.localPlanRef = plan.localId.toInt()
                    activityDataMapper.save(it)
                }
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        plans.size
    }

    /** Sends the stored plan with its activities to the API and keeps the server id it gets. */
    fun upload(plan: PlanDefinition): Single<PlanDefinition> = Single.defer {
        // defer reads the plan's activities at subscription time, not when upload is called.
        planDefinitionRequester.putPlan(plan, activityRepository.findByPlan(plan.localId)).map { id ->
            plan.id = id
            // Saving writes the server id into the plan's row, so the next upload updates that
            // plan instead of creating one.
            planDefinitionDataMapper.save(plan)
            plan
        }
    }

    private fun find(where: String, args: Array<String>?): List<PlanDefinition> {
        databaseHelper.readableDatabase.query(
            PlanDefinitionTable.TABLE, null, where, args, null, null, PlanDefinitionTable.NAME
        ).use { cursor ->
            val plans = ArrayList<PlanDefinition>()
            while (cursor.moveToNext()) plans.add(planDefinitionDataMapper.fromCursor(cursor))
            return plans
        }
    }
}
