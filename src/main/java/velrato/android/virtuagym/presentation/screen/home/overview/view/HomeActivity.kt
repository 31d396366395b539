/*
 * Runs the home screen. onCreate builds the presenter chain, wires itself as the view, fills the
 * tab bar and shows the first tab. Selecting a tab replaces the single fragment in the container
 * with one built by createTab from the position. The FAB lists NavigationItems whose clicks start
 * the habits screen or select the community tab, and the wifi menu item goes through the
 * presenter. Between onResume and onPause the activity listens to ProfilePickerBus and opens the
 * user's own profile.
 */
package velrato.android.virtuagym.presentation.screen.home.overview.view

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.camera.camera2.internal.compat.workaround.MultiTypeCallback
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import rx.Subscription
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.virtuagym.domain.wifi.WifiConnectInteractor
import velrato.android.virtuagym.presentation.screen.home.overview.presenter.HomePresenter
import velrato.android.virtuagym.presentation.screen.home.overview.presenter.MerakiInteractor
import velrato.android.features.habits.presentation.screen.history.view.HabitsOverviewActivity
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity
import velrato.android.virtuagym.presentation.screen.home.overview.model.NavigationItem
import velrato.android.virtuagym.presentation.widget.navigationfab.BrandAwareNavigationFab
import velrato.android.virtuagym.presentation.widget.navigationfab.NavigationFabItemHolder
import velrato.android.virtuagym.presentation.screen.home.community.view.HomeCommunityScreen
import velrato.android.virtuagym.presentation.screen.home.custom.view.CustomHomeScreenFragment
import velrato.android.virtuagym.presentation.screen.home.explore.view.HomeExploreFragment
import velrato.android.virtuagym.presentation.screen.home.me.view.profile.ProfilePickerBus
import velrato.android.virtuagym.presentation.screen.home.myplan.view.HomeMyPlanFragment
import velrato.android.virtuagym.presentation.screen.streamitem.detail.FitnessImageInteractor
import velrato.android.virtuagym.pro.kaisacoaching.R

/** The home screen, the app's launcher: one tab per home part (the custom home with the home cards, explore, my plan, community) and the navigation FAB. */
class HomeActivity : FitnessBaseActivity(), NavigationFabItemHolder.Listener, HomePresenter.View {

    lateinit var tabs: TabLayout
    lateinit var container: FrameLayout
    lateinit var navigationFab: BrandAwareNavigationFab
    lateinit var presenter: HomePresenter
    private var profilePicks: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast needs the application to be a VelratoAppBase, or it throws ClassCastException.
        val component = (application as VelratoAppBase).component
        presenter = HomePresenter(MerakiInteractor(component.userDetails, component.resourceRetriever, WifiConnectInteractor(this)))
        presenter.view = this
        // Set after the view; until then connectToMerakiWifi does nothing.
        presenter.merakiWifiCallback = MultiTypeCallback(presenter, 20)
        setContentView(R.layout.activity_home)
        tabs = findViewById(R.id.home_tabs)
        container = findViewById(R.id.home_container)
        navigationFab = findViewById(R.id.navigation_fab)
        navigationFab.attachToGroup(findViewById(R.id.home_root), resources.getDimensionPixelSize(R.dimen.home_navigation_item_height))
        // Each FAB click builds a fresh item list and passes this activity as the listener for
        // onFabClicked and onItemClicked.
        navigationFab.setOnClickListener { navigationFab.showItems(navigationItems(), this) }

