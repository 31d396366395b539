package velrato.android.common.presentation.navigation

import velrato.android.virtuagym.pro.kaisacoaching.R

/** Animation pair used when a screen is started: the new screen's enter and the current one's exit. */
enum class ActivityTransition(val enterAnim: Int, val exitAnim: Int) {
    PUSH_IN_FROM_RIGHT(R.anim.push_in_from_right, R.anim.push_out_to_background_left)
}
