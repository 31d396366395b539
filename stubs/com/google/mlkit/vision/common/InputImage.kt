// Stand-in for ML Kit's InputImage (ML Kit's barcode decoder is native code that can't run here):
// a bitmap, or a camera Image with its size and rotation, as the analyzer builds it.
package com.google.mlkit.vision.common

import android.graphics.Bitmap
import android.media.Image

class InputImage private constructor(val bitmap: Bitmap?, val mediaImage: Image?, val width: Int, val height: Int, val rotationDegrees: Int) {

    constructor(bitmap: Bitmap) : this(bitmap, null, bitmap.width, bitmap.height, 0)

    constructor(image: Image, width: Int, height: Int, rotationDegrees: Int) : this(null, image, width, height, rotationDegrees)
}
