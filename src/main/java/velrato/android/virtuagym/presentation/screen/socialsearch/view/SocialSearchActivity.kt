/*
 * Hosts a two-page social search screen, members and groups, driven by a presenter and by static
 * Rx buses. Text typed in the search bar is pushed onto SocialSearchBus, and the page fragments
 * react to it. Item clicks on those pages come back through SearchGroupsBus and UserListBus only
 * while the activity is resumed. The presenter may finish the screen through finishWithResult.
 * Injection must run before any presenter access, and the presenter's view is attached last in
 * onCreate.
 */
package velrato.android.virtuagym.presentation.screen.socialsearch.view

import android.os.Bundle
import velrato.android.common.data.RxBus
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.extensions.addNavigationBarMargin
import velrato.android.common.extensions.addStatusBarPadding
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.search.SearchBar
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.socialsearch.SocialSearchBus
import velrato.android.virtuagym.presentation.screen.socialsearch._page.group.SearchGroupsBus
import velrato.android.virtuagym.presentation.screen.socialsearch._page.group.model.SearchGroupsItem
import velrato.android.virtuagym.presentation.screen.socialsearch.model.SocialSearchType
import velrato.android.virtuagym.presentation.screen.socialsearch.presenter.SocialSearchPresenter
import velrato.android.virtuagym.presentation.screen.userlist.UserListBus
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItem
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.ViewClickDispatcher
import velrato.virtuagym.client.android.databinding.ActivitySocialSearchBinding
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class SocialSearchActivity : BaseActivity(), SocialSearchPresenter.SocialSearchView {

    @Inject
    lateinit var presenter: SocialSearchPresenter
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivitySocialSearchBinding.inflate(layoutInflater) }

    /**
     * Every finish, including the one in finishWithResult, plays the slide-out-to-right exit
     * animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    /**
     * Defaults to false when the launching intent lacks the extra.
     */
    override val isStartedForResult: Boolean
        get() = intent.getBooleanExtra(EXTRA_IS_STARTED_FOR_RESULT, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Injection runs before any listener or lifecycle callback can touch presenter.
        Injector.component(this).inject(this)

        binding.searchBar.setOnQueryTextChangedListener(object : SearchBar.OnQueryTextChangedListener {
            override fun onQueryTextChanged(text: String?) {
                // Touching the injected bus fails fast when injection did not happen
                presenter.socialSearchBus
                // A null query is sent as an empty string, so subscribers always receive a
                // non-null value.
                SocialSearchBus.searchQuerySubject.onNext(text ?: "")
            }
        })

        setSupportActionBar(binding.toolbar)
        // The non-null assertion holds because the action bar was set on the line above.
        supportActionBar!!.setTitle(R.string.search)
        displayBackArrow(binding.toolbar)
        binding.toolbar.addStatusBarPadding()

        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        // When the extra is absent, this defaults to false and is forwarded to the groups page
        // only.
        val showOnlyGroupsAllowedToPost = intent.getBooleanExtra("extra_show_only_groups_allowed_to_post", false)
        binding.pager.adapter = SocialSearchPageAdapter(this, supportFragmentManager, showOnlyGroupsAllowedToPost)
        binding.tabLayout.setupWithViewPager(binding.pager)

        // The launching intent must carry this extra, since a null value fails the non-null cast.
        // A value other than MEMBER or GROUP leaves the pager on its default page.
        val selectedSearchType = intent.getSerializableExtra("extra_selected_tab") as SocialSearchType
        if (selectedSearchType == SocialSearchType.MEMBER) {
            // Index 0 is the members page and index 1 is the groups page, matching the adapter's
            // order.
            binding.pager.currentItem = 0
        } else if (selectedSearchType == SocialSearchType.GROUP) {
            binding.pager.currentItem = 1
        }

        binding.fab.setOnClickListener { presenter.onFabClicked() }
        findViewById<android.view.View>(R.id.location_toggle).setOnClickListener(ViewClickDispatcher(this, 7))
        binding.fab.addNavigationBarMargin()
        // The view is attached only after all UI wiring, so the presenter can call back into a
        // fully built screen.
        presenter.view = this
    }

    override fun onResume() {
        super.onResume()

        // Touching the injected buses fails fast when injection did not happen
        presenter.searchGroupsBus
        // Subscriptions are added on every resume and cleared in onPause, so clicks are routed to
        // the presenter only while the activity is in the foreground.
        presenter.subscriptions.add(RxBus.subscribe(SearchGroupsBus.itemClicks) { item: SearchGroupsItem -> presenter.onSearchGroupsItemClicked(item) })
        presenter.userListBus
        presenter.subscriptions.add(RxBus.subscribe(UserListBus.itemClicks) { item: UserListItem -> presenter.onUserListItemClicked(item) })

        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.SOCIAL_SEARCH)
    }

    override fun finishWithResult(resultCode: Int, item: String) {
        // The launching intent is reused as the result, so the caller gets back its original
        // extras plus the chosen item.
        val result = intent
        result.putExtra("extra_social_search_item", item)
        setResult(resultCode, result)
        finish()
    }

    override fun onPause() {
        super.onPause()

        // This pairs with the adds in onResume, so a later resume does not stack duplicate click
        // handlers.
        presenter.subscriptions.clear()
    }

    companion object {
        const val EXTRA_IS_STARTED_FOR_RESULT = "extra_is_started_for_result"
    }
}
