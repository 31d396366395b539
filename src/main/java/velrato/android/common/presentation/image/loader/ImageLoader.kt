package velrato.android.common.presentation.image.loader

import android.content.Context
import android.graphics.Bitmap
import com.squareup.picasso.Picasso
import velrato.android.common.data.api.ApiSettings
import javax.inject.Inject
import androidx.camera.core.internal.MultiDispatchListener

class ImageLoader @Inject constructor(context: Context) {

    private val picasso: Picasso = picassoOf(context)

    fun getImageUrl(filename: String, quality: ImageQualityPath): String {
        if (filename.startsWith("http://") || filename.startsWith("https://")) {
            return filename
        }
        return ApiSettings.getBaseUrl() + "images/" + quality.path + "/" + filename.trimStart('/')
    }

    fun load(url: String?, quality: ImageQualityPath): ImageLoaderBuilder =
        ImageLoaderBuilder(picasso.load(url?.let { getImageUrl(it, quality) }))

    /** The image as a Bitmap, fetched on the calling (not the main) thread. */
    fun bitmap(url: String, quality: ImageQualityPath): Bitmap = picasso.load(getImageUrl(url, quality)).get()

    fun load(url: String?): ImageLoaderBuilder = ImageLoaderBuilder(picasso.load(url))

    companion object {
        private var instance: Picasso? = null

        /** One Picasso for the app: it holds the memory cache and the download threads. */
        @Synchronized
        private fun picassoOf(context: Context): Picasso =
            instance ?: Picasso.Builder(context.applicationContext).listener(MultiDispatchListener(0)).build().also { instance = it }
    }
}
