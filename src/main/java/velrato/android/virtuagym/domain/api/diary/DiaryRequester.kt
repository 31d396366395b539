/*
 * Loads diary trainings through one GET request class whose path depends on whether an id is
 * given. A single parser maps each JSON object to a DiaryTraining. For id 0, getDiaryDetail reuses
 * getDiary and takes its last element.
 */
package velrato.android.virtuagym.domain.api.diary

import com.google.android.gms.maps.model.LatLng
import org.json.JSONArray
import org.json.JSONObject
import rx.Single
import velrato.android.common.data.api.request.ApiRequestGet
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.domain.model.diary.DiaryTraining
import javax.inject.Inject

/** The signed-in member's training diary: GET v1/diary, the trainings, oldest first; GET v1/diary/{id}, one training. */
class DiaryRequester @Inject constructor() : ApiRequester() {

    private class DiaryApiRequestGet(val trainingId: Long?) : ApiRequestGet() {
        /**
         * A null id gives the path diary, and id 42 gives diary/42.
         */
        override fun getPath(): String = if (trainingId == null) "diary" else "diary/$trainingId"

        override fun getVersion(): Version = Version.V1
    }

    /**
     * A missing result array gives an empty list; in that case getDiaryDetail(0) fails, because
     * last() throws on an empty list.
     */
    fun getDiary(): Single<List<DiaryTraining>> =
        executeApiRequest(DiaryApiRequestGet(null)).map { response ->
            val result = response.getResultArray() ?: JSONArray()
            (0 until result.length()).map { training(result.getJSONObject(it)) }
        }

    /** One training; id 0 (a screen opened without one) reads the newest training. */
    fun getDiaryDetail(trainingId: Long): Single<DiaryTraining> =
        if (trainingId == 0L) getDiary().map { it.last() }
        else executeApiRequest(DiaryApiRequestGet(trainingId)).map { training(it.getResultObject()!!) }

    /**
     * Missing fields fall back to 0 or an empty string, and duration is read as minutes.
     */
    private fun training(json: JSONObject): DiaryTraining {
        // Each gps_path element is a two-number array read as latitude then longitude, so [52.1,
        // 4.3] gives LatLng(52.1, 4.3); a missing path gives an empty list.
        val path = json.optJSONArray("gps_path") ?: JSONArray()
        return DiaryTraining(
            id = json.optLong("id"),
            timestamp = Timestamp(json.optLong("timestamp")),
            name = json.optString("name"),
            durationMinutes = json.optInt("duration"),
            calories = json.optInt("calories"),
            primaryMuscles = strings(json.optJSONArray("primary_muscles")),
            secondaryMuscles = strings(json.optJSONArray("secondary_muscles")),
            gpsPath = (0 until path.length()).map { path.getJSONArray(it).let { p -> LatLng(p.getDouble(0), p.getDouble(1)) } },
        )
    }

    /**
     * A null array gives an empty range, so array!! is only reached when array is non-null.
     */
    private fun strings(array: JSONArray?): List<String> = (0 until (array?.length() ?: 0)).map { array!!.getString(it) }
}
