/*
 * Loads one training by trainingId through the diary requester on an IO thread. It delivers either
 * the training or a network error to the view on the main thread. view, diaryRequester and
 * trainingId must all be set before getDiaryDetail is called.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.virtuagym.domain.api.diary.DiaryRequester
import velrato.android.virtuagym.domain.model.diary.DiaryTraining

/** Loads one training of the diary; pull to refresh (ListenerDispatcher's case 13) loads it again. */
class TrainingDetailsPresenter : ScreenPresenter() {

    interface View {
        fun showTraining(training: DiaryTraining)

        fun showNetworkError()
    }

    lateinit var view: View
    lateinit var diaryRequester: DiaryRequester

    var trainingId: Long = 0L

    private var subscription: Subscription? = null

    fun getDiaryDetail() {
        // Drops any earlier load first, so a repeated refresh cannot deliver an older result after
        // a newer one.
        subscription?.unsubscribe()
        subscription = diaryRequester.getDiaryDetail(trainingId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view.showTraining(it) }, { view.showNetworkError() })
    }

    fun onDestroy() {
        subscription?.unsubscribe()
    }
}
