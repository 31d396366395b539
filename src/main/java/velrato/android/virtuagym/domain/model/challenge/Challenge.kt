package velrato.android.virtuagym.domain.model.challenge

/** A club challenge as a tile shows it: name, thumbnail, start and end (epoch seconds, 0 = none), whether the user joined, the user's progress towards the goal, and the leaderboard (name, value). */
class Challenge(
    val name: String,
    val thumbnail: String?,
    val startTimestamp: Long,
    val endTimestamp: Long,
    val isJoined: Boolean,
    val progress: Int,
    val goal: Int,
    val id: Long = 0,
    val leaderboard: List<Pair<String, Int>> = emptyList()
) {
    fun hasEndDate(): Boolean = endTimestamp > 0

    /**
     * Positive while the challenge hasn't started; now is in epoch seconds.
     */
    fun secondsUntilStart(): Long = startTimestamp - now()

    fun secondsUntilEnd(): Long = endTimestamp - now()

    fun isUpcoming(): Boolean = secondsUntilStart() > 0

    fun progressText(): CharSequence = "$progress / $goal"

    /**
     * Integer percentage, truncated: 7 of 20 gives 35 and 1 of 3 gives 33. A goal of 0 gives 0,
     * and progress above the goal exceeds 100.
     */
    fun progressPercentage(): Int = if (goal > 0) progress * 100 / goal else 0

    private fun now(): Long = System.currentTimeMillis() / 1000
}
