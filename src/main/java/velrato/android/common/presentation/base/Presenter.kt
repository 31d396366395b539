package velrato.android.common.presentation.base

/**
 * Base of the app's presenters; each presenter holds its own view and subscriptions.
 */
open class Presenter
