/*
 * Builds one check box per weekday in the constructor, keyed by Calendar day constant and laid out
 * from the locale's first weekday. Callers write the ticked days with setSelectedDays and read
 * them back from selectedDays.
 */
package velrato.android.features.habits.presentation.widget.dayselector

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.LinearLayout
import java.util.Calendar

/** The seven weekdays, each to tick or untick, in the locale's week order. */
class HabitDaySelectorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val boxes: Map<Int, CheckBox>

    init {
        orientation = HORIZONTAL
        val firstDay = Calendar.getInstance().firstDayOfWeek
        boxes = (0 until 7).associate { offset ->
            val day = (firstDay - 1 + offset) % 7 + 1
            val box = CheckBox(context)
            box.text = DateUtils.getDayOfWeekString(day, DateUtils.LENGTH_SHORT)
            // Zero width with weight 1 gives all seven boxes the same width.
            addView(box, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            day to box
        }
    }

    val selectedDays: Set<Int>
        get() = boxes.filterValues { it.isChecked }.keys

    fun setSelectedDays(days: Set<Int>) {
        // Days missing from the set are unticked; numbers outside 1 to 7 match no box.
        boxes.forEach { (day, box) -> box.isChecked = day in days }
    }
}
