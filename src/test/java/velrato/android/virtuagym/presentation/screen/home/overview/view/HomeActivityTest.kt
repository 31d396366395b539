/*
 * Exercises the home activity end to end under Robolectric against a local stub backend. setUp
 * loads a JSON seed into a BackendStore, starts a BackendServer on it and points ApiSettings at
 * its base URL with the seeded user's credentials; tearDown stops the server after every test.
 * Tests build the activity, switch tabs and click views, then poll the main looper against a
 * wall-clock deadline, because backend replies arrive off the main thread and only appear once
 * queued main-looper work runs. Several tests write preferences first (user id, coach, pro,
 * feature flags) to steer which cards and options appear.
 */
package velrato.android.virtuagym.presentation.screen.home.overview.view

import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import android.content.Intent
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.WorkManager
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import org.junit.Assert.assertFalse
import org.robolectric.util.ReflectionHelpers
import velrato.android.common.domain.db.user.UserDataMapper
import velrato.android.common.domain.db.user.operation.InsertUser
import velrato.android.common.domain.model.user.User
import velrato.android.virtuagym.presentation.screen.club.switcher.view.ClubSwitcherActivity
import android.net.wifi.WifiManager
import android.os.Looper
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import velrato.android.common.domain.UserDetails
import velrato.android.virtuagym.presentation.screen.challenge.overview.view.ChallengeOverviewActivity
import velrato.android.virtuagym.presentation.screen.challenge.detail.view.ChallengeDetailActivity
import org.robolectric.Robolectric.buildActivity
import velrato.android.virtuagym.presentation.screen.coach.clubswitcher.view.CoachClubSwitcherActivity
import velrato.android.virtuagym.presentation.screen.coach.membership.view.CoachMembershipActivity
import velrato.android.virtuagym.presentation.screen.home.explore.view.HomeExploreFragment
import velrato.android.virtuagym.presentation.screen.profile.view.UserProfileActivity
import velrato.android.virtuagym.presentation.widget.card.explore.challenge.view.ChallengeExploreCard
import velrato.android.virtuagym.presentation.widget.card.productscard.view.HomeMeProductsCard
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
import velrato.android.virtuagym.presentation.widget.card.fitnessapp.view.FitnessAppCard
import velrato.android.virtuagym.presentation.widget.card.statistics.view.StatisticsCard
import velrato.android.virtuagym.presentation.widget.card.history.view.HistoryCard
import velrato.stubs.backend.BackendServer
import velrato.stubs.backend.BackendStore

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    /**
     * Created fresh in each setUp and stopped in tearDown, so no test reuses another test's
     * running server.
     */
    private lateinit var server: BackendServer

    /**
     * Holds the seed data the server serves; a test may add rows to its tables mid-run to simulate
     * a backend change.
     */
    private val store = BackendStore()

    @Before
    fun setUp() {
        // User 7 is the one whose credentials are set below. Client 11 belongs to coach 7 and has
        // one credit row, and only group 21 lists user 7 as a member, which is why the
        // joined-groups list later expects just "Yoga". Challenge 1 has one leaderboard entry,
        // "bob", which the challenge test expects before joining.
        store.loadSeed("""{"users": [{"id": 7, "username": "ann", "password": "secret", "total_kcal": 1240, "fitness_points": 77}], "coach_clients": [{"id": 11, "coach_id": 7, "firstname": "Ben", "lastname": "Client"}],
            "client_credits": [{"id": 1, "client_id": 11, "name": "10 class pass", "credits_left": 7}],
            "challenges": [{"id": 1, "name": "Row 10k", "end": 1900000000, "progress": 1, "goal": 4, "leaderboard": [{"name": "bob", "value": 1}]}, {"id": 2, "name": "Spring run"}],
            "groups": [{"id": 21, "club_id": 10, "name": "Yoga"}, {"id": 22, "club_id": 10, "name": "Runners"}], "group_members": [{"group_id": 21, "user_id": 7}]}""")
        server = BackendServer(store).start()
        // Base URL and credentials are set before any activity is built, since the activities
        // start loading data as soon as they are set up.
        ApiSettings.setBaseUrl(ApplicationProvider.getApplicationContext<VelratoAppBase>(), server.baseUrl)
        ApiSettings.setCredentials("ann", "secret")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * The home tab's fragment is found by the tag prefix plus the home tab constant; the cast
     * throws if that fragment is not a CustomHomeScreenFragment.
     */
    private fun cards(activity: HomeActivity) =
        (activity.supportFragmentManager.findFragmentByTag(HomeActivity.TAB_TAG + HomeActivity.TAB_HOME) as CustomHomeScreenFragment).cards

    @Test
    fun startsAsTheLauncherWithItsTabsAndTheHomeCards() {
        val app = ApplicationProvider.getApplicationContext<VelratoAppBase>()
        // Launcher entries are restricted to the app's own package, so the list names exactly the
        // activities it exposes to the launcher.
        val launcher = app.packageManager.queryIntentActivities(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName), 0
        )
        assertEquals(listOf(HomeActivity::class.java.name), launcher.map { it.activityInfo.name })

        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Tab labels in order; the tab constants used later (TAB_COMMUNITY, TAB_EXPLORE,
        // TAB_MY_PLAN, TAB_ME) are passed to getTabAt, so they index into this list.
        assertEquals(listOf("Home", "Explore", "My plan", "Community", "Me"), (0 until activity.tabs.tabCount).map { activity.tabs.getTabAt(it)!!.text.toString() })
        val cards = cards(activity)
        // Only visible children count; without the history feature preference, which the history
        // test sets, no visible child may be a history card.
        val shown = (0 until cards.childCount).map { cards.getChildAt(it) }.filter { it.visibility == View.VISIBLE }
        assertTrue(shown.any { it is ChallengeCard })
        assertTrue(shown.none { it is HistoryCard })
        val groups = activity.findViewById<View>(R.id.joined_groups_card).findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        // Polls for up to ten seconds: each pass sleeps 20 ms so the server thread can reply, then
        // runs queued main-looper tasks, and the loop stops once the groups adapter has any row.
        val deadline = System.currentTimeMillis() + 10_000
        while (groups.adapter!!.itemCount == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // A RecyclerView only creates child views after a layout pass, so measure and layout are
        // forced before its children are read.
        groups.measure(0, 0)
        groups.layout(0, 0, 1000, 400)
        assertEquals(listOf("Yoga"), (0 until groups.childCount).map { groups.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() })

        activity.tabs.getTabAt(HomeActivity.TAB_COMMUNITY)!!.select()
        ShadowLooper.idleMainLooper()
        val community = activity.supportFragmentManager.findFragmentById(activity.container.id) as HomeActivity.HomeCommunityFragment
        var row: androidx.recyclerview.widget.RecyclerView? = null
        // This wait allows up to ten seconds beyond the first deadline, which the groups wait may
        // already have used up. Idling 20 ms of looper time on each pass also runs delayed tasks,
        // and the loop ends once the community list holds exactly one item.
        while (row?.adapter?.itemCount != 1 && System.currentTimeMillis() < deadline + 10_000) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
            row = community.requireView().findViewById(R.id.recycler_view)
        }
        assertEquals(1, row!!.adapter!!.itemCount)
    }

    @Test
    fun historyCardShowsSevenDaysOrFourWeeks() {
        // Feature flags are read from prefs under the prefix plus the feature name; setting this
        // before the activity is built makes the history card appear.
        VelratoAppBase.prefs.putBoolean(ClubFeatures.FEATURE_PREFIX + "history", true)
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // single() throws unless exactly one history card is among the home cards.
        val card = cards(activity).let { c -> (0 until c.childCount).map { c.getChildAt(it) } }.filterIsInstance<HistoryCard>().single()
        assertEquals(View.VISIBLE, card.visibility)
        // "7 days" is the default label. The presenter calls switch it to "4 weeks" and back, and
        // each label is checked straight after the call without idling the looper.
        assertEquals("7 days", card.binding.periodText.text.toString())
        card.presenter.selectMonthPeriod()
        assertEquals("4 weeks", card.binding.periodText.text.toString())
        card.presenter.selectWeekPeriod()
        assertEquals("7 days", card.binding.periodText.text.toString())
    }

    @Test
    fun navigationFabShowsItsItemsAndAnItemTapOpensItsScreen() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The click adds a holder view to home_root; its first child is a title and each further
        // child is one navigation item.
        activity.navigationFab.performClick()
        val root = activity.findViewById<ViewGroup>(R.id.home_root)
        val holder = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<NavigationFabItemHolder>().single()
        assertTrue(holder.getChildAt(0) is NavigationTitleView)
        val items = (1 until holder.childCount).map { holder.getChildAt(it) as NavigationItemView }
        assertEquals(listOf("Habits", "Community"), items.map { it.findViewById<TextView>(R.id.navigation_title).text.toString() })
        // The fab has an animation set right after the click; the test idles 300 ms of looper time
        // and draws once before checking that the tint is black.
        assertNotNull(activity.navigationFab.animation)
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS)
        activity.navigationFab.draw(android.graphics.Canvas())
        assertEquals(android.graphics.Color.BLACK, activity.navigationFab.backgroundTintList!!.defaultColor)

        // The first item is "Habits", so tapping its card must start the habits overview.
        items[0].findViewById<View>(R.id.card).performClick()
        assertEquals(HabitsOverviewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun meTabOpensTheOwnProfileCoachClubSwitcherAndDevicesAndListsTheCredits() {
        // Stores client 11 as the acting client and 7 as the user id before the activity reads
        // them, matching the seeded coach and client.
        VelratoAppBase.prefs.putLong(UserDetails.ACTING_FOR_CLIENT_ID, 11L)
        VelratoAppBase.prefs.putLong(UserDetails.USER_ID, 7L)
        val app = ApplicationProvider.getApplicationContext<VelratoAppBase>()
        // Uploads a 4x4 bitmap, blocks on the returned single for the image id and stores user 7
        // with that id, so the Me header has a profile image to load.
        InsertUser(User(7, profileImageId = app.component.imageUploaderInteractor().uploadImage(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)).toBlocking().value()), UserDataMapper()).execute()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        activity.tabs.getTabAt(HomeActivity.TAB_ME)!!.select()
        val image = activity.findViewById<ViewGroup>(R.id.home_me_header).getChildAt(0) as ImageView
        val deadline = System.currentTimeMillis() + 10_000
        // Image loading is asynchronous, so the loop waits until the header's first child
        // ImageView has a drawable.
        while (image.drawable == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertNotNull(image.drawable)
        activity.findViewById<View>(R.id.home_me_header).performClick()
        val profile = shadowOf(activity).nextStartedActivity
        assertEquals(UserProfileActivity::class.java.name, profile.component!!.className)
        // -1 is only the fallback for a missing extra, so a profile intent without the id fails
        // here with -1.
        assertEquals(7, profile.getIntExtra(UserProfileActivity.EXTRA_USER_ID, -1))

        activity.findViewById<View>(R.id.home_me_club).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CoachClubSwitcherActivity::class.java.name, started.intent.component!!.className)
        // The club tap starts the coach club switcher for a result, and its request code is
        // compared with 27.
        assertEquals(27, started.requestCode)
        activity.findViewById<View>(R.id.home_me_devices).performClick()
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.connection_card).isShown)

        val products = activity.findViewById<HomeMeProductsCard>(R.id.home_me_products)
        // This loop reuses the earlier deadline, so the products wait shares the ten seconds that
        // began before the image wait.
        while (products.adapter.items.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Only the seeded "10 class pass" credit of client 11 is expected.
        assertEquals(listOf("10 class pass"), products.adapter.items.map { it.name })
    }

    @Test
    fun switchClubOpensTheClubSwitcherAndExploreAndMyPlanRefreshesEnd() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.home_club_switcher).performClick()
        assertEquals(ClubSwitcherActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The same refresh check runs on the explore tab and then the my-plan tab.
        for (tab in listOf(HomeActivity.TAB_EXPLORE, HomeActivity.TAB_MY_PLAN)) {
            activity.tabs.getTabAt(tab)!!.select()
            ShadowLooper.idleMainLooper()
            val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.home_refresh)
            refresh.isRefreshing = true
            // The private listener field of SwipeRefreshLayout is read by reflection and called
            // directly, because setting isRefreshing does not notify the listener; the assertion
            // expects the tab's refresh handler to clear the spinner.
            ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(refresh, "mListener").onRefresh()
            assertFalse(refresh.isRefreshing)
        }
    }

    @Test
    fun aCoachsHomeTabShowsTheCoachCardsAndTheClientListWhoseTapShowsThatClientsCredits() {
        // The coach flag and user id 7 are stored before the activity is built, so the home tab
        // loads coach 7's seeded client list.
        VelratoAppBase.prefs.putBoolean(UserDetails.IS_COACH, true)
        VelratoAppBase.prefs.putLong(UserDetails.USER_ID, 7L)
        val first = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        val client = ArrayList<View>()
        // findViewsWithText appends matches into client, so the loop ends once any view shows "Ben
        // Client"; single() then throws if more than one view matched.
        while (client.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            first.findViewById<View>(R.id.coach_client_list).findViewsWithText(client, "Ben Client", View.FIND_VIEWS_WITH_TEXT)
        }
        client.single().performClick()
        // The assertions below read the cards of a second activity built after the client tap, not
        // those of the first one.
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val shown = cards(activity).let { c -> (0 until c.childCount).map { c.getChildAt(it) } }.takeLast(8)
        // The last eight home cards must be these four coach cards followed by four fragment
        // containers, in exactly this order.
        assertEquals(listOf("CoachUserProfileCard", "TipCard", "WorkoutsLibraryCard", "CoachProductsCard") + List(4) { "FragmentContainerView" }, shown.map { it.javaClass.simpleName })
        // Reaches into the sixth of those cards by fixed child indices; any change to that
        // layout's nesting breaks these casts.
        val account = (shown[5] as ViewGroup).getChildAt(0) as SwipeRefreshLayout
        val credits = (account.getChildAt(1) as ViewGroup).getChildAt(1) as velrato.android.virtuagym.presentation.widget.card.coach.product.ClubMemberProductCard
        while (credits.adapter.itemCount == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("10 class pass"), credits.adapter.items.map { it.name })
        // Adds a second credit row for client 11 directly in the store; it can only show after a
        // refresh fetches from the server again.
        store.table("client_credits").add(mutableMapOf("id" to 2, "client_id" to 11, "name" to "Sauna pass", "credits_left" to 3))
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(account, "mListener").onRefresh()
        // The refresh enqueues unique work named after the coach-selected-client sync type, and
        // exactly one work entry is expected under that name.
        assertEquals(1, WorkManager.getInstance(activity).getWorkInfosForUniqueWork(FitnessSyncWorkerType.COACH_SELECTED_CLIENT_SYNC.type).get().size)
        // A new ten-second deadline, since the earlier waits may have used up the first one.
        val reloaded = System.currentTimeMillis() + 10_000
        while (credits.adapter.itemCount < 2 && System.currentTimeMillis() < reloaded) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("10 class pass", "Sauna pass"), credits.adapter.items.map { it.name })
        // shown[4] is the first fragment container; its "Coach membership" view must be unique,
        // and tapping it opens the coach membership screen.
        ArrayList<View>().also { shown[4].findViewsWithText(it, "Coach membership", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        assertEquals(CoachMembershipActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun wifiMenuConnectsRegularAndProMembersToTheirMerakiNetwork() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The first click runs with the pro flag unset and the second with it set, so each click
        // adds its own network.
        shadowOf(activity).clickMenuItem(R.id.home_wifi)
        VelratoAppBase.prefs.putBoolean(UserDetails.IS_PRO, true)
        shadowOf(activity).clickMenuItem(R.id.home_wifi)
        val wifi = activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Configured SSIDs are stored wrapped in quotes, guest first and pro second, following the
        // click order; the latest toast holds the pro name without quotes.
        assertEquals(listOf("\"FitnessClubGuest\"", "\"FitnessClubPro\""), wifi.configuredNetworks.map { it.SSID })
        assertEquals("FitnessClubPro", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun exploreShowAllIsTrackedAndOpensTheOverview() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        activity.tabs.getTabAt(HomeActivity.TAB_EXPLORE)!!.select()
        // The explore fragment's refresh layout must hold exactly one ViewGroup child, whose
        // second child is cast to the challenge explore card.
        val refresh = (activity.supportFragmentManager.findFragmentById(activity.container.id) as HomeExploreFragment).refreshLayout
        val card = (0 until refresh.childCount).map { refresh.getChildAt(it) }.filterIsInstance<ViewGroup>().single().getChildAt(1) as ChallengeExploreCard
        // The log is cleared just before the click, so the check below sees only lines written by
        // the show-all tap.
        ShadowLog.clear()
        val showAll = ArrayList<View>().also { card.findViewsWithText(it, "Show all", View.FIND_VIEWS_WITH_TEXT) }.single()
        showAll.performClick()
        // Tracking is checked through log lines under the "Velrato" tag whose message mentions
        // "challenge".
        assertTrue(ShadowLog.getLogsForTag("Velrato").any { it.msg.contains("challenge") })
        assertEquals(ChallengeOverviewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun accountCardsShowTheTotalsAndOpenTheClubsApp() {
        VelratoAppBase.prefs.putLong(UserDetails.USER_ID, 7L)
        // Registers a launchable activity with the shadow package manager, so the fitness app card
        // finds a component to start.
        val app = ComponentName("velrato.virtuagym.client.android", "Main")
        shadowOf(ApplicationProvider.getApplicationContext<Context>().packageManager).apply {
            addActivityIfNotPresent(app)
            addIntentFilterForActivity(app, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val statistics = activity.findViewById<StatisticsCard>(R.id.statistics_card)
        val found = ArrayList<View>()
        val deadline = System.currentTimeMillis() + 10_000
        // Waits until the statistics card shows the seeded total_kcal value 1240. The seeded
        // fitness_points value 77 is then searched into the same list, and exactly two matches are
        // expected across both searches.
        while (found.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            statistics.findViewsWithText(found, "1240", View.FIND_VIEWS_WITH_TEXT)
        }
        statistics.findViewsWithText(found, "77", View.FIND_VIEWS_WITH_TEXT)
        assertEquals(2, found.size)

        activity.findViewById<FitnessAppCard>(R.id.fitness_app_card).findViewById<View>(R.id.card).performClick()
        // The started intent's component must equal the registered package and class exactly.
        assertEquals(app, shadowOf(activity).nextStartedActivity.component)
    }

    @Test
    fun challengeTilesOpenTheOverviewSearchingTheirNameAndItsDetailJoins() {
        // Sets the history feature preference before building; the home cards must then contain
        // exactly one challenge card.
        VelratoAppBase.prefs.putBoolean(ClubFeatures.FEATURE_PREFIX + "history", true)
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tiles = cards(activity).let { c -> (0 until c.childCount).map { c.getChildAt(it) } }.filterIsInstance<ChallengeCard>().single().tiles
        val deadline = System.currentTimeMillis() + 10_000
        // Waits for both seeded challenges; measure and layout run inside the loop, so view
        // holders exist as soon as the items arrive.
        while ((tiles.adapter?.itemCount ?: 0) < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            tiles.measure(0, 0)
            tiles.layout(0, 0, 2000, 400)
        }
        tiles.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The overview is built from the very intent the tile tap started, so the extras the tile
        // set reach it; only one list item is expected, although two challenges are seeded.
        val overview = buildActivity(ChallengeOverviewActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        while (overview.list.adapter == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(1, overview.list.adapter!!.itemCount)
        assertEquals(false, overview.refreshLayout.isRefreshing)
        overview.list.measure(0, 0)
        overview.list.layout(0, 0, 400, 2000)
        overview.list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = buildActivity(ChallengeDetailActivity::class.java, shadowOf(overview).nextStartedActivity).setup().get()
        // Waits until the leaderboard has at least count rows, lays it out and returns the first
        // count usernames; findViewHolderForAdapterPosition returns null for a position that is
        // not laid out, which the double-bang turns into a failure.
        fun rows(count: Int): List<String> {
            while ((detail.leaderboard.adapter?.itemCount ?: 0) < count && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            detail.leaderboard.measure(0, 0)
            detail.leaderboard.layout(0, 0, 400, 2000)
            return (0 until count).map { detail.leaderboard.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.username).text.toString() }
        }
        assertEquals(listOf("bob"), rows(1))
        detail.primaryButton.performClick()
        // Joining appends the signed-in user "ann" after "bob" and leaves the join button
        // disabled.
        assertEquals(listOf("bob", "ann"), rows(2))
        assertEquals(false, detail.primaryButton.isEnabled)
    }
}
