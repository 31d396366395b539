package velrato.android.virtuagym.presentation.base

import velrato.android.logging.Logger

/** Follows the in-app review of one screen. */
class ReviewDialogPresenter {

    var isReviewCompleted: Boolean = false
        private set

    /** The review flow has finished (whatever its outcome); the caller stores the done flag. */
    fun onReviewCompleted() {
        isReviewCompleted = true
        Logger.log("REVIEW : review flow completed")
    }
}
