/*
 * Checks that, with the coach flag set in preferences, the Home screen's coaching tab holds
 * exactly one IntakeCard, and that clicking the card's first child starts EditIntakeActivity. The
 * flag is written before the activity is built, and the start is read from Robolectric's record
 * instead of being launched.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.view

import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.FragmentContainerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.CoachClientCoachingFragment
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity
import velrato.android.virtuagym.pro.kaisacoaching.R

@RunWith(RobolectricTestRunner::class)
class IntakeCardTest {

    @Test
    fun coachHomesCoachingTabShowsTheIntakeCardWhoseEditOpensTheIntakeEditor() {
        VelratoAppBase.prefs.putBoolean(UserDetails.IS_COACH, true)
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The root view of the fragment in the coaching container is read as a ViewGroup. single()
        // fails if it has zero IntakeCard children, or more than one.
        val tab = activity.findViewById<FragmentContainerView>(R.id.coach_client_coaching).getFragment<CoachClientCoachingFragment>().view as ViewGroup
        tab.children.filterIsInstance<IntakeCard>().single().getChildAt(0).performClick()
        assertEquals(EditIntakeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
