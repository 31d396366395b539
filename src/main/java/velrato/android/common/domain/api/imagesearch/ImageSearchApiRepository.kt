/*
 * Runs an image search as an RxJava Single. The Retrofit call blocks inside fromCallable, so it
 * runs when subscribed, on the subscribing scheduler. The body's value list is returned.
 */
package velrato.android.common.domain.api.imagesearch

import rx.Single
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.common.domain.api.imagesearch.jsonmodel.ImageSearchJsonModel
import javax.inject.Inject

class ImageSearchApiRepository @Inject constructor() {

    @Inject
    lateinit var retrofitApiClient: RetrofitApiClient

    fun search(query: String): Single<List<ImageSearchJsonModel>> = Single.fromCallable {
        val response = retrofitApiClient.imageSearchApi.search(query).execute()
        val body = response.body()
        // A success code with a null body also fails, with an HttpError carrying the code, message
        // and error text.
        if (!response.isSuccessful || body == null) {
            throw HttpError(response.code(), response.message(), response.errorBody()?.string())
        }
        body.value
    }
}
