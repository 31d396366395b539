package velrato.android.common.data.api.errorhandling

/** The error every API call fails with: the status the server answered (the envelope's statuscode, else the HTTP status) and its message. */
class HttpError @JvmOverloads constructor(
    val statusCode: Int,
    val statusMessage: String? = null,
    val body: String? = null,
    cause: Throwable? = null
) : Exception(statusMessage ?: "HTTP error $statusCode", cause) {

    fun isNetworkError(): Boolean = statusCode == NETWORK_ERROR

    /**
     * Both 401 and 403 count as unauthorized.
     */
    fun isUnauthorized(): Boolean = statusCode == 401 || statusCode == 403

    companion object {
        /**
         * 0 is never an HTTP status, so it can't clash with a server's answer.
         */
        const val NETWORK_ERROR = 0
    }
}
