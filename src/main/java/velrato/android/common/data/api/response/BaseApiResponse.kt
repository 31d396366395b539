package velrato.android.common.data.api.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/** The LoganSquare parent of the list responses: it holds the envelope fields, while each subclass holds its typed "result" and returns it from getResults. */
@JsonObject
abstract class BaseApiResponse<T> {

    /**
     * A missing or null statuscode stays 0, the same value as HttpError.NETWORK_ERROR.
     */
    @JsonField(name = ["statuscode"])
    var statusCode: Int = 0

    @JsonField(name = ["statusmessage"])
    var statusMessage: String? = null

    @JsonField(name = ["result_count"])
    var resultCount: Long = 0

    @JsonField(name = ["timestamp"])
    var timestamp: Long = 0

    /**
     * Each subclass decides which list its typed "result" is returned as.
     */
    abstract fun getResults(): List<T>
}
