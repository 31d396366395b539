/*
 * Wraps one ActivityInfo as an entry in the activity player's playlist.
 */
package velrato.android.ui.activity.presentation.screen.activity.player._page.model

import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo

class ActivityPlaylistItem(val activityInfo: ActivityInfo)
