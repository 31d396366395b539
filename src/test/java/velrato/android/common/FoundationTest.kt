/*
 * Checks three basics under Robolectric: the application's single dependency graph reaches
 * activities and their views, Timestamp week bounds follow the default locale, and UserDetails
 * answers from the shared preferences. Each test gets the application through ApplicationProvider,
 * so it sees the instance Robolectric made for that test.
 */
package velrato.android.common

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class FoundationTest {

    @Test
    fun applicationBootsAndInjectsAScreen() {
        val app = ApplicationProvider.getApplicationContext<VelratoAppBase>()
        // setup() takes the activity through create, start and resume, so injection has run before
        // the presenter is checked.
        val screen = Robolectric.buildActivity(FitnessBaseActivity::class.java).setup().get()
        assertNotNull(screen.reviewDialogPresenter)
        // Both lookups must return the very instance the application holds, whether reached from
        // the activity or from its decor view.
        assertSame(app.component, Injector.component(screen))
        assertSame(app.component, Injector.viewComponent(screen.window.decorView))
    }

    @Test
    fun timestampWeeksFollowTheLocale() {
        // The UK locale starts weeks on Monday. Under a Sunday-first locale the expected start and
        // end days below would differ.
        Locale.setDefault(Locale.UK)
        val calendar = Calendar.getInstance().apply { set(2024, Calendar.MAY, 15, 13, 30, 20); set(Calendar.MILLISECOND, 0) } // a Wednesday
        // getValue is in whole seconds, so the extra 999 ms is cut off and the value still equals
        // millis / 1000.
        val wednesday = Timestamp.fromMillis(calendar.timeInMillis + 999)
        assertEquals(calendar.timeInMillis / 1000, wednesday.getValue())
        val start = wednesday.startOfWeek().toCalendar()
        assertEquals(Calendar.MONDAY, start.get(Calendar.DAY_OF_WEEK))
        // From the Wednesday on day 15, the week runs from Monday day 13 at midnight to Sunday day
        // 19 in its last hour.
        assertEquals(13, start.get(Calendar.DAY_OF_MONTH))
        assertEquals(0, start.get(Calendar.HOUR_OF_DAY))
        val end = wednesday.endOfWeek().toCalendar()
        assertEquals(19, end.get(Calendar.DAY_OF_MONTH))
        assertEquals(23, end.get(Calendar.HOUR_OF_DAY))
        assertTrue(wednesday.isSameWeek(wednesday.endOfWeek()))
        // One second past endOfWeek already belongs to the next week.
        assertFalse(wednesday.isSameWeek(Timestamp(wednesday.endOfWeek().getValue() + 1)))
    }

    @Test
    fun userDetailsReadTheStoredUser() {
        val app = ApplicationProvider.getApplicationContext<VelratoAppBase>()
        val details = app.component.userDetails
        assertFalse(details.isProUser())
        assertTrue(details.isLoggedInUserOwnAccount)
        VelratoAppBase.prefs.putBoolean(UserDetails.IS_PRO, true)
        VelratoAppBase.prefs.putLong(UserDetails.ACTING_FOR_CLIENT_ID, 42L)
        // The same details object shows the preference writes without being rebuilt, so it reads
        // the stored values on each call.
        assertTrue(details.isProUser())
        assertTrue(UserDetails.isPro())
        assertTrue(details.isActingForClient())
        assertFalse(details.isLoggedInUserOwnAccount)
    }
}
