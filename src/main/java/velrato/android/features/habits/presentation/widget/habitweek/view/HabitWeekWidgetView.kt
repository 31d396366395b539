/*
 * Shows one HabitWeekWidgetItem: a title with the habit's name and goal, and a row of seven day
 * cells rebuilt on each bind. Clicks go to the Listener passed to bind. The title reports the
 * habit, and each cell reports its own day's start. Numbers use the default locale's number
 * format.
 */
package velrato.android.features.habits.presentation.widget.habitweek.view

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import velrato.android.common.data.unit.Timestamp
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.presentation.widget.habitweek.model.HabitWeekWidgetItem
import velrato.android.virtuagym.pro.kaisacoaching.R
import java.text.NumberFormat

/** A habit's card on the week overview: the habit's name and daily goal, and one cell per day of the week with the progress of that day, marked where the goal was reached. */
class HabitWeekWidgetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * Callbacks for the bound item; each bind replaces the earlier click listeners.
     */
    interface Listener {
        fun onHabitClicked(habit: Habit)
        fun onDayClicked(day: Timestamp)
    }

    private val title = TextView(context)
    private val days = LinearLayout(context)

    init {
        orientation = VERTICAL
        addView(title)
        addView(days)
    }

    fun bind(item: HabitWeekWidgetItem, listener: Listener) {
        val goal = NumberFormat.getNumberInstance().format(item.habit.dailyGoal)
        title.text = context.getString(R.string.habit_widget_title, context.getString(item.habit.type.nameResId), goal)
        title.setOnClickListener { listener.onHabitClicked(item.habit) }
        // Clears the previous item's cells, so a reused card never shows more than seven.
        days.removeAllViews()
        // dayValues must hold at least seven entries, since positions 0 to 6 are read here and in
        // isGoalReached.
        for (position in 0 until 7) {
            val day = item.day(position)
            val cell = TextView(context)
            cell.gravity = Gravity.CENTER
            // The day letter goes on top and the progress below; e.g. 2.5 shows as 2,5 where the
            // locale uses a decimal comma.
            cell.text = DateUtils.getDayOfWeekString(day.dayOfWeek(), DateUtils.LENGTH_SHORTEST) + "\n" +
                NumberFormat.getNumberInstance().format(item.dayValues[position])
            if (item.isGoalReached(position)) {
                // Cells are created fresh on each bind, so unmarked days need no background reset.
                cell.setBackgroundResource(R.color.habit_goal_reached)
            }
            // day is new in each iteration, so each cell reports its own date.
            cell.setOnClickListener { listener.onDayClicked(day) }
            days.addView(cell, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
