package velrato.android.ui.activity.presentation.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import javax.inject.Inject

/** The navigation of the activity screens, bound to the screen that shows them. */
class NavigatorActivityUI @Inject constructor(val activity: Activity) {

    /** Opens a web page in the apps that show it. */
    fun openUrl(url: String) {
        // Throws ActivityNotFoundException when no installed app handles the URL. Uri.parse does
        // not check the text.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
