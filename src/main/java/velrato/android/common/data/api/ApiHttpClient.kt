/*
 * Builds one lazily created OkHttp client with a 15 s connect timeout and a 30 s read timeout. Its
 * interceptor adds the stored Authorization header to each outgoing request.
 */
package velrato.android.common.data.api

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import java.util.concurrent.TimeUnit

/** The one OkHttp client that both API stacks (ApiClient and RetrofitApiClient) send through. */
object ApiHttpClient {

    private class AuthorizationInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // Read on every request, so a sign-in or sign-out applies to the next call without
            // rebuilding the client.
            val authorization = ApiSettings.getAuthorization()
            // Leaves the request unchanged when nobody is signed in or the caller set its own
            // Authorization header.
            if (authorization == null || request.header("Authorization") != null) {
                return chain.proceed(request)
            }
            return chain.proceed(request.newBuilder().header("Authorization", authorization).build())
        }
    }

    @JvmStatic
    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(AuthorizationInterceptor())
            .build()
    }
}
