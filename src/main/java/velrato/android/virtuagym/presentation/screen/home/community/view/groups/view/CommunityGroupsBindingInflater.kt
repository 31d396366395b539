package velrato.android.virtuagym.presentation.screen.home.community.view.groups.view

import android.view.LayoutInflater
import android.view.ViewGroup

import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.virtuagym.client.android.databinding.ViewHolderHomeCommunityGroupsBinding

/**
 * Inflates the community groups view holder layout with [parent] and binds it.
 */
class CommunityGroupsBindingInflater(
	private val parent: ViewGroup
) : Function0<ViewHolderHomeCommunityGroupsBinding> {

	/**
	 * Always false, so the view is only returned for the caller to add.
	 */
	private val attachToParent = false

	/**
	 * Inflates against parent so its layout params are built, but never attaches here.
	 */
	override operator fun invoke(): ViewHolderHomeCommunityGroupsBinding {
		// Inflate layout view_holder_home_community_groups
		val view = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_home_community_groups,
				parent,
				false)
		// Attach to the parent only when requested
		if (attachToParent) {
			// Skipped while attachToParent stays false, which keeps the view free for a
			// RecyclerView.
			parent.addView(view)
		}
		// bind finds the child views by id in the inflated root, so a layout without one of them
		// fails here.
		return ViewHolderHomeCommunityGroupsBinding.bind(view)
	}
}
