/*
 * Builds a FoodPlan from a JSON object holding the plan's fields.
 */
package velrato.android.common.domain.model.foodplan

import org.json.JSONObject
import javax.inject.Inject

class FoodPlanMapper @Inject constructor() {

    /**
     * optInt and optLong give 0 for missing keys. An absent or empty goal_end_date gives null, and
     * so does a goal_weight that is absent or JSON null.
     */
    fun fromJson(json: JSONObject): FoodPlan = FoodPlan(
        dailyCalories = json.optInt("daily_kcal"),
        carbPercentage = json.optLong("carbs_perc"),
        fatPercentage = json.optLong("fat_perc"),
        proteinPercentage = json.optLong("protein_perc"),
        goalEndDate = json.optString("goal_end_date").takeIf { it.isNotEmpty() },
        goalWeightKg = if (json.isNull("goal_weight")) null else json.optDouble("goal_weight"),
    )
}
