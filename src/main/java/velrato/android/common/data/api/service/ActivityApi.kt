package velrato.android.common.data.api.service

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import velrato.android.activity_core.domain.api.activity.jsonmodel.ActivityJsonModel
import velrato.android.activity_core.domain.api.activity.response.ActivityGetResponse
import velrato.android.activity_core.domain.api.activity.response.ActivityPutBatchResponse
import velrato.android.activity_core.domain.api.activity.response.ActivityPutResponse

/** The activity library of the API: the definitions the user may see, and storing them. */
interface ActivityApi {

    /** The definitions changed after syncFrom (Unix seconds). */
    @GET("v1/activity")
    fun getActivities(@Query("sync_from") syncFrom: Long): Call<ActivityGetResponse>

    /**
     * These paths have no leading '/', so Retrofit resolves them under the base URL's path, as in
     * ".../api/v1/activity/7". A leading slash would drop "/api".
     */
    @PUT("v1/activity/{activityId}")
    fun putActivity(@Path("activityId") activityId: Long, @Body activity: ActivityJsonModel): Call<ActivityPutResponse>

    /**
     * Sends all the definitions in one call, as one JSON array.
     */
    @PUT("v1/activity/batch")
    fun putActivities(@Body activities: List<ActivityJsonModel>): Call<ActivityPutBatchResponse>
}
