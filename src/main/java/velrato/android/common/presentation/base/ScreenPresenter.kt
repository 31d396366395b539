package velrato.android.common.presentation.base

/** Base of the presenters that drive a whole screen. */
open class ScreenPresenter : Presenter()
