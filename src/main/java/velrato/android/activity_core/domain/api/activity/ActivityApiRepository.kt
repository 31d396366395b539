/*
 * Wraps the activity API's three calls in Singles. Each call runs only when its Single is
 * subscribed, and it runs synchronously through execute. A failed or empty response becomes an
 * HttpError on the Single's error path.
 */
package velrato.android.activity_core.domain.api.activity

import retrofit2.Call
import rx.Single
import velrato.android.activity_core.domain.api.activity.jsonmodel.ActivityJsonModel
import velrato.android.activity_core.domain.api.activity.jsonmodel.ActivityPutBatchJsonModel
import velrato.android.activity_core.domain.api.activity.jsonmodel.ActivityPutJsonModel
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.data.api.errorhandling.HttpError
import javax.inject.Inject

class ActivityApiRepository @Inject constructor() {

    @Inject
    lateinit var retrofitApiClient: RetrofitApiClient

    /**
     * syncFrom is passed through unchanged; ActivityDefinitionRepository.sync feeds it the newest
     * stored edit time.
     */
    fun getActivities(syncFrom: Long): Single<List<ActivityJsonModel>> =
        Single.fromCallable { execute(retrofitApiClient.activityApi.getActivities(syncFrom)).result }

    fun putActivity(activity: ActivityJsonModel): Single<ActivityPutJsonModel> =
        Single.fromCallable { execute(retrofitApiClient.activityApi.putActivity(activity.id, activity)).result }

    fun putActivities(activities: List<ActivityJsonModel>): Single<ActivityPutBatchJsonModel> =
        Single.fromCallable { execute(retrofitApiClient.activityApi.putActivities(activities)).result }

    /**
     * Blocks the subscribing thread. Retrofit's isSuccessful means a 2xx code, so a 204 with no
     * body also throws.
     */
    private fun <T> execute(call: Call<T>): T {
        val response = call.execute()
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            throw HttpError(response.code(), response.message(), response.errorBody()?.string())
        }
        return body
    }
}
