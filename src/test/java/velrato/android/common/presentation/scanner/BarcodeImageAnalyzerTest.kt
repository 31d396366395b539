/*
 * Feeds a QR code, drawn into a single-plane greyscale camera frame, to the scanner screen. It
 * checks that the decoded text comes back in the screen's result and that the frame is closed. It
 * then runs the barcode analyzer directly on a blank frame and checks that it closes the frame
 * without reporting a code. Frames are hand-built ImageProxy objects whose one plane holds
 * luminance bytes.
 */
package velrato.android.common.presentation.scanner

import android.graphics.ImageFormat
import android.media.Image
import android.os.Looper
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.ByteBuffer
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class BarcodeImageAnalyzerTest {

    /**
     * An ImageProxy over a size×size luminance array. closed records whether the analyzer released
     * the frame.
     */
    private class Frame(private val size: Int, private val luminance: ByteArray) : ImageProxy {
        var closed = false

        override val image: Image = object : Image() {
            override fun getFormat() = ImageFormat.YUV_420_888
            override fun getWidth() = size
            override fun getHeight() = size
            override fun getTimestamp() = 0L
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            // Returns only one plane, with a row stride equal to the width and a pixel stride of
            // 1, so the buffer is read as a dense greyscale image.
            override fun getPlanes(): Array<Plane> = arrayOf(object : Plane() {
                override fun getRowStride() = size
                override fun getPixelStride() = 1
                override fun getBuffer(): ByteBuffer = data
            })
            override fun close() {}
            // Initialised when the object is built, before any getBuffer call can read it.
            private val data = ByteBuffer.wrap(luminance)
        }

        override val imageInfo = object : ImageInfo {
            override val rotationDegrees = 0
        }

        override fun close() {
            closed = true
        }
    }

    private fun qrFrame(text: String): Frame {
        val size = 200
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
        // Index it maps to column it % size and row it / size, so the array is row-major; for
        // example, index 205 is column 5, row 1. Set modules become 0 (black) and unset ones 255
        // (white).
        val bytes = ByteArray(size * size) { if (matrix[it % size, it / size]) 0 else 255.toByte() }
        return Frame(size, bytes)
    }

    @Test
    fun theScannerScreenDecodesACameraFrameIntoItsResultAndClosesEveryFrame() {
        val controller = org.robolectric.Robolectric.buildActivity(
            velrato.android.virtuagym.presentation.screen.scanner.view.QrCaptureActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val frame = qrFrame("member:4711")
        // Delivers the frame through the camera provider to the screen's analyzer.
        androidx.camera.lifecycle.ProcessCameraProvider.instance.deliver(frame)
        // Runs up to 100 rounds of 20 ms. return@repeat skips only the rest of the current round,
        // so once the activity is finishing, the remaining rounds idle the looper without
        // sleeping.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (controller.get().isFinishing) return@repeat
            Thread.sleep(20)
        }
        val result = shadowOf(controller.get()).resultIntent
        assertEquals("member:4711", result.getStringExtra(velrato.android.virtuagym.presentation.screen.scanner.view.QrCaptureActivity.EXTRA_CODE))
        assertTrue(frame.closed)
        val results = mutableListOf<String?>()

        // An all-white 200×200 frame holds no code.
        val blank = Frame(200, ByteArray(200 * 200) { 255.toByte() })
        // The callback collects decoded values and must not be called for the blank frame.
        BarcodeImageAnalyzer(CodeScanner(), BarcodeScannerImpl(), Executors.newSingleThreadExecutor()) { results.add(it) }.analyze(blank)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(blank.closed)
        assertEquals(0, results.size)
    }
}
