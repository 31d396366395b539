/*
 * Exercises the feedback presenter taken from the application's component and checks which intents
 * it starts for a question and for a bug report or feature request. Each check reads the next
 * started activity from the Robolectric shadow, so every launch is followed by exactly one read
 * before the next launch is inspected. Shared state lives in VelratoAppBase.prefs and the club
 * repository. The default locale is changed by one test and put back after every test.
 */
package velrato.android.common.presentation.widget.dialog.feedback

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import velrato.android.common.domain.db.club.PrimaryClubStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.Club
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class FeedbackOptionsPresenterTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val component = (activity.application as VelratoAppBase).component
    private val presenter = component.feedbackOptionsPresenter(activity)

    /**
     * Captured when the test class is built, so restoreLocale can put back the default the JVM
     * started with after the bug report test switches it.
     */
    private val locale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    /**
     * nextStartedActivity pops the queue of started intents, so two calls after one launch read
     * two different entries.
     */
    private fun startedIntent(): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun aQuestionMailsTheStoredClub() {
        component.clubRepository().save(listOf(Club(4, "North", email = "desk@north.example")))
        // The presenter resolves the club by this stored id, so it has to match the id saved in
        // the repository just above (4 in both).
        VelratoAppBase.prefs.putLong(PrimaryClubStore.PRIMARY_CLUB_ID, 4L)
        // injectClub suspends, so runBlocking waits until the club is loaded before
        // openAskAQuestion reads it.
        runBlocking { presenter.injectClub() }
        presenter.openAskAQuestion()

        val mail = startedIntent()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("desk@north.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        // The body starts with the club's name and id, one per line, in that order.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Club name: North\nClub id: 4\n"))
    }

    @Test
    fun aQuestionOpensTheUrlWithoutAClubOrForACoach() {
        // With no club injected yet, the question opens a view intent instead of a mail.
        presenter.openAskAQuestion()
        assertEquals(Intent.ACTION_VIEW, startedIntent().action)

        presenter.club = Club(4, "North", email = "desk@north.example")
        // The coach flag makes the presenter open the question URL even though a club with an
        // email is now set.
        VelratoAppBase.prefs.putBoolean(UserDetails.IS_COACH, true)
        presenter.openAskAQuestion()
        assertEquals(activity.getString(velrato.android.virtuagym.pro.kaisacoaching.R.string.ask_a_question_url), startedIntent().dataString)
    }

    @Test
    fun aBugReportMailsSupportByLanguageWithTheDiagnostics() {
        // The German default locale routes the bug report to a different support mailbox than the
        // Italian locale set further down.
        Locale.setDefault(Locale.GERMANY)
        VelratoAppBase.prefs.put(UserDetails.FIRST_NAME, "Ann")
        VelratoAppBase.prefs.put(UserDetails.LAST_NAME, "Lee")
        presenter.sendFeedbackEmail(true)

        val mail = startedIntent()
        assertEquals("consumer-support-dach@app-vendor.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertEquals("Android Fitness Club app bug", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        val body = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(body, body.contains("Club name: Example Club\n") && body.contains("Name: Ann Lee\n"))

        Locale.setDefault(Locale.ITALY)
        // false switches the mail from a bug report to a feature request, which shows in the
        // subject.
        presenter.sendFeedbackEmail(false)
        val feature = startedIntent()
        assertEquals("consumer-support-international@app-vendor.example", feature.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertEquals("Android Fitness Club app feature request", feature.getStringExtra(Intent.EXTRA_SUBJECT))
    }
}
