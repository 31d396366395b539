/*
 * Tracks whether the activity video plays and whether the last pause came from the user, and
 * forwards each change to its View.
 */
package velrato.android.ui.activity.presentation.widget.video.activity.presenter

import velrato.android.common.presentation.base.Presenter
import velrato.android.logging.Logger

class ActivityVideoPresenter(val view: View) : Presenter() {

    interface View {
        fun startVideo()
        fun pauseVideo()
    }

    var isPlaying: Boolean = false
        private set
    var isPausedByUser: Boolean = false
        private set

    fun play() {
        isPlaying = true
        isPausedByUser = false
        view.startVideo()
    }

    /**
     * byUser lets a later check tell a user pause from any other pause; play clears the flag
     * again.
     */
    fun pause(byUser: Boolean) {
        isPlaying = false
        isPausedByUser = byUser
        view.pauseVideo()
    }

    fun log(message: String) {
        Logger.log("ActivityVideo: $message")
    }
}
