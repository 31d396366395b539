package velrato.android.features.habits.domain.api

import org.json.JSONArray
import org.json.JSONObject
import rx.Single
import velrato.android.common.data.api.request.ApiRequestGet
import velrato.android.common.data.api.request.ApiRequestPut
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.data.unit.Timestamp
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.domain.model.habit.HabitType
import velrato.android.features.habits.presentation.widget.habitweek.model.HabitWeekWidgetItem
import javax.inject.Inject

/** The signed-in member's habits: GET v1/habit?from=F&to=T, the habits with their progress on the days between F and T (seconds); PUT v1/habit/{id} with {daily_goal, days}, the changed settings of one habit. */
class HabitRequester @Inject constructor() : ApiRequester() {

    private class HabitWeekApiRequestGet(val from: Timestamp, val to: Timestamp) : ApiRequestGet() {
        override fun getPath(): String = "habit?from=${from.getValue()}&to=${to.getValue()}"

        override fun getVersion(): Version = Version.V1
    }

    private class HabitApiRequestPut(val habit: Habit) : ApiRequestPut() {
        override fun getPath(): String = "habit/${habit.id}"

        override fun getVersion(): Version = Version.V1

        override fun getJsonRequestBody(): JSONObject = JSONObject()
            .put("daily_goal", habit.dailyGoal.toDouble())
            .put("days", JSONArray(habit.days.map { it.dayIndex }.sorted()))
    }

    /** The habits with, per day of the week that starts at weekStart, the progress made. */
    fun getHabitWeek(weekStart: Timestamp): Single<List<HabitWeekWidgetItem>> {
        return executeApiRequest(HabitWeekApiRequestGet(weekStart, weekStart.endOfWeek())).map { response ->
            val result = response.getResultArray()
            (0 until (result?.length() ?: 0)).map { weekItem(result!!.getJSONObject(it), weekStart) }
        }
    }

    fun updateHabit(habit: Habit): Single<Habit> {
        return executeApiRequest(HabitApiRequestPut(habit)).map { habit }
    }

    private fun weekItem(json: JSONObject, weekStart: Timestamp): HabitWeekWidgetItem {
        val days = json.optJSONArray("days") ?: JSONArray()
        val habit = Habit(
            id = json.optLong("id"),
            type = HabitType.fromApiName(json.optString("type")),
            dailyGoal = json.optDouble("daily_goal").toFloat(),
            days = (0 until days.length()).map { Habit.Day.of(days.getInt(it)) }.toSet(),
        )
        val progress = json.optJSONArray("progress") ?: JSONArray()
        val values = FloatArray(7)
        for (i in 0 until progress.length()) {
            val entry = progress.getJSONObject(i)
            val day = ((entry.optLong("date") - weekStart.getValue()) / SECONDS_PER_DAY).toInt()
            if (day in 0..6) values[day] += entry.optDouble("value").toFloat()
        }
        return HabitWeekWidgetItem(habit, weekStart, values.toList())
    }

    private companion object {
        const val SECONDS_PER_DAY = 24 * 60 * 60L
    }
}
