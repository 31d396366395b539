package velrato.android.ui.activity.presentation.navigation

import android.app.Activity
import javax.inject.Inject

/** The navigation of the activity screens, bound to the screen that shows them. */
class NavigatorActivityUI @Inject constructor(val activity: Activity)
