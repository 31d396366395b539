package velrato.android.activity_core.domain.model.activityeditabledata

import velrato.android.activity_core.domain.model.activity.Activity
import java.io.Serializable

/** The activity that an editor or the activity browser hands on for editing. */
class ActivityEditableData(val activity: Activity) : Serializable
