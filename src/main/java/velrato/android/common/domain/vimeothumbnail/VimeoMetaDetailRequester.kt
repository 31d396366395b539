package velrato.android.common.domain.vimeothumbnail

import rx.Single
import velrato.android.common.data.api.request.ApiRequestGet
import velrato.android.common.data.api.requester.ApiRequester
import javax.inject.Inject

/** The details of a Vimeo video: GET v1/vimeo/{videoId}; result {url}, the address the video plays at. */
class VimeoMetaDetailRequester @Inject constructor() : ApiRequester() {

    class VimeoMetaData(val url: String)

    private class VimeoMetaApiRequestGet(val videoId: Long) : ApiRequestGet() {
        /**
         * Appended to the V1 path; videoId 42 gives "vimeo/42".
         */
        override fun getPath(): String = "vimeo/$videoId"

        override fun getVersion(): Version = Version.V1
    }

    fun getVimeoMetaData(videoId: Long): Single<VimeoMetaData> {
        // A response with no result object throws inside map, so the Single ends in that error
        // instead of a value.
        return executeApiRequest(VimeoMetaApiRequestGet(videoId)).map { response ->
            VimeoMetaData(response.getResultObject()!!.getString("url"))
        }
    }
}
