/*
 * Uploads a bitmap through ImageUploadRequester and turns the response into the stored file name.
 * uploadImage emits the name from the JSON body's result.filename. It emits an empty string when
 * the request is unsuccessful or the body cannot be parsed. Errors raised by the request itself
 * reach the subscriber as a Single error.
 */
package velrato.android.common.presentation.image.uploader

import android.graphics.Bitmap
import velrato.android.common.domain.api.image.ImageUploadRequester
import velrato.android.logging.Logger
import org.json.JSONException
import org.json.JSONObject
import rx.Single
import javax.inject.Inject

class ImageUploaderInteractor @Inject constructor() {

    @Inject lateinit var imageUploadRequester: ImageUploadRequester

    private fun parseFilename (result: String): String {
        var filename = ""

        try {
            // For example, a body of {"result":{"filename":"a.jpg"}} yields a.jpg, while a missing
            // key throws and leaves the empty default.
            val jsonObject = JSONObject(result)
            val resultJson = jsonObject.getJSONObject("result")
            filename = resultJson.getString("filename")

            Logger.log("Image file name : " + filename)
        } catch (e: JSONException) {
            Logger.logException(e)
        }

        return filename
    }

    fun uploadImage(bitmap: Bitmap): Single<String> {
        return imageUploadRequester.post(bitmap).flatMap { result ->
            if (result.isSuccessful()) {
                Single.just(parseFilename(result.body))
            } else {
                Single.just("")
            }
        }
    }

}
