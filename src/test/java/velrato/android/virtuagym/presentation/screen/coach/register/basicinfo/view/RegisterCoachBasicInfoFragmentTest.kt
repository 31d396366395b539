/*
 * Hosts the basic-info and survey fragments together in one activity and records what reaches the
 * registration bus. A submit with only "Al" in the first field gives "Too short" on the three
 * empty fields and no error on the first. After the rest are filled, submitting emits basic, and
 * clicking the survey's root view emits survey, in that order.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.basicinfo.view

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import velrato.android.virtuagym.presentation.screen.coach.register.main.model.RegisterNewCoachBus
import velrato.android.virtuagym.presentation.screen.coach.register.survey.view.RegisterCoachSurveyFragment
import velrato.android.virtuagym.presentation.screen.progress.overview.view.ProgressOverviewActivity

@RunWith(RobolectricTestRunner::class)
class RegisterCoachBasicInfoFragmentTest {

    @Test
    fun validationRefusesShortFieldsAndStepsReachTheBus() {
        val activity = Robolectric.buildActivity(ProgressOverviewActivity::class.java).setup().get()
        val basicInfo = RegisterCoachBasicInfoFragment()
        val survey = RegisterCoachSurveyFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, basicInfo).add(android.R.id.content, survey).commitNow()
        val events = ArrayList<String>()
        // The subscriptions are made before any click, so events holds the emissions in the order
        // they happened.
        RegisterNewCoachBus.basicInfoSubmitted.subscribe { events.add("basic") }
        RegisterNewCoachBus.surveySubmitted.subscribe { events.add("survey") }

        basicInfo.fields[0].setText("Al")
        basicInfo.submitButton.performClick()
        // Errors are read per field in field order. A null means no error, as for the
        // two-character first field.
        assertEquals(listOf(null, "Too short", "Too short", "Too short"), basicInfo.fields.map { it.error?.toString() })
        // Fills fields 1 to 3; field 0 keeps "Al".
        listOf("Lee", "Gym", "0612345").forEachIndexed { i, text -> basicInfo.fields[i + 1].setText(text) }
        basicInfo.submitButton.performClick()
        survey.requireView().performClick()
        assertEquals(listOf("basic", "survey"), events)
    }
}
