package velrato.android.virtuagym.presentation.screen.home.me.view.profile

import rx.subjects.PublishSubject
import javax.inject.Inject

/** Taps that open the profile picker; the event carries no payload. */
class ProfilePickerBus @Inject constructor() {

    /**
     * Shared by all instances; a PublishSubject drops taps made while nobody subscribes.
     */
    companion object {
        @JvmField
        val profilePickerClicked: PublishSubject<Any?> = PublishSubject.create()
    }
}
