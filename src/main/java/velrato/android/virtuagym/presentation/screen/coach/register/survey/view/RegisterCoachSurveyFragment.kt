/*
 * The whole view is a single save-labelled button whose click goes to an ActionClickListener built
 * with this fragment and 23. The presenter is created with the fragment and holds a new
 * RegisterNewCoachBus, whose subjects are shared through its companion.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.survey.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import velrato.android.ui.activity.presentation.screen.activity.editor.view.ActionClickListener
import velrato.android.virtuagym.presentation.screen.coach.register.main.model.RegisterNewCoachBus
import velrato.android.virtuagym.presentation.screen.coach.register.survey.presenter.RegisterCoachSurveyPresenter
import velrato.android.virtuagym.pro.kaisacoaching.R

/** Survey step of registering as coach; its submit button is ActionClickListener case 23. */
class RegisterCoachSurveyFragment : Fragment() {

    val presenter = RegisterCoachSurveyPresenter(RegisterNewCoachBus())

    /**
     * Returns a fresh button on each call, with no layout around it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Button(requireContext()).apply {
            setText(R.string.compose_note_save)
            setOnClickListener(ActionClickListener(this@RegisterCoachSurveyFragment, 23))
        }
}
