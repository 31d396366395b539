/*
 * A frame holding one edit button whose clicks go through an ActionClickListener built on the
 * card. The card also holds a presenter carrying a Navigator made from the card's context.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout
import velrato.android.ui.activity.presentation.screen.activity.editor.view.ActionClickListener
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.presenter.IntakeCardPresenter
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.pro.kaisacoaching.R

/** Card with the client's intake; edit is ActionClickListener case 18 (opens [EditIntakeActivity]). */
class IntakeCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * The context must be an Activity; any other context makes this cast throw when the card is
     * created, including through the inflating constructor.
     */
    val presenter = IntakeCardPresenter(Navigator(context as Activity))

    init {
        addView(Button(context).apply {
            setText(R.string.habits_edit)
            setOnClickListener(ActionClickListener(this@IntakeCard, 18))
        })
    }
}
