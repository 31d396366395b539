/*
 * Turns each camera frame into an ML Kit input image, scans it for barcodes and passes the result
 * on. analyze first checks rotation and pixel format. A JPEG frame is decoded and turned upright
 * into a bitmap, while a YUV_420_888 frame is wrapped together with its rotation. It then records
 * an event through zzig with the byte length, size, rotation and time taken, and starts the scan.
 * A new ProcessImageProxyListener built from the constructor arguments gets the successful result,
 * and a completion callback receives the frame.
 */
package velrato.android.common.presentation.scanner

import androidx.camera.camera2.internal.compat.workaround.MultiTypeCallback
import com.google.android.gms.tasks.Task
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.media.Image
import android.os.SystemClock
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.mlkit_vision_common.zzfs
import com.google.android.gms.internal.mlkit_vision_common.zzig
import com.google.android.gms.internal.mlkit_vision_common.zzih
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl
import com.google.mlkit.vision.common.InputImage
import java.util.concurrent.ExecutorService

/**
 * executorService and onQrCodeResultFound are read for every frame, because each call to analyze
 * hands them to a new ProcessImageProxyListener.
 */
class BarcodeImageAnalyzer
    (
    codeScanner: CodeScanner,
    barcode: BarcodeScannerImpl,
    val executorService: ExecutorService,
    val onQrCodeResultFound: (String?) -> Unit) : ImageAnalysis.Analyzer {

        val codeScanner: CodeScanner = codeScanner
        val barcodeScanner: BarcodeScanner = barcode
        // Neither field is ever set to anything but null here, so every listener receives null for
        // both.
        val contentValues: ContentValues? = null
        val resultCallback: ((String?) -> Unit)? = null

    override fun analyze(imageProxy: ImageProxy) {
        // The !! throws NullPointerException if the proxy carries no image, before any check below
        // runs.
        val inputImage: Image = imageProxy.image!!
        var imgRotation: Int = imageProxy.imageInfo.rotationDegrees
        val conversionStartMillis = SystemClock.elapsedRealtime()
        // Builds the ML Kit input image from the camera frame and records how long that took.
        val isRotationSupported = imgRotation == 0 || imgRotation == 90 || imgRotation == 180 || imgRotation == 270
        // checkArgument throws IllegalArgumentException when the condition is false, so a rotation
        // of 45 stops analysis at this line.
        Preconditions.checkArgument(isRotationSupported, "Invalid rotation. Only 0, 90, 180, 270 are supported currently.")
        val imageFormat: Int = inputImage.format
        val isFormatSupported = imageFormat == ImageFormat.JPEG || imageFormat == ImageFormat.YUV_420_888
        Preconditions.checkArgument(isFormatSupported, "Only JPEG and YUV_420_888 are supported now")
        val planes: Array<Image.Plane> = inputImage.planes
        val length: Int
        val internalImage: InputImage
        if (inputImage.format == ImageFormat.JPEG) {
            val buffer = inputImage.planes[0].buffer
            // For JPEG the recorded length is the compressed byte count up to the buffer limit.
            length = buffer.limit()
            val supportedFormat = inputImage.format == ImageFormat.JPEG
            Preconditions.checkArgument(supportedFormat, "Only JPEG and YUV_420_888 are supported now")
            if (planes.size == 1) {
                val jpegBuffer = planes[0].buffer
                // Rewinding makes remaining() cover everything from position 0 to the limit, even
                // if the buffer was read before.
                jpegBuffer.rewind()
                val byteCount: Int = jpegBuffer.remaining()
                val bytes = ByteArray(byteCount)
                jpegBuffer.get(bytes)
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, byteCount)
                val width = inputImage.width
                val height = inputImage.height
                val uprightBitmap: Bitmap
                if (imgRotation == 0) {
                    uprightBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height)
                } else {
                    val matrix = Matrix()
                    matrix.postRotate(imgRotation.toFloat())
                    // Rotation goes into the pixels here, so a 640x480 frame at 90 degrees becomes
                    // a 480x640 bitmap, and the InputImage below takes no rotation.
                    uprightBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
                }
                internalImage = InputImage(uprightBitmap)
            } else {
                throw IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane")
            }
        } else {
            // Each plane is rewound so the scanner reads it from the start.
            for (plane in planes) {
                if (plane.buffer != null) {
                    plane.buffer.rewind()
                }
            }
            val width = inputImage.width
            val height = inputImage.height
            internalImage = InputImage(inputImage, width, height, imgRotation)
            // The Y plane limit times 3/2 gives the YUV size, so a 307200-byte Y plane yields
            // 460800, multiplying before dividing to keep integer precision.
            length = inputImage.planes[0].buffer.limit() * 3 / 2
        }
        val imageHeight = inputImage.height
        val imageWidth = inputImage.width
        val imageEventRecorder = zzig.b()
        // The measured time covers the checks and any JPEG decode and rotation since
        // conversionStartMillis.
        val conversionDurationMillis = SystemClock.elapsedRealtime() - conversionStartMillis
        val imageEvent = zzih(imageFormat, 5, length, imageHeight, imageWidth, imgRotation, conversionDurationMillis)
        imageEventRecorder.a(imageEvent, zzfs.INPUT_IMAGE_CONSTRUCTION)
        val barcodeTask = barcodeScanner.process(internalImage)
        // A new listener is built for every frame and shares the constructor's executor, callback
        // and codeScanner.
        val processImageProxyListener = ProcessImageProxyListener(executorService, onQrCodeResultFound, contentValues, resultCallback, codeScanner)
        val continuedTask = barcodeTask.addOnSuccessListener { processImageProxyListener.invoke(it) }
        // Closing only on completion keeps the frame open while the scanner may still read it,
        // whether the task succeeds or fails.
        // The frame must be released so the camera can deliver the next one.
        @Suppress("UNCHECKED_CAST")
        (continuedTask.addOnFailureListener { } as Task<Any?>).addOnCompleteListener(MultiTypeCallback(imageProxy, 0))
    }
}
