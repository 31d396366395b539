/*
 * Binds one ClubFinderSearchService to its CheckBox and reports each user toggle as
 * ServiceCheckChanged with the row's adapter position.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog

import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import rx.subjects.PublishSubject

/** One service row of the filter; a change of its box goes out as ServiceCheckChanged. */
class ClubFinderSearchServiceItemViewHolder(
    val checkBox: CheckBox,
    val changes: PublishSubject<ServiceCheckChanged>
) : RecyclerView.ViewHolder(checkBox) {

    class ServiceCheckChanged(val position: Int, val checked: Boolean)

    fun bind(service: ClubFinderSearchService) {
        /**
         * Clearing the listener first keeps the isChecked write below from emitting a change while
         * a recycled row is rebound.
         */
        checkBox.setOnCheckedChangeListener(null)
        checkBox.text = service.name
        checkBox.isChecked = service.checked
        checkBox.setOnCheckedChangeListener { _, checked ->
            changes.onNext(ServiceCheckChanged(bindingAdapterPosition, checked))
        }
    }
}
