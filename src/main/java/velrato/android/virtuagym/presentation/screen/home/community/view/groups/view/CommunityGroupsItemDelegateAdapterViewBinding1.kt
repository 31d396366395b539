package velrato.android.virtuagym.presentation.screen.home.community.view.groups.view

import android.view.LayoutInflater
import android.view.ViewGroup

import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.virtuagym.client.android.databinding.ViewHolderHomeCommunityGroupsBinding

/**
 * Inflates the community groups view holder layout with [group] as parent and binds it.
 */
class CommunityGroupsItemDelegateAdapterViewBinding1(
	private val group: ViewGroup
) : Function0<ViewHolderHomeCommunityGroupsBinding> {

	/**
	 * Always false, so the view is only returned for the caller to add.
	 */
	private val attachToParent = false

	/**
	 * Inflates against group so its layout params are built, but never attaches here.
	 */
	override operator fun invoke(): ViewHolderHomeCommunityGroupsBinding {
		// Inflate layout view_holder_home_community_groups
		val view = LayoutInflater.from(group.context).inflate(R.layout.view_holder_home_community_groups,
				group,
				false)
		// Attach to the parent only when requested
		if (attachToParent) {
			// Skipped while attachToParent stays false, which keeps the view free for a
			// RecyclerView.
			group.addView(view)
		}
		return ViewHolderHomeCommunityGroupsBinding.bind(view)
	}
}
