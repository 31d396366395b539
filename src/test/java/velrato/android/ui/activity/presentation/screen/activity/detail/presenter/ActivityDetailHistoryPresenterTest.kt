package velrato.android.ui.activity.presentation.screen.activity.detail.presenter

import android.app.Activity
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import velrato.android.common.VelratoAppBase
import velrato.android.ui.activity.presentation.screen.activity.detail.model.ActivityHistoryFilterType
import velrato.android.ui.activity.presentation.screen.activity.history.view.ActivityHistoryBus
import velrato.android.ui.activity.presentation.screen.activity.history.view.graph.ActivityHistoryGraphItemViewHolder
import velrato.android.ui.activity.presentation.screen.activity.history.view.list.ActivityHistoryListItemViewHolder
import velrato.android.ui.activity.presentation.widget.musclegroup.view.RotatingSelectMuscleGroupView
import velrato.android.ui.activity.presentation.widget.video.activity.view.ActivityVideoView

/** The detail screen's joins: its history presenter and tap bus, the muscle figure and the video. */
@RunWith(RobolectricTestRunner::class)
class ActivityDetailHistoryPresenterTest {

    @Test
    fun historyPresenterHoldersFiltersMuscleFigureAndVideo() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val component = (activity.application as VelratoAppBase).component
        val presenter = component.activityDetailHistoryPresenter(activity)
        assertSame(activity, presenter.navigator.activity)

        val graphHolder = ActivityHistoryGraphItemViewHolder(View(activity)).also { component.inject(it) }
        val listHolder = ActivityHistoryListItemViewHolder(View(activity)).also { component.inject(it) }
        assertSame(graphHolder.activityHistoryBus, listHolder.activityHistoryBus)
        val taps = ArrayList<Int>()
        ActivityHistoryBus.listItemClicked.subscribe { taps.add(it.position) }
        ActivityHistoryBus.listItemClicked.onNext(ActivityHistoryListItemViewHolder.ListItemClicked(3))
        assertEquals(listOf(3), taps)

        assertEquals(
            listOf("Duration", "Max weight", "Max seconds", "Max reps"),
            ActivityHistoryFilterType.values().map { activity.getString(it.nameId) }
        )

        val muscles = RotatingSelectMuscleGroupView(activity)
        assertEquals(View.VISIBLE to View.GONE, muscles.frontSide.visibility to muscles.backSide.visibility)
        muscles.presenter.view.showBackSide()
        assertEquals(View.GONE to View.VISIBLE, muscles.frontSide.visibility to muscles.backSide.visibility)

        val video = ActivityVideoView(activity)
        video.presenter.play()
        video.presenter.pause(true)
        assertEquals(false to true, video.presenter.isPlaying to video.presenter.isPausedByUser)
    }
}
