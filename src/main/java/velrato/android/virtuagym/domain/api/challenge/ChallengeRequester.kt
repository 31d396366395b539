/*
 * Reads and joins club challenges over API v1. GET challenges returns the list, GET
 * challenges/<id> returns one challenge, and POST challenges/<id>/join joins one. Every response
 * goes through the same parser into Challenge objects.
 */
package velrato.android.virtuagym.domain.api.challenge

import org.json.JSONArray
import org.json.JSONObject
import rx.Single
import velrato.android.common.data.api.request.ApiRequestGet
import velrato.android.common.data.api.request.ApiRequestPost
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.virtuagym.domain.model.challenge.Challenge

class ChallengeRequester : ApiRequester() {

    /**
     * A missing result array gives an empty list, not an error.
     */
    fun getChallenges(): Single<List<Challenge>> = executeApiRequest(Get("challenges")).map { response ->
        val result = response.getResultArray() ?: JSONArray()
        (0 until result.length()).map { challenge(result.getJSONObject(it)) }
    }

    /**
     * When the response has no result object, !! throws a NullPointerException inside map, which
     * reaches the subscriber as the Single's error.
     */
    fun getChallenge(id: Long): Single<Challenge> = executeApiRequest(Get("challenges/$id")).map { challenge(it.getResultObject()!!) }

    fun join(id: Long): Single<Challenge> = executeApiRequest(Join(id)).map { challenge(it.getResultObject()!!) }

    /**
     * Only name is required, since getString throws without it. The other fields fall back to optX
     * defaults: 0, false, or a null thumbnail when the string is empty. A leaderboard row
     * {"name":"runner","value":12} becomes the pair (runner, 12).
     */
    private fun challenge(json: JSONObject): Challenge {
        val rows = json.optJSONArray("leaderboard") ?: JSONArray()
        return Challenge(
            json.getString("name"), json.optString("thumbnail").ifEmpty { null }, json.optLong("start"), json.optLong("end"),
            json.optBoolean("joined"), json.optInt("progress"), json.optInt("goal"), json.optLong("id"),
            (0 until rows.length()).map { rows.getJSONObject(it).let { row -> row.optString("name") to row.optInt("value") } }
        )
    }

    private class Get(private val path: String) : ApiRequestGet() {
        override fun getPath(): String = path

        override fun getVersion(): Version = Version.V1
    }

    private class Join(private val id: Long) : ApiRequestPost() {
        override fun getPath(): String = "challenges/$id/join"

        override fun getVersion(): Version = Version.V1
    }
}