        // Tabs are added in TAB_TITLES order, so a tab's position equals its TAB_ constant.
        // TabLayout selects the first added tab before the listener below exists, so no
        // onTabSelected fires for it.
        TAB_TITLES.forEach { tabs.addTab(tabs.newTab().setText(it)) }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // That is why showTab is called here on a fresh start. After recreation the fragment
        // manager restores the tab fragment itself, and showing the tab again would replace the
        // restored fragment.
        if (savedInstanceState == null) {
            showTab(TAB_HOME)
        }
    }

    override fun onResume() {
        super.onResume()
        val component = (application as VelratoAppBase).component
        // Subscribes on each resume. Every tap then opens the own profile, with the stored user id
        // narrowed to Int.
        profilePicks = ProfilePickerBus.profilePickerClicked.subscribe { component.navigator(this).openUserProfile(component.userDetails.getUserId().toInt()) }
    }

    override fun onPause() {
        // Dropped on pause, and the subject does not replay, so taps made while paused are lost.
        profilePicks?.unsubscribe()
        super.onPause()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(0, R.id.home_wifi, 0, R.string.home_wifi)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the wifi item is handled here; any other item goes to the superclass.
        if (item.itemId != R.id.home_wifi) return super.onOptionsItemSelected(item)
        presenter.connectToMerakiWifi(item.itemId)
        return true
    }

    /**
     * Both success and failure toast just the ssid.
     */
    override fun showWifiConnected(ssid: String) {
        Toast.makeText(this, ssid, Toast.LENGTH_SHORT).show()
    }

    override fun showWifiConnectionFailed(ssid: String) {
        Toast.makeText(this, ssid, Toast.LENGTH_SHORT).show()
    }

    fun showTab(position: Int) {
        // Tagged by position, for example home_tab_2 for my plan. commitNow runs the swap before
        // returning, so the new fragment is attached when showTab ends.
        supportFragmentManager.beginTransaction()
            .replace(R.id.home_container, createTab(position), TAB_TAG + position)
            .commitNow()
    }

    fun navigationItems() = arrayListOf(
        NavigationItem(R.drawable.ic_habit_steps, R.string.home_open_habits, NavigationItem.FeatureName.HABITS, AnalyticsScreen.HABITS_OVERVIEW),
        NavigationItem(R.drawable.ic_comment_menu, R.string.home_tab_community, NavigationItem.FeatureName.SOCIAL_SEARCH, AnalyticsScreen.SOCIAL_SEARCH)
    )

    override fun onFabClicked() {
        navigationFab.clearAnimation()
        // Stops any running animation, then turns the FAB from 135 degrees back to 0 and drops its
        // tint.
        navigationFab.startRotation(135f, 0f)
        navigationFab.animateTint(false)
    }

    override fun onItemClicked(item: NavigationItem) {
        when (item.featureName) {
            NavigationItem.FeatureName.HABITS -> startActivity(Intent(this, HabitsOverviewActivity::class.java))
            // Selecting the tab fires onTabSelected, which shows the community fragment. If that
            // tab is already selected nothing changes, since onTabReselected is empty.
            NavigationItem.FeatureName.SOCIAL_SEARCH -> tabs.getTabAt(TAB_COMMUNITY)!!.select()
        }
    }

    /**
     * TAB_HOME and any unknown position fall through to the custom home screen.
     */
    private fun createTab(position: Int): Fragment = when (position) {
        TAB_EXPLORE -> HomeExploreFragment()
        TAB_MY_PLAN -> HomeMyPlanFragment()
        TAB_COMMUNITY -> HomeCommunityFragment()
        TAB_ME -> HomeMeFragment()
        else -> CustomHomeScreenFragment()
    }

    /** The community tab: its compose screen. */
    class HomeCommunityFragment : Fragment() {
        override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?) =
            ComposeView(requireContext()).apply {
                // The cast requires this fragment to be hosted by HomeActivity.
                val activity = requireActivity() as HomeActivity
                val imageInteractor = FitnessImageInteractor()
                setContent {
                    // The camera permission flag is fixed to false. Picking the camera option
                    // starts a capture on the shared interactor with REQUEST_TAKE_PICTURE.
                    HomeCommunityScreen(activity, imageInteractor, isCameraPermissionDenied = false, onCameraOptionPicked = {
                        imageInteractor.takePicture(activity, REQUEST_TAKE_PICTURE)
                    })
                }
            }
    }

    /** The me tab: header, club row, devices row and the products card. */
    class HomeMeFragment : Fragment(R.layout.home_me_tab)

    /**
     * The TAB_ values must match the order of TAB_TITLES, since positions are used both to build
     * tabs and to select them.
     */
    companion object {
        const val TAB_HOME = 0
        const val TAB_EXPLORE = 1
        const val TAB_MY_PLAN = 2
        const val TAB_COMMUNITY = 3
        const val TAB_ME = 4
        const val TAB_TAG = "home_tab_"
        const val REQUEST_TAKE_PICTURE = 41
        private val TAB_TITLES = listOf(R.string.home_tab_home, R.string.home_tab_explore, R.string.home_tab_my_plan, R.string.home_tab_community, R.string.home_tab_me)
    }
}
