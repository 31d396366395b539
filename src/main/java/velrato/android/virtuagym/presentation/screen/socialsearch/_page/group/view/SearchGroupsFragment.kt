/*
 * Shows group search results in a RecyclerView backed by SearchGroupsItemAdapter. Once the view
 * exists, the presenter is injected and asked for page 1. Each downward scroll that reaches the
 * end asks for the next page. The shared query subject is fed into a MultiTypeCallback built with
 * the presenter and 25 until the view is destroyed. addResults and clearResults are the
 * presenter's way back in.
 */
package velrato.android.virtuagym.presentation.screen.socialsearch._page.group.view

import androidx.camera.camera2.internal.compat.workaround.MultiTypeCallback
import rx.Subscription
import velrato.android.virtuagym.presentation.screen.socialsearch.SocialSearchBus
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.socialsearch._page.group.model.SearchGroupsItem
import velrato.android.virtuagym.presentation.screen.socialsearch._page.group.presenter.SearchGroupsPresenter
import velrato.virtuagym.client.android.databinding.FragmentSocialSearchBinding

/** The groups page of the social search: the first page of all groups, then the query's. */
class SearchGroupsFragment : Fragment(), SearchGroupsPresenter.View {

    /**
     * Set by injection in onViewCreated; any earlier use throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: SearchGroupsPresenter

    lateinit var binding: FragmentSocialSearchBinding

    private var querySubscription: Subscription? = null

    val adapter = SearchGroupsItemAdapter()

    /**
     * requireArguments throws IllegalStateException if the fragment was not created with
     * arguments. newInstance stores the flag under the key read here.
     */
    val showOnlyGroupsAllowedToPost: Boolean
        get() = requireArguments().getBoolean(ARG_SHOW_ONLY_GROUPS_ALLOWED_TO_POST)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSocialSearchBinding.inflate(inflater)
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must precede every presenter use below.
        Injector.component(requireActivity()).inject(this)
        presenter.loadPage(1)
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Fires only on downward scroll once the list cannot scroll further down. For
                // example, at the end after page 2 has loaded, it requests page 3.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) presenter.loadPage(presenter.page + 1)
            }
        })
        // BehaviorSubject hands a new subscriber its latest query at once, so a query typed before
        // this page existed still arrives.
        querySubscription = SocialSearchBus.searchQuerySubject.subscribe(MultiTypeCallback(presenter, 25))
    }

    override fun onDestroyView() {
        // Stops the subject from calling in after the view is gone. A new view subscribes again in
        // onViewCreated.
        querySubscription?.unsubscribe()
        super.onDestroyView()
    }

    override fun clearResults() {
        adapter.clear()
    }

    override fun addResults(items: List<SearchGroupsItem>) {
        binding.loader.visibility = View.GONE
        adapter.addItems(items)
        // Decided after appending, so an empty first page shows noContent. A later empty page
        // keeps it hidden while earlier rows remain.
        binding.noContent.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    companion object {
        private const val ARG_SHOW_ONLY_GROUPS_ALLOWED_TO_POST = "show_only_groups_allowed_to_post"

        fun newInstance(showOnlyGroupsAllowedToPost: Boolean): SearchGroupsFragment = SearchGroupsFragment().apply {
            arguments = Bundle().apply { putBoolean(ARG_SHOW_ONLY_GROUPS_ALLOWED_TO_POST, showOnlyGroupsAllowedToPost) }
        }
    }
}
