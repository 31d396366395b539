package velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.view

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velrato.android.virtuagym.presentation.screen.progress.overview.view.ProgressOverviewActivity

@RunWith(RobolectricTestRunner::class)
class IntakeCardTest {

    @Test
    fun editOpensTheIntakeEditor() {
        val activity = Robolectric.buildActivity(ProgressOverviewActivity::class.java).setup().get()
        IntakeCard(activity).getChildAt(0).performClick()
        assertEquals(EditIntakeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
