package velrato.android.common.data.api.request

import org.json.JSONObject

/** One call of the JSON API: a path (relative to the version segment, query included), an HTTP method, the API version and, for writes, a JSON body. */
abstract class ApiRequest {

    /**
     * pathSegment comes between the base URL and the path, as in v1/coach/client.
     */
    enum class Version(val pathSegment: String) {
        V0("v0"),
        V1("v1")
    }

    enum class Method {
        GET,
        POST,
        PUT,
        DELETE
    }

    abstract fun getPath(): String

    abstract fun getMethod(): Method

    /**
     * Requests that don't override this go to v0.
     */
    open fun getVersion(): Version = Version.V0

    /** Null means the request carries no body. */
    open fun getJsonRequestBody(): JSONObject? = null
}
