/*
 * Builds a day column in code: a vertical, centered LinearLayout with the shortened date over the
 * calorie count.
 */
package velrato.android.virtuagym.presentation.widget.card.nutrition.history.view

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.model.NutritionHistoryItemJsonModel

/** One day's column of the nutrition history card: the day and its kcal. */
class NutritionHistoryItemView(context: Context, val item: NutritionHistoryItemJsonModel, val isUserClient: Boolean) :
    LinearLayout(context) {

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // Width 0 with weight 1 makes a LinearLayout parent split its width equally among the day
        // columns.
        layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        // takeLast(5) keeps the MM-dd part of a yyyy-MM-dd date.
        addView(TextView(context).apply { text = item.date.takeLast(5) })
        addView(TextView(context).apply { text = item.calories.toString() })
    }
}
