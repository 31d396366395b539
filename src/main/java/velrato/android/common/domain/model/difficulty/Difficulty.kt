package velrato.android.common.domain.model.difficulty

import velrato.android.virtuagym.pro.kaisacoaching.R

/** The difficulty of an activity or workout; id is the value the API and the local tables store. */
enum class Difficulty(val id: Int, val nameId: Int) {
    /**
     * Keep these ids as they are: stored rows and API data refer to them.
     */
    BEGINNER(1, R.string.difficulty_beginner),
    INTERMEDIATE(2, R.string.difficulty_intermediate),
    ADVANCED(3, R.string.difficulty_advanced);
}
