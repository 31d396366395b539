/*
 * Backs a screen showing an activity's history. It keeps a view and editable data that are
 * assigned from outside and may be null, and it gets its history interactor and navigator by field
 * injection. Its View contract accepts history items, a float value for a filter type, and the
 * index of the selected filter.
 */
package velrato.android.ui.activity.presentation.screen.activity.detail.presenter

import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.common.presentation.base.Presenter
import velrato.android.ui.activity.presentation.navigation.NavigatorActivityUI
import velrato.android.ui.activity.presentation.screen.activity.detail.model.ActivityHistoryFilterType
import velrato.android.ui.activity.presentation.widget.activity.history.ActivityHistoryInteractor
import javax.inject.Inject

class ActivityDetailHistoryPresenter @Inject constructor() : Presenter() {

    var view: ActivityDetailHistoryPresenter.View? = null
    var editableData: ActivityEditableData? = null

    /**
     * If this is read before injection has run, Kotlin throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var historyInteractor: ActivityHistoryInteractor

    @Inject
    lateinit var navigator: NavigatorActivityUI

    interface View {
        fun showHistoryItems(items: java.util.ArrayList<*>)
        fun showFilterValue(type: ActivityHistoryFilterType, value: Float)
        fun showSelectedFilter(index: Int)
    }
}
