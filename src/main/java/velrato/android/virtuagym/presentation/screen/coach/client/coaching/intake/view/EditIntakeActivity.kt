package velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.view

import velrato.android.common.presentation.base.BaseActivity

/** Editor of the client's intake, opened from [IntakeCard]. */
class EditIntakeActivity : BaseActivity()
