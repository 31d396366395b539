// Stand-in for CameraX's ImageProxy (the camera is a device that can't run here): a camera frame
// wrapping an android.media.Image, closed once it has been used.
package androidx.camera.core

import android.media.Image

interface ImageProxy : AutoCloseable {
    val image: Image?
    val imageInfo: ImageInfo
    override fun close()
}
