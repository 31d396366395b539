package velrato.android.virtuagym.presentation.screen.streamitem.detail.presenter

import rx.functions.Action1

/** Opens the profile of the user whose avatar (source 0) or name (source 1) was tapped. */
class UserClickAction(
    private val presenter: StreamItemDetailPresenter,
    val source: Int
) : Action1<Int> {

    /**
     * The source is not read, so both sources open the same profile.
     */
    override fun call(userId: Int) {
        presenter.openUserProfile(userId)
    }
}
