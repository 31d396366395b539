package velrato.android.ui.activity.presentation.widget.activity.history

import javax.inject.Inject

/** Reads an activity's history for the detail screen's history tab. */
class ActivityHistoryInteractor @Inject constructor()
