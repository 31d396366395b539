// Stand-in for the club API backend (the vendor's HTTP JSON API, which can't be had): the habit
// endpoints, answering from the store's "habits" and "habit_progress" tables.
package velrato.stubs.backend

/**
 * Paths below /api/ (all need a signed-in user):
 *  GET  v1/habit?from=F&to=T   the user's habits, each with its progress on the days from F to T
 *                              (seconds, both included)
 *  PUT  v1/habit/{habitId}     changes the habit's daily_goal and days to those sent; answers the habit
 * A habit record holds id, user_id, type (steps, cardio or strength), daily_goal and days (weekdays as
 * Calendar counts them, 1 is Sunday). A progress record holds habit_id, date (seconds) and value
 * (steps, minutes or sets). A habit is answered as {id, type, daily_goal, days, progress: [{date, value}]}.
 */
object HabitRoutes : BackendRoutes {

    override fun route(call: BackendServer.Call, store: BackendStore): BackendRoutes.Answer? {
        val m = call.method
        return when {
            m == "GET" && call.path("v1", "habit") -> {
                val userId = call.userId()
                val from = call.query["from"]?.toLongOrNull() ?: Long.MIN_VALUE
                val to = call.query["to"]?.toLongOrNull() ?: Long.MAX_VALUE
                BackendRoutes.Answer(synchronized(store) {
                    store.table("habits")
                        .filter { BackendJson.long(it["user_id"]) == userId }
                        .sortedBy { BackendJson.long(it["id"]) ?: 0L }
                        .map { render(store, it, from, to) }
                })
            }

            m == "PUT" && call.path("v1", "habit", "*") -> {
                val userId = call.userId()
                val habitId = call.segments[2].toLongOrNull() ?: throw BackendServer.ApiException(404, "Not found")
                val body = call.bodyObject()
                BackendRoutes.Answer(synchronized(store) {
                    val habit = store.table("habits").firstOrNull {
                        BackendJson.long(it["id"]) == habitId && BackendJson.long(it["user_id"]) == userId
                    } ?: throw BackendServer.ApiException(404, "Habit not found")
                    if (body.containsKey("daily_goal")) habit["daily_goal"] = body["daily_goal"]
                    if (body.containsKey("days")) habit["days"] = body["days"]
                    render(store, habit, Long.MIN_VALUE, Long.MIN_VALUE)
                })
            }

            else -> null
        }
    }

    private fun render(store: BackendStore, habit: Map<String, Any?>, from: Long, to: Long): Map<String, Any?> {
        val habitId = BackendJson.long(habit["id"])
        return linkedMapOf(
            "id" to habit["id"],
            "type" to habit["type"],
            "daily_goal" to habit["daily_goal"],
            "days" to (habit["days"] ?: emptyList<Any>()),
            "progress" to store.table("habit_progress")
                .filter { BackendJson.long(it["habit_id"]) == habitId && (BackendJson.long(it["date"]) ?: 0L) in from..to }
                .map { linkedMapOf("date" to it["date"], "value" to it["value"]) },
        )
    }
}
