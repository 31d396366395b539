package velrato.android.virtuagym.presentation.screen.diary.overview.view.list

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.virtuagym.domain.model.diary.DiaryTraining

/** The header of one day of the diary; day is the day's first second. */
data class DiaryDayHeaderItem(val day: Timestamp) : ListItem {
    /**
     * Equality by day lets selectDay build a fresh header to scroll to.
     */
    override fun getViewType(): Int = DiaryAdapter.TYPE_HEADER
}

data class DiaryTrainingItem(val training: DiaryTraining) : ListItem {
    /**
     * This view type routes the row to DiaryTrainingDelegateAdapter.
     */
    override fun getViewType(): Int = DiaryAdapter.TYPE_TRAINING
}

/** A day without trainings; day is the day's first second. */
data class DiaryDayEmptyItem(val day: Timestamp) : ListItem {
    override fun getViewType(): Int = DiaryAdapter.TYPE_EMPTY
}
