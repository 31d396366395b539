/*
 * Wraps a blocking OkHttp GET in an Rx Single. The request runs only when the Single is
 * subscribed, and the Single emits the body as text. A non-2xx status or an I/O failure is raised
 * as HttpError.
 */
package velrato.android.common.data.http

import okhttp3.Request
import rx.Single
import velrato.android.common.data.api.ApiHttpClient
import velrato.android.common.data.api.errorhandling.HttpError
import java.io.IOException
import javax.inject.Inject

/** Plain HTTP GETs outside the JSON API (a full URL, a text answer), over the shared client. */
open class HttpRequester @Inject constructor() {

    open fun get(url: String): Single<String> {
        return Single.fromCallable {
            try {
                // execute blocks the subscribing thread. The use block closes the response even
                // when an error is thrown inside it.
                ApiHttpClient.okHttpClient.newCall(Request.Builder().url(url).get().build()).execute().use { response ->
                    val body = response.body?.string() ?: ""
                    // The body is read before the status check, so a failed answer keeps its text
                    // in the HttpError.
                    if (!response.isSuccessful) {
                        throw HttpError(response.code, response.message, body)
                    }
                    body
                }
            } catch (e: IOException) {
                // A connection or read failure becomes an HttpError with NETWORK_ERROR as its code
                // and the IOException attached as the cause.
                throw HttpError(HttpError.NETWORK_ERROR, e.message, null, e)
            }
        }
    }
}
