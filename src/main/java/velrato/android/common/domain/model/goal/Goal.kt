package velrato.android.common.domain.model.goal

import velrato.android.virtuagym.pro.kaisacoaching.R

/** The goal of a workout plan; id is the value the API and the local tables store. */
enum class Goal(val id: Int, val nameId: Int) {
    LOSE_WEIGHT(1, R.string.goal_lose_weight),
    GET_FIT(2, R.string.goal_get_fit),
    BUILD_MUSCLE(3, R.string.goal_build_muscle);

    companion object {
        /**
         * Unknown ids fall back to GET_FIT, e.g. fromId(0) gives GET_FIT; this never throws.
         */
        fun fromId(id: Int): Goal = values().firstOrNull { it.id == id } ?: GET_FIT
    }
}
