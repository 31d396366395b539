/*
 * Builds a vertical LinearLayout in code, with a title text and a link text below it. Only taps on
 * the link, not on the whole view, go to ActionClickListener case 8 with this view. The navigator
 * is built from the view's context when it is first used.
 */
package velrato.android.ui.activity.presentation.widget.workoutcomplete

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import velrato.android.ui.activity.presentation.navigation.NavigatorActivityUI
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.android.ui.activity.presentation.screen.activity.editor.view.ActionClickListener

/** Shown when a workout is completed: a tap on its heart-rate monitor link (ActionClickListener's case 8) opens the heart-rate monitors page. */
class WorkoutCompletedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Lazy, so the cast to Activity only runs on first access. If the view's context is not an
     * Activity, for example a wrapper context, that first access throws ClassCastException.
     */
    val navigator: NavigatorActivityUI by lazy { NavigatorActivityUI(context as Activity) }

    val heartRateMonitorLink = TextView(context).apply { setText(R.string.workout_completed_heart_rate_monitor) }

    init {
        orientation = VERTICAL
        // The title is added before the link, so the link sits below it.
        addView(TextView(context).apply { setText(R.string.workout_completed_title) })
        addView(heartRateMonitorLink)
        heartRateMonitorLink.setOnClickListener(ActionClickListener(this, 8))
    }
}
