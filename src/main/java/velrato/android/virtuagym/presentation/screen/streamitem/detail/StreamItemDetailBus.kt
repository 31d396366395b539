package velrato.android.virtuagym.presentation.screen.streamitem.detail

import rx.subjects.PublishSubject
import javax.inject.Inject

/** Clicks in the stream item detail rows that the screen handles: a tap on a comment author's avatar or name sends the author's user id. */
class StreamItemDetailBus @Inject constructor() {

    /**
     * Always emits on the avatar subject, whichever row part was tapped.
     */
    fun openUserProfile(userId: Int) {
        sUserImageClickedObservable.onNext(userId)
    }

    /**
     * The subjects live in the companion, so every instance shares them.
     */
    companion object {
        val sUserImageClickedObservable: PublishSubject<Int> = PublishSubject.create()
        val sUserNameClickedObservable: PublishSubject<Int> = PublishSubject.create()
    }
}
