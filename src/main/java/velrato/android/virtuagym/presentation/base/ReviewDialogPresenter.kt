package velrato.android.virtuagym.presentation.base

import velrato.android.logging.Logger

class ReviewDialogPresenter {

    /**
     * Only this class sets it, and only to true; nothing here sets it back to false.
     */
    var isReviewCompleted: Boolean = false
        private set

    /** The review flow has finished (whatever its outcome); the caller stores the done flag. */
    fun onReviewCompleted() {
        isReviewCompleted = true
        Logger.log("REVIEW : review flow completed")
    }
}
