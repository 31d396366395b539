package velrato.android.common.presentation.base

open class ScreenPresenter : Presenter()
