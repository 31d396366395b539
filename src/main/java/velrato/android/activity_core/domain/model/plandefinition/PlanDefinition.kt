package velrato.android.activity_core.domain.model.plandefinition

import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.domain.model.goal.Goal
import java.io.Serializable

/** A workout plan: its fields and the names of its days (one entry a day, "" for an unnamed one). */
class PlanDefinition(
    var localId: Long = 0L,
    var id: Long? = null,
    var name: String = "",
    var description: String = "",
    var goal: Goal = Goal.GET_FIT,
    var difficulty: Difficulty = Difficulty.BEGINNER,
    var duration: Int = 4,
    var privacy: Privacy = Privacy.PRIVATE,
    var dayNames: List<String> = listOf(""),
    var image: String? = null
) : Serializable {

    /**
     * Transient, so a deserialized plan starts with no listeners. The list is created on the first
     * add.
     */
    @Transient
    private var listeners: MutableList<() -> Unit>? = null

    fun addChangeListener(listener: () -> Unit) {
        (listeners ?: mutableListOf<() -> Unit>().also { listeners = it }).add(listener)
    }

    fun notifyChanged() {
        // Iterates a copy, so a listener may add listeners while being notified.
        listeners?.toList()?.forEach { it() }
    }
}
