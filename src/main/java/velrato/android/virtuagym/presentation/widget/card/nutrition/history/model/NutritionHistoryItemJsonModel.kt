package velrato.android.virtuagym.presentation.widget.card.nutrition.history.model

/** One day of the member's logged food: the date (yyyy-MM-dd), kcal and grams of each macro. */
data class NutritionHistoryItemJsonModel(
    val date: String,
    val calories: Int,
    val protein: Int,
    val carbs: Int,
    val fat: Int,
)
