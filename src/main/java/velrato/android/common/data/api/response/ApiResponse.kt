package velrato.android.common.data.api.response

import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

/** The raw answer to one ApiRequest: the HTTP status and the body text. */
class ApiResponse(val httpStatusCode: Int, val body: String) {

    /**
     * Parsed once, on first use. A body that is not a JSON object, such as an array, text or "",
     * gives null, and every reader below falls back.
     */
    private val envelope: JSONObject? by lazy {
        try {
            JSONTokener(body).nextValue() as? JSONObject
        } catch (e: Exception) {
            null
        }
    }

    /** The envelope's statuscode, or the HTTP status when the body has none. */
    fun getStatusCode(): Int = envelope?.optInt("statuscode", httpStatusCode) ?: httpStatusCode

    /**
     * A missing or empty statusmessage gives null.
     */
    fun getStatusMessage(): String? = envelope?.optString("statusmessage")?.takeIf { it.isNotEmpty() }

    /** The server time of the answer, in the API's unit (as sent). */
    fun getTimestamp(): Long = envelope?.optLong("timestamp", 0L) ?: 0L

    /**
     * HTTP 200 with an envelope statuscode of 500 is not successful.
     */
    fun isSuccessful(): Boolean = httpStatusCode in 200..299 && getStatusCode() in 200..299

    /** The "result" value as it is: a JSONObject, a JSONArray, a primitive, or null. */
    fun getResult(): Any? = envelope?.opt("result")?.takeIf { it != JSONObject.NULL }

    /**
     * Null when the result is missing, null, or not an object.
     */
    fun getResultObject(): JSONObject? = getResult() as? JSONObject

    fun getResultArray(): JSONArray? = getResult() as? JSONArray

    override fun toString(): String = "ApiResponse(httpStatusCode=$httpStatusCode, body=$body)"
}
