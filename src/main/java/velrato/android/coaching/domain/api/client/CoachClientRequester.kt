/*
 * Turns the coach endpoints into Rx Singles. Each public method builds a private Get or Post for a
 * path under coach/client, runs it through executeApiRequest, and maps the response's result (a
 * JSONObject or JSONArray) into domain models. Nothing runs until a Single is subscribed. Any
 * unsuccessful answer has already failed the Single with an HttpError before the mapping step
 * runs. Both request classes pin the version to V1, so paths resolve as v1/coach/client/....
 */
package velrato.android.coaching.domain.api.client

import org.json.JSONArray
import org.json.JSONObject
import rx.Single
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.coaching.domain.model.credit.ClubMemberCredit
import velrato.android.coaching.domain.model.note.MemberNote
import velrato.android.common.data.api.request.ApiRequestGet
import velrato.android.common.data.api.request.ApiRequestPost
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.data.unit.Timestamp

/** Reads a coach's clients and a client's credits and notes from the API; adds clients and notes. */
open class CoachClientRequester : ApiRequester() {

    /**
     * A missing or non-object result fails the Single with a cast exception.
     */
    fun getClient(clientId: Long): Single<CoachClient> =
        executeApiRequest(Get("coach/client/$clientId")).map { client(it.getResult() as JSONObject) }

    /**
     * Unlike getCredits and getNotes, a missing result does not become an empty list here: the
     * hard cast fails the Single.
     */
    fun getClients(): Single<List<CoachClient>> = executeApiRequest(Get("coach/client")).map { response ->
        val result = response.getResult() as JSONArray
        (0 until result.length()).map { client(result.getJSONObject(it)) }
    }

    /**
     * id is required, because getLong throws when it is absent. The name fields default to an
     * empty string and pro_active to false. A null or absent plan_id or date gives null.
     */
    private fun client(json: JSONObject) = CoachClient(
        json.getLong("id"),
        json.optString("firstname"),
        json.optString("lastname"),
        json.optBoolean("pro_active"),
        timestamp(json, "pro_from"),
        timestamp(json, "pro_till"),
        if (json.isNull("plan_id")) null else json.getLong("plan_id")
    )

    fun getCredits(clientId: Long): Single<List<ClubMemberCredit>> {
        // A missing result, or one that is not an array, yields an empty list rather than an
        // error.
        return executeApiRequest(Get("coach/client/$clientId/credits")).map { response ->
            val result = response.getResult() as? JSONArray ?: JSONArray()
            (0 until result.length()).map {
                val json = result.getJSONObject(it)
                // Each item needs id, name and credits_left; if any one is missing, the whole
                // Single fails.
                ClubMemberCredit(json.getLong("id"), json.getString("name"), json.getInt("credits_left"))
            }
        }
    }

    fun getNotes(clientId: Long): Single<List<MemberNote>> {
        return executeApiRequest(Get("coach/client/$clientId/notes")).map { response ->
            val result = response.getResult() as? JSONArray ?: JSONArray()
            (0 until result.length()).map {
                val json = result.getJSONObject(it)
                // uid and type are required. coach_id and training_id become null when they are
                // null or absent, timestamp defaults to 0 and body to an empty string.
                MemberNote(
                    json.getString("uid"),
                    json.getString("type"),
                    if (json.isNull("coach_id")) null else json.getLong("coach_id"),
                    if (json.isNull("training_id")) null else json.getLong("training_id"),
                    json.optLong("timestamp"),
                    json.optString("body"),
                    timestamp(json, "date")
                )
            }
        }
    }

    /**
     * The stored note always has type general. map { } drops the response, so callers only see
     * success or an HttpError.
     */
    fun addNote(clientId: Long, body: String): Single<Unit> =
        executeApiRequest(Post("coach/client/$clientId/notes", JSONObject().put("type", "general").put("body", body))).map { }

    /** [values]: first name, last name, birthday, email, phone, IBAN, holder, holder's place, BIC, street, zip code, city. */
    fun createClient(values: List<String>): Single<Unit> = executeApiRequest(Post("coach/client", JSONObject(
        listOf("firstname", "lastname", "birthday", "email", "phone", "iban", "account_holder", "holder_place", "bic", "street", "zipcode", "city")
            .zip(values).toMap()
    ))).map { }

    /**
     * isNull is true both for an explicit JSON null and for an absent key, so either gives null.
     */
    private fun timestamp(json: JSONObject, key: String): Timestamp? =
        if (json.isNull(key)) null else Timestamp(json.getLong(key))

    private class Get(private val path: String) : ApiRequestGet() {
        override fun getPath(): String = path

        override fun getVersion(): Version = Version.V1
    }

    /**
     * Replaces ApiRequestPost's empty default body with the given JSONObject.
     */
    private class Post(private val path: String, private val body: JSONObject) : ApiRequestPost() {
        override fun getPath(): String = path

        override fun getVersion(): Version = Version.V1

        override fun getJsonRequestBody(): JSONObject = body
    }
}
