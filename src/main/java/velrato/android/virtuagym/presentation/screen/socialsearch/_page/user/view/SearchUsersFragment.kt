/*
 * Shows member search results in a RecyclerView of plain TextViews. The rows live in the
 * fragment's own items list, and the anonymous adapter is notified on every change. After
 * injection it asks the presenter for page 1, then for the next page whenever a downward scroll
 * reaches the end. It feeds the shared query subject into a MultiTypeCallback built with the
 * presenter and 26 until the view is destroyed.
 */
package velrato.android.virtuagym.presentation.screen.socialsearch._page.user.view

import androidx.camera.camera2.internal.compat.workaround.MultiTypeCallback
import rx.Subscription
import velrato.android.virtuagym.presentation.screen.socialsearch.SocialSearchBus
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.socialsearch._page.user.presenter.SearchUsersPresenter
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItem
import velrato.android.virtuagym.presentation.screen.userlist.view.UserListItemViewHolder
import velrato.virtuagym.client.android.databinding.FragmentSocialSearchBinding

/** The members page of the social search: the first page of all members, then the query's. */
class SearchUsersFragment : Fragment(), SearchUsersPresenter.View {

    /**
     * Injected in onViewCreated; touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: SearchUsersPresenter

    lateinit var binding: FragmentSocialSearchBinding

    private var querySubscription: Subscription? = null

    /**
     * Owned here rather than by the adapter. Any change must be followed by a notify, or the
     * RecyclerView will read stale positions.
     */
    val items = ArrayList<UserListItem>()

    private val adapter = object : RecyclerView.Adapter<UserListItemViewHolder>() {
        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            UserListItemViewHolder(TextView(parent.context).apply { setPadding(32, 24, 32, 24) })

        override fun onBindViewHolder(holder: UserListItemViewHolder, position: Int) = holder.bind(items[position])
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSocialSearchBinding.inflate(inflater)
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Has to run before presenter.loadPage below.
        Injector.component(requireActivity()).inject(this)
        presenter.loadPage(1)
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Reacts only to downward scrolls at the very end. For example, after page 2 it
                // requests page 3.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) presenter.loadPage(presenter.page + 1)
            }
        })
        // BehaviorSubject delivers its latest query immediately on subscription.
        querySubscription = SocialSearchBus.searchQuerySubject.subscribe(MultiTypeCallback(presenter, 26))
    }

    override fun onDestroyView() {
        // Ends delivery into this fragment once its view is gone. onViewCreated subscribes again
        // for a new view.
        querySubscription?.unsubscribe()
        super.onDestroyView()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun clearResults() {
        items.clear()
        adapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun addResults(items: List<UserListItem>) {
        binding.loader.visibility = View.GONE
        this.items.addAll(items)
        adapter.notifyDataSetChanged()
        // Checked after appending, so only an empty list overall shows noContent.
        binding.noContent.visibility = if (this.items.isEmpty()) View.VISIBLE else View.GONE
    }

    companion object {
        fun newInstance(showFollowButton: Boolean, showOnlyFollowers: Boolean): SearchUsersFragment = SearchUsersFragment().apply {
            arguments = Bundle().apply {
                putBoolean("show_follow_button", showFollowButton)
                putBoolean("show_only_followers", showOnlyFollowers)
            }
        }
    }
}
