/*
 * Exposes a process-wide PublishSubject of tapped group rows as a static Java field. Subscribers
 * receive only taps made after they subscribe.
 */
package velrato.android.virtuagym.presentation.screen.socialsearch._page.group

import rx.subjects.PublishSubject
import velrato.android.virtuagym.presentation.screen.socialsearch._page.group.model.SearchGroupsItem

class SearchGroupsBus {

    companion object {
        @JvmField
        val itemClicks: PublishSubject<SearchGroupsItem> = PublishSubject.create()
    }
}
