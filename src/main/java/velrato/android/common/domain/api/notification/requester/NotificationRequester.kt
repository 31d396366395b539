/*
 * Reads notifications through ApiRequester. It builds each Notification by hand from the
 * response's result array with org.json.
 */
package velrato.android.common.domain.api.notification.requester

import org.json.JSONObject
import rx.Single
import velrato.android.common.data.api.request.ApiRequestGet
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.domain.model.notification.Notification
import javax.inject.Inject

/** Reads the signed-in user's notifications: GET v1/notification, newest first. */
class NotificationRequester @Inject constructor() : ApiRequester() {

    private class NotificationApiRequestGet : ApiRequestGet() {
        override fun getPath(): String = "notification"

        override fun getVersion(): Version = Version.V1
    }

    fun getNotifications(): Single<List<Notification>> {
        // A missing result array gives an empty range and so an empty list. The !! is only reached
        // for indices below length, where result is known non-null.
        return executeApiRequest(NotificationApiRequestGet()).map { response ->
            val result = response.getResultArray()
            (0 until (result?.length() ?: 0)).map { fromJson(result!!.getJSONObject(it)) }
        }
    }

    /**
     * The opt getters fill in absent keys: 0 for id and timestamp, an empty string for title and
     * message.
     */
    private fun fromJson(json: JSONObject) = Notification(
        id = json.optLong("id"),
        title = json.optString("title"),
        message = json.optString("message"),
        timestamp = json.optLong("timestamp"),
    )
}
