/*
 * Makes the coach profile card clickable as soon as it is built, routing taps to a
 * ViewClickDispatcher with case 15, and has the view component fill its presenter through
 * injectCoachUserProfileCard.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.accountheaderuserprofile.view

import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.ViewClickDispatcher
import android.content.Context
import android.util.AttributeSet
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.widget.card.coach.accountheaderuserprofile.presenter.CoachUserProfileCardPresenter

/** The coach's profile card; its click (ViewClickDispatcher case 15) opens the profile picker. */
class CoachUserProfileCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs) {

    /**
     * lateinit: reading it before inject() has filled it throws.
     */
    lateinit var presenter: CoachUserProfileCardPresenter

    init {
        setOnClickListener(ViewClickDispatcher(this, 15))
    }

    override fun inject() {
        Injector.viewComponent(this).injectCoachUserProfileCard(this)
    }
}
