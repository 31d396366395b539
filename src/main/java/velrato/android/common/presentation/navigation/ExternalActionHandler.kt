package velrato.android.common.presentation.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import javax.inject.Inject

/** Hands a target outside the app (a mail address, a web page) to the apps that open it. */
class ExternalActionHandler @Inject constructor(private val activity: Activity) {

    /** Opens a new mail to [email] with the subject (when given) and the body filled in. */
    fun openTarget(email: String, subject: String?, body: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        }
        intent.putExtra(Intent.EXTRA_TEXT, body)
        activity.startActivity(intent)
    }

    fun openUrl(url: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Starts the installed app with the given application id. */
    fun openApplication(applicationId: String) {
        activity.packageManager.getLaunchIntentForPackage(applicationId)?.let { activity.startActivity(it) }
    }
}
