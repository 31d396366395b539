package velrato.android.virtuagym.presentation.screen.home.overview.view

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.ApiSettings
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.features.habits.presentation.screen.history.view.HabitsOverviewActivity
import velrato.android.virtuagym.presentation.screen.home.custom.view.CustomHomeScreenFragment
import velrato.android.virtuagym.presentation.widget.navigationfab.NavigationFabItemHolder
import velrato.android.virtuagym.presentation.widget.navigationfab.NavigationItemView
import velrato.android.virtuagym.presentation.widget.navigationfab.NavigationTitleView
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.android.virtuagym.presentation.widget.card.challenge.view.ChallengeCard
import velrato.android.virtuagym.presentation.widget.card.history.view.HistoryCard
import velrato.stubs.backend.BackendServer
import velrato.stubs.backend.BackendStore

/** The home screen as the launcher: its tabs, the home cards, the history card's two ranges and the navigation FAB. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        val store = BackendStore()
        store.loadSeed("""{"users": [{"id": 7, "username": "ann", "password": "secret"}]}""")
        server = BackendServer(store).start()
        ApiSettings.setBaseUrl(ApplicationProvider.getApplicationContext<VelratoAppBase>(), server.baseUrl)
        ApiSettings.setCredentials("ann", "secret")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun cards(activity: HomeActivity) =
        (activity.supportFragmentManager.findFragmentByTag(HomeActivity.TAB_TAG + HomeActivity.TAB_HOME) as CustomHomeScreenFragment).cards

    @Test
    fun startsAsTheLauncherWithItsTabsAndTheHomeCards() {
        val app = ApplicationProvider.getApplicationContext<VelratoAppBase>()
        val launcher = app.packageManager.queryIntentActivities(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName), 0
        )
        assertEquals(listOf(HomeActivity::class.java.name), launcher.map { it.activityInfo.name })

        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertEquals(listOf("Home", "Explore", "My plan", "Community"), (0 until activity.tabs.tabCount).map { activity.tabs.getTabAt(it)!!.text.toString() })
        val cards = cards(activity)
        val shown = (0 until cards.childCount).map { cards.getChildAt(it) }.filter { it.visibility == View.VISIBLE }
        assertTrue(shown.any { it is ChallengeCard })
        // History is off for the club: its card hides itself.
        assertTrue(shown.none { it is HistoryCard })

        activity.tabs.getTabAt(HomeActivity.TAB_COMMUNITY)!!.select()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.findFragmentById(activity.container.id) is HomeActivity.HomeCommunityFragment)
    }

    @Test
    fun historyCardShowsSevenDaysOrFourWeeks() {
        VelratoAppBase.prefs.putBoolean(ClubFeatures.FEATURE_PREFIX + "history", true)
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val card = cards(activity).let { c -> (0 until c.childCount).map { c.getChildAt(it) } }.filterIsInstance<HistoryCard>().single()
        assertEquals(View.VISIBLE, card.visibility)
        assertEquals("7 days", card.binding.periodText.text.toString())
        card.presenter.selectMonthPeriod()
        assertEquals("4 weeks", card.binding.periodText.text.toString())
        card.presenter.selectWeekPeriod()
        assertEquals("7 days", card.binding.periodText.text.toString())
    }

    @Test
    fun navigationFabShowsItsItemsAndAnItemTapOpensItsScreen() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        activity.navigationFab.performClick()
        val root = activity.findViewById<ViewGroup>(R.id.home_root)
        val holder = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<NavigationFabItemHolder>().single()
        assertTrue(holder.getChildAt(0) is NavigationTitleView)
        val items = (1 until holder.childCount).map { holder.getChildAt(it) as NavigationItemView }
        assertEquals(listOf("Habits", "Community"), items.map { it.findViewById<TextView>(R.id.navigation_title).text.toString() })
        // The "+" is turned by 135 degrees into a cross.
        assertNotNull(activity.navigationFab.animation)

        items[0].findViewById<View>(R.id.card).performClick()
        assertEquals(HabitsOverviewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
