package velrato.android.ui.activity.presentation.screen.activity.diary.day.model

import velrato.android.common.presentation.adapter.ListItem
import javax.inject.Inject

/** Puts linked activities (a superset) into one list item: an item linked to the next one starts or continues a group, which ends with the first item that is not; other items stay as they are. */
class LinkedActivitiesListItemGrouper @Inject constructor() {

    /** An item that may be linked to the item after it. */
    interface Linkable {
        fun isLinkedToNext(): Boolean
    }

    /**
     * Example, with L for linked to next: [A(L), B(L), C, D] gives [createLinkedItem([A, B, C]),
     * D]. Items that are not Linkable never start a group but do end one. Within the loop a group
     * always ends with at least two items, so createLinkedItem is always used there. Only a list
     * that ends in a single linked item keeps that item alone.
     */
    fun groupLinkedActivities(items: List<ListItem>, createLinkedItem: (List<*>) -> ListItem): List<ListItem> {
        val grouped = ArrayList<ListItem>()
        var group = ArrayList<ListItem>()
        for (item in items) {
            if (group.isNotEmpty() || (item as? Linkable)?.isLinkedToNext() == true) {
                group.add(item)
                if ((item as? Linkable)?.isLinkedToNext() != true) {
                    grouped.add(if (group.size > 1) createLinkedItem(group) else group[0])
                    // A new list, so the list handed to createLinkedItem is never changed
                    // afterwards.
                    group = ArrayList()
                }
            } else {
                grouped.add(item)
            }
        }
        // A group still open at the end of the list is emitted too.
        if (group.isNotEmpty()) grouped.add(if (group.size > 1) createLinkedItem(group) else group[0])
        return grouped
    }
}
