/*
 * Supplies the social search pager with exactly two pages. Position 0 is a member search and
 * position 1 is a group search, filtered by the flag passed from the activity. getItem and
 * getPageTitle use the same position mapping, so each tab title matches its fragment. Any position
 * other than 0 or 1 falls back to the groups page.
 */
package velrato.android.virtuagym.presentation.screen.socialsearch.view

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import velrato.android.virtuagym.presentation.screen.socialsearch._page.group.view.SearchGroupsFragment
import velrato.android.virtuagym.presentation.screen.socialsearch._page.user.view.SearchUsersFragment
import velrato.android.virtuagym.pro.kaisacoaching.R

/**
 * The manager is asserted non-null, so passing null throws while the adapter is being built.
 */
class SocialSearchPageAdapter(val context: Context, manager: FragmentManager?, val showOnlyGroupsAllowedToPost: Boolean) : FragmentStatePagerAdapter(manager!!) {

    override fun getItem(position: Int): Fragment {
        val fragment: Fragment

        when (position) {
            0 -> {
                fragment = SearchUsersFragment.newInstance(false, false)
            }
            1 -> {
                // Only the groups page receives the posting filter, and the members page ignores
                // it.
                fragment = SearchGroupsFragment.newInstance(showOnlyGroupsAllowedToPost)
            }
            else -> {
                // This branch is reached only for positions outside 0 and 1, which getCount's
                // value of 2 rules out for normal paging.
                fragment = SearchGroupsFragment.newInstance(showOnlyGroupsAllowedToPost)
            }
        }

        return fragment
    }

    override fun getCount(): Int {
        return 2
    }

    /**
     * The titles mirror getItem: 0 gives "members", while 1 and any other position give "groups".
     */
    override fun getPageTitle(position: Int): CharSequence {
        val pageTitleText: String

        when (position) {
            0 -> {
                pageTitleText = context.getResources().getString(R.string.members)
            }
            1 -> {
                pageTitleText = context.getResources().getString(R.string.groups)
            }
            else -> {
                pageTitleText = context.getResources().getString(R.string.groups)
            }
        }

        return pageTitleText
    }
}
