/*
 * Fetches the signed-in user's body metric values and turns the JSON array result into
 * BodyMetricValue objects sorted by timestamp. latest picks the newest value of one type from such
 * a list.
 */
package velrato.android.features.progress.domain.bodymetric

import org.json.JSONArray
import rx.Single
import velrato.android.common.data.api.requester.ApiRequester

open class BodyMetricsRequester : ApiRequester() {

    fun getBodyMetrics(): Single<List<BodyMetricValue>> {
        // A result that is not a JSON array yields an empty list instead of an error.
        return executeApiRequest(BodyMetricsApiRequestGet()).map { response ->
            val result = response.getResult() as? JSONArray ?: JSONArray()
            (0 until result.length()).map {
                val json = result.getJSONObject(it)
                // A missing or mistyped field throws inside map, which the Single then reports as
                // an error.
                BodyMetricValue(json.getString("type"), json.getDouble("value"), json.getLong("timestamp"))
            }.sortedBy { it.timestamp }
        }
    }

    /**
     * On equal newest timestamps, maxByOrNull returns the first of them in list order.
     */
    companion object {
        /** The newest value of the type, or null when there is none. */
        @JvmStatic
        fun latest(values: List<BodyMetricValue>, type: String): BodyMetricValue? =
            values.filter { it.type == type }.maxByOrNull { it.timestamp }
    }
}
