/*
 * Makes the workouts library card clickable as soon as it is built, routing taps to a
 * ViewClickDispatcher with case 16, and has the view component fill its presenter through
 * injectWorkoutsLibraryCard.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.clubworkouts.view

import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.ViewClickDispatcher
import android.content.Context
import android.util.AttributeSet
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.widget.card.coach.clubworkouts.presenter.WorkoutsLibraryCardPresenter

/** The coach's workouts library card; its click (ViewClickDispatcher case 16) opens the workout overview. */
class WorkoutsLibraryCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs) {

    /**
     * lateinit: reading it before inject() has filled it throws.
     */
    lateinit var presenter: WorkoutsLibraryCardPresenter

    init {
        setOnClickListener(ViewClickDispatcher(this, 16))
    }

    override fun inject() {
        Injector.viewComponent(this).injectWorkoutsLibraryCard(this)
    }
}
