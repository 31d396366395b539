/*
 * One process-wide subject for user row taps; no instance is needed, and the companion field is
 * reachable from Java.
 */
package velrato.android.virtuagym.presentation.screen.userlist

import rx.subjects.PublishSubject
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItem

class UserListBus {

    companion object {
        @JvmField
        val itemClicks: PublishSubject<UserListItem> = PublishSubject.create()
    }
}
