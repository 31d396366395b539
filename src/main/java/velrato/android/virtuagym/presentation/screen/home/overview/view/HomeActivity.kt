package velrato.android.virtuagym.presentation.screen.home.overview.view

import velrato.android.virtuagym.presentation.base.FitnessBaseActivity

/**
 * The home screen (area 14 fills it in); here only what sign-in opens.
 */
class HomeActivity : FitnessBaseActivity()
