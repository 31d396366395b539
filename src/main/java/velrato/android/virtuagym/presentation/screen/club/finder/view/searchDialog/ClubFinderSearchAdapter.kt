/*
 * Shows each ClubFinderSearchService as a CheckBox row. Every row shares the single changes
 * subject, so all toggles reach whoever subscribes to it. services is replaced from outside, which
 * must then notify the adapter.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog

import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import rx.subjects.PublishSubject

/** The filter's services, one check box each. */
class ClubFinderSearchAdapter(
    val changes: PublishSubject<ClubFinderSearchServiceItemViewHolder.ServiceCheckChanged>
) : RecyclerView.Adapter<ClubFinderSearchServiceItemViewHolder>() {

    var services: List<ClubFinderSearchService> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ClubFinderSearchServiceItemViewHolder(CheckBox(parent.context), changes)

    override fun onBindViewHolder(holder: ClubFinderSearchServiceItemViewHolder, position: Int) {
        holder.bind(services[position])
    }

    override fun getItemCount(): Int = services.size
}
