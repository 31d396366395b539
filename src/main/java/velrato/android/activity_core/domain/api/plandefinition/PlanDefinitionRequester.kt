/*
 * Converts the plan API's JSON into PlanDefinition and Activity objects and back, using org.json.
 * The private request classes give executeApiRequest the path, version and body. Each public
 * method parses the response inside the Single's map, so a parse exception fails the Single
 * instead of reaching the caller.
 */
package velrato.android.activity_core.domain.api.plandefinition

import org.json.JSONArray
import org.json.JSONObject
import rx.Single
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.activity_core.domain.model.plandefinition.Privacy
import velrato.android.common.data.api.request.ApiRequestGet
import velrato.android.common.data.api.request.ApiRequestPut
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.domain.model.goal.Goal
import javax.inject.Inject

/** The member's workout plans: GET v1/plan, the plans with their activities; PUT v1/plan/{id} (id 0: a new plan) with the plan's fields, day_names and activities ({activity_definition_id, day, order, is_group}); result {id}. */
class PlanDefinitionRequester @Inject constructor() : ApiRequester() {

    /** A plan of the API with its activities. */
    class PlanWithActivities(val plan: PlanDefinition, val activities: List<Activity>)

    private class PlanApiRequestGet : ApiRequestGet() {
        override fun getPath(): String = "plan"

        override fun getVersion(): Version = Version.V1
    }

    private class PlanApiRequestPut(val plan: PlanDefinition, val activities: List<Activity>) : ApiRequestPut() {
        /**
         * A plan not yet on the server goes to plan/0; a plan with id 42 goes to plan/42.
         */
        override fun getPath(): String = "plan/${plan.id ?: 0}"

        override fun getVersion(): Version = Version.V1

        /**
         * JSONObject.put drops a key whose value is null, so a missing image is sent as an
         * explicit JSON null.
         */
        override fun getJsonRequestBody(): JSONObject = JSONObject()
            .put("name", plan.name)
            .put("description", plan.description)
            .put("goal", plan.goal.id)
            .put("difficulty", plan.difficulty.id)
            .put("duration", plan.duration)
            .put("privacy", plan.privacy.id)
            .put("image", plan.image ?: JSONObject.NULL)
            .put("day_names", JSONArray(plan.dayNames))
            .put("activities", JSONArray(activities.map {
                // Only these four fields of each activity are sent; its timestamp and ids stay
                // local.
                JSONObject()
                    .put("activity_definition_id", it.activityDefinitionId)
                    .put("day", it.planDay)
                    .put("order", it.orderIndex)
                    .put("is_group", if (it.isGroup) 1 else 0)
            }))
    }

    fun getPlans(): Single<List<PlanWithActivities>> {
        // A response without a result array yields an empty list.
        return executeApiRequest(PlanApiRequestGet()).map { response ->
            val result = response.getResultArray() ?: JSONArray()
            (0 until result.length()).map { fromJson(result.getJSONObject(it)) }
        }
    }

    /** Stores the plan with its activities; emits the plan's server id. */
    fun putPlan(plan: PlanDefinition, activities: List<Activity>): Single<Long> {
        // A missing result object throws on !!, and a missing id throws in getLong; either one
        // ends the Single with an error.
        return executeApiRequest(PlanApiRequestPut(plan, activities)).map { it.getResultObject()!!.getLong("id") }
    }

    private fun fromJson(json: JSONObject): PlanWithActivities {
        // A plan with no day_names gets an empty list here, not the single unnamed day that
        // PlanDefinition and the stored default use.
        val dayNames = json.optJSONArray("day_names") ?: JSONArray()
        // Missing keys fall back: name and description become "", duration becomes 0, and goal and
        // privacy are looked up from 0. An unknown difficulty becomes BEGINNER. The isNull check
        // treats a JSON null image as none, whatever text optString returns for it.
        val plan = PlanDefinition(
            id = json.getLong("id"),
            name = json.optString("name"),
            description = json.optString("description"),
            goal = Goal.fromId(json.optInt("goal")),
            difficulty = Difficulty.values().firstOrNull { it.id == json.optInt("difficulty") } ?: Difficulty.BEGINNER,
            duration = json.optInt("duration"),
            privacy = Privacy.fromId(json.optInt("privacy")),
            dayNames = (0 until dayNames.length()).map { dayNames.getString(it) },
            image = json.optString("image").takeIf { it.isNotEmpty() && !json.isNull("image") }
        )
        val activities = json.optJSONArray("activities") ?: JSONArray()
        return PlanWithActivities(plan, (0 until activities.length()).map {
            val entry = activities.getJSONObject(it)
            // activity_definition_id is required, since getLong throws without it. is_group counts
            // as true only for 1. localId stays 0, so ActivityDataMapper.save inserts these
            // activities as new rows.
            Activity(entry.getLong("activity_definition_id"), isGroup = entry.optInt("is_group") == 1).apply {
                planDay = entry.optInt("day")
                orderIndex = entry.optInt("order")
            }
        })
    }
}
