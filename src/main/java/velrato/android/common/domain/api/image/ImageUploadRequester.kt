/*
 * post compresses the bitmap to JPEG, encodes the bytes as base64 and sends them through apiClient
 * in one POST. All of this runs inside fromCallable, so nothing is compressed or sent until
 * subscription, and it runs on the subscribing thread. An exception from compress or execute fails
 * the Single.
 */
package velrato.android.common.domain.api.image

import android.graphics.Bitmap
import android.util.Base64
import org.json.JSONObject
import rx.Single
import velrato.android.common.data.api.request.ApiRequestPost
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.data.api.response.ApiResponse
import java.io.ByteArrayOutputStream
import javax.inject.Inject

/** Uploads one image (POST v0/image, the JPEG as base64 in "image"); the answer's result holds the stored file's "filename". */
open class ImageUploadRequester @Inject constructor() : ApiRequester() {

    class ImageUploadApiRequestPost(private val imageData: String) : ApiRequestPost() {
        override fun getPath(): String = "image"

        /**
         * The request body is the JSON object {"image": <base64 text>}.
         */
        override fun getJsonRequestBody(): JSONObject = JSONObject().put("image", imageData)
    }

    open fun post(bitmap: Bitmap): Single<ApiResponse> {
        return Single.fromCallable {
            val bytes = ByteArrayOutputStream()
            // The whole JPEG is held in memory before encoding, so a large bitmap costs its
            // compressed size plus the base64 text, which is about a third larger.
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, bytes)
            // NO_WRAP keeps the base64 on one line, without the newlines that the DEFAULT flag
            // inserts every 76 characters.
            apiClient.execute(ImageUploadApiRequestPost(Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)))
        }
    }

    companion object {
        /**
         * The quality on Bitmap.compress's 0 to 100 scale; a higher value keeps more detail and
         * makes a larger upload.
         */
        private const val JPEG_QUALITY = 90
    }
}
