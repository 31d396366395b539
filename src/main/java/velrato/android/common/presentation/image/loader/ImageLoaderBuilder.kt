/*
 * Wraps a Picasso RequestCreator so an image load can be configured step by step. Each option
 * swaps in the creator Picasso returns, so options must come before into, which starts the load
 * with no callback.
 */
package velrato.android.common.presentation.image.loader

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.squareup.picasso.RequestCreator
import velrato.android.common.VelratoAppBase
import velrato.android.virtuagym.pro.kaisacoaching.R

class ImageLoaderBuilder(
        private var requestCreator: RequestCreator
) {
    fun into(view: ImageView) {
        requestCreator.into(view, null)
    }

    fun resizeToThumbnail() {
        val resources = VelratoAppBase.context.resources
        val listItemHeightGridThumb = resources.getDimensionPixelSize(R.dimen.list_item_height_activity_thumb)
        val listItemWidthGridThumb = resources.getDimensionPixelSize(R.dimen.list_item_height_activity_thumb)

        requestCreator = requestCreator.resize(listItemHeightGridThumb, listItemWidthGridThumb)
    }

    fun centerCrop() = apply {
        requestCreator = requestCreator.fit().centerCrop()
    }

    fun errorImage(@DrawableRes resourceId: Int) {
        requestCreator = requestCreator.error(resourceId)
    }

    /**
     * Scales the image to fit within 1000 by 1000 and keeps its aspect ratio, so a 2000x1000 image
     * becomes 1000x500.
     */
    fun centerInside() {
        requestCreator = requestCreator.resize(1000, 1000).centerInside()
    }
}
