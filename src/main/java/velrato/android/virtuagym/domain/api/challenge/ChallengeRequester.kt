package velrato.android.virtuagym.domain.api.challenge

import org.json.JSONArray
import rx.Single
import velrato.android.common.data.api.request.ApiRequestGet
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.virtuagym.domain.model.challenge.Challenge

/** Reads the club's challenges from the API. */
class ChallengeRequester : ApiRequester() {

    fun getChallenges(): Single<List<Challenge>> = executeApiRequest(Get()).map { response ->
        val result = response.getResult() as? JSONArray ?: JSONArray()
        (0 until result.length()).map {
            val json = result.getJSONObject(it)
            Challenge(
                json.getString("name"), json.optString("thumbnail"), json.optLong("start"), json.optLong("end"),
                json.optBoolean("joined"), json.optInt("progress"), json.optInt("goal")
            )
        }
    }

    private class Get : ApiRequestGet() {
        override fun getPath(): String = "challenges"

        override fun getVersion(): Version = Version.V1
    }
}
