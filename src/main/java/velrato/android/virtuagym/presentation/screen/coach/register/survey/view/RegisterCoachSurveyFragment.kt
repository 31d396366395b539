package velrato.android.virtuagym.presentation.screen.coach.register.survey.view

import androidx.fragment.app.Fragment
import velrato.android.virtuagym.presentation.screen.coach.register.main.model.RegisterNewCoachBus
import velrato.android.virtuagym.presentation.screen.coach.register.survey.presenter.RegisterCoachSurveyPresenter

/**
 * Survey step of registering as coach; submit is ActionClickListener case 23.
 */
class RegisterCoachSurveyFragment : Fragment() {

    val presenter = RegisterCoachSurveyPresenter(RegisterNewCoachBus())
}
