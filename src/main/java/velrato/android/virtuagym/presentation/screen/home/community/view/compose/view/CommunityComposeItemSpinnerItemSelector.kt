/*
 * Forwards each spinner selection's position to the compose row's holder, which decides what to do
 * with it; clearing the selection does nothing.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view.compose.view

import android.view.View
import android.widget.AdapterView

/** Hands the compose row's spinner selection to its view holder. */
class CommunityComposeItemSpinnerItemSelector(
    private val target: CommunityComposeItemDelegateAdapter.CommunityComposeItemViewHolder
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        target.onOptionSelected(position)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
