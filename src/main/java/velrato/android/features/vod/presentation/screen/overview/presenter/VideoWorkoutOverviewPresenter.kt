package velrato.android.features.vod.presentation.screen.overview.presenter

import javax.inject.Inject

/** The video workout overview; its view is told of every scroll of the overview's content. */
class VideoWorkoutOverviewPresenter @Inject constructor() {

    /**
     * The view receives every scroll of the overview's content.
     */
    interface View {
        fun onContentScrolled()
    }

    /**
     * Unset until onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var view: View

    fun onCreate(view: View) {
        this.view = view
    }
}
