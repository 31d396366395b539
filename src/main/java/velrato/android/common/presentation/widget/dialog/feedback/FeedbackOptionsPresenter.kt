/*
 * Collects club, user, app and device details into a plain-text block and passes it to the
 * external action handler as the body of a message to a club or support address. A URL is opened
 * instead when the club route does not apply. Dependencies are field-injected, but club is filled
 * only by the suspending injectClub. Until injectClub has run, buildFeedbackInfo writes
 * placeholder club lines and openAskAQuestion opens the URL.
 */
package velrato.android.common.presentation.widget.dialog.feedback

import android.app.Activity
import android.os.Build
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.db.club.ClubRepository
import velrato.android.common.domain.model.club.Club
import velrato.android.common.extensions.await
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.virtuagym.pro.kaisacoaching.R
import java.util.Locale
import javax.inject.Inject

class FeedbackOptionsPresenter @Inject constructor() : Presenter() {

    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var clubRepository: ClubRepository
    /**
     * This is null until injectClub completes; buildFeedbackInfo and openAskAQuestion read it.
     */
    var club: Club? = null
    @Inject lateinit var activity: Activity
    @Inject lateinit var externalActionHandler: ExternalActionHandler
    @Inject lateinit var dialogFactory: DialogFactory

    fun buildFeedbackInfo(): String {
        var clubInfoString = ""
        // Without a club, fixed placeholder name and id lines are written rather than left out.
        if (club != null) {
            val currentClub = club
            clubInfoString = "Club name: ${currentClub!!.name}\n"
            clubInfoString += "Club id: ${currentClub.id}\n"
        } else {
            clubInfoString = "Club name: Example Club\n"
            clubInfoString += "Club id: 1\n"
        }

        var feedbackInfoString = clubInfoString

        var userName = userDetails.getFirstName()

        // A blank first name, or one equal to "-", is written as a single "-" and the last name is
        // left out; otherwise the first and last names are joined with a space.
        if (userName.trim().isEmpty() || userName == "-") {
            userName = "-"
            feedbackInfoString += "Name: $userName\n"
        } else {
            feedbackInfoString += "Name: $userName ${userDetails.getLastName()}\n"
        }

        feedbackInfoString += "User id: ${userDetails.getUserId()}\n"
        feedbackInfoString += "User email: ${userDetails.getEmail()}\n"
        feedbackInfoString += "App name: ${activity.getString(R.string.app_name)}\n"
        feedbackInfoString += "App version: " + VelratoAppBase.getAppInfo().getVersionName() + "\n"
        feedbackInfoString += "System version: ${Build.VERSION.RELEASE}\n"
        feedbackInfoString += "Device: ${Build.MODEL}\n"
        // The separator and four line breaks close the block, so anything added after it starts a
        // few lines below.
        feedbackInfoString += "_____________________________"
        feedbackInfoString += "\n\n\n\n"

        return feedbackInfoString
    }

    fun openAskAQuestion() {
        val askAQuestionUrl = activity.getString(R.string.ask_a_question_url)

        // The club email is used only when three things hold: the configured URL contains a fixed
        // domain string, a club with a non-empty email is loaded, and the user is not a coach.
        // Otherwise the URL is opened.
        if (askAQuestionUrl.contains("app-vendor.example") &&
            (club != null && !club!!.email.isNullOrEmpty()) &&
            !userDetails.isCoach()
        ) {
            externalActionHandler.openTarget(club!!.email!!, null, buildFeedbackInfo())
        } else {
            externalActionHandler.openUrl(askAQuestionUrl)
        }
    }

    fun sendFeedbackEmail(isBug: Boolean) {
        // Example: with isBug true the subject reads "Android <app name> app bug"; with isBug
        // false it ends in "feature request".
        var subject = "Android " + activity.getString(R.string.app_name) + " app "
        subject += if (isBug) "bug" else "feature request"

        val email: String

        if (userDetails.isCoach()) {
            email = activity.getString(R.string.support_email)
        } else {
            val emailsMap = mapOf(
                "nl" to "consumer-support-benelux@app-vendor.example",
                "de" to "consumer-support-dach@app-vendor.example",
                "fr" to "consumer-support-fr@app-vendor.example",
                "es" to "consumer-support-es@app-vendor.example",
                "en" to "consumer-support-en@app-vendor.example"
            )

            // The device language code, such as "de", selects the address; a code not in the map,
            // such as "it", falls back to the international address.
            val deviceLanguage = Locale.getDefault().language
            email = emailsMap[deviceLanguage] ?: "consumer-support-international@app-vendor.example"
        }

        externalActionHandler.openTarget(email, subject, buildFeedbackInfo())
    }

    /**
     * This suspends until the current-club lookup resolves, then stores the result in club for the
     * other methods.
     */
    suspend fun injectClub() {
        club = clubRepository.findCurrentClub().await()
    }
}
