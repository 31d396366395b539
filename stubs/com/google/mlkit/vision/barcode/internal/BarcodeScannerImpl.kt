// Replacement for ML Kit's BarcodeScannerImpl (its decoder is native code that can't run here):
// decodes the image with the served zxing decoder and answers through a Play services Task, like
// ML Kit does. A frame without a code gives an empty list.
package com.google.mlkit.vision.barcode.internal

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BinaryBitmap
import com.google.zxing.LuminanceSource
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer

class BarcodeScannerImpl : BarcodeScanner {

    override fun process(image: InputImage): Task<List<Barcode>> {
        return try {
            // Returns at most one code and ignores rotation; ML Kit reports every code in the
            // frame.
            val result = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(luminance(image))))
            Tasks.forResult(listOf(Barcode(result.text)))
        } catch (e: NotFoundException) {
            Tasks.forResult(emptyList())
        } catch (e: Exception) {
            Tasks.forException(e)
        }
    }

    private fun luminance(image: InputImage): LuminanceSource {
        val bitmap = image.bitmap
        if (bitmap != null) {
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            return RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        }
        val plane = image.mediaImage!!.planes[0]
        val buffer = plane.buffer
        buffer.rewind()
        val bytes = ByteArray(buffer.remaining()).also { buffer.get(it) }
        return PlanarYUVLuminanceSource(bytes, plane.rowStride, image.height, 0, 0, image.width, image.height, false)
    }
}
