package velrato.android.virtuagym.presentation.screen.coach.register.survey.presenter

import velrato.android.virtuagym.presentation.screen.coach.register.main.model.RegisterNewCoachBus

/** Survey step of registering as coach; submitted by ActionClickListener case 23. */
class RegisterCoachSurveyPresenter(val registerNewCoachBus: RegisterNewCoachBus)
