/*
 * Builds the activity player's playlist. activityInfoSingles makes one deferred lookup per
 * activity, and retrievePlaylist zips them, in the order of the activities, through
 * MultiTypeCallback case 1 into a single result.
 */
package velrato.android.ui.activity.presentation.screen.activity.player.model

import androidx.camera.camera2.internal.compat.workaround.MultiTypeCallback
import rx.Single
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionRepository
import velrato.android.activity_core.domain.db.activitydefinition.ActivityQueryBuilder
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import javax.inject.Inject

/** Retrieves the player's playlist: one ActivityInfo per activity, each looked up by its definition. */
class ActivityPlayerRetrieveInteractor @Inject constructor() {

    @Inject
    lateinit var activityDefinitionRepository: ActivityDefinitionRepository

    /**
     * Set when the lookups are built, not when they run.
     */
    var queryStartTime: Long = 0L

    fun activityInfoSingles(activities: List<Activity>): List<Single<ActivityInfo>> {
        queryStartTime = System.currentTimeMillis()
        return activities.map { activity ->
            Single.fromCallable {
                val query = ActivityQueryBuilder(ActivityQueryBuilder.ResultType.ACTIVITY_DEFINITION).also {
                    // The definition id is narrowed to Int for the query.
                    it.activityDefinitionIds = listOf(activity.activityDefinitionId.toInt())
                }
                // first() throws when no definition matches, which fails that Single and so the
                // zipped playlist.
                ActivityInfo(activityDefinitionRepository.find(query).first(), activity)
            }
        }
    }

    /**
     * The zip result is untyped, so the cast to a list of ActivityInfo is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    fun retrievePlaylist(activities: List<Activity>): Single<List<ActivityInfo>> =
        Single.zip(activityInfoSingles(activities), MultiTypeCallback(this, 1)) as Single<List<ActivityInfo>>
}
