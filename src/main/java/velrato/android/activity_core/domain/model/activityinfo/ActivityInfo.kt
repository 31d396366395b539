package velrato.android.activity_core.domain.model.activityinfo

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition

/** An activity together with its definition; activity is null for a definition not logged yet. */
class ActivityInfo(val activityDefinition: ActivityDefinition, val activity: Activity?)
