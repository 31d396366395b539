package velrato.android.common.domain.model.foodplan

/** The member's nutrition plan: the daily kcal advice, the macro split (whole percentages) and the goal. */
data class FoodPlan(
    val dailyCalories: Int,
    val carbPercentage: Long,
    val fatPercentage: Long,
    val proteinPercentage: Long,
    val goalEndDate: String?,
    val goalWeightKg: Double?,
)
