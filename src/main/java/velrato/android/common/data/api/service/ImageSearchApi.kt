package velrato.android.common.data.api.service

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import velrato.android.common.domain.api.imagesearch.response.ImageSearchGetResponse

/** The image search for cover images: the images found for a query. */
interface ImageSearchApi {

    /**
     * Not a suspend function: the Call must be executed or enqueued by the caller.
     */
    @GET("v1/imagesearch")
    fun search(@Query("q") query: String): Call<ImageSearchGetResponse>
}
