package velrato.android.virtuagym.presentation.screen.userlist

import rx.subjects.PublishSubject
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItem

/** Taps on users of a user list. */
class UserListBus {

    companion object {
        @JvmField
        val itemClicks: PublishSubject<UserListItem> = PublishSubject.create()
    }
}
