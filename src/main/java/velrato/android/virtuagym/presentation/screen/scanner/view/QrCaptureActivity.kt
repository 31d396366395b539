/*
 * Opens a blank screen, waits for the CameraX ProcessCameraProvider, then binds an image analysis
 * use case on the back camera to this activity's lifecycle. Frames are analysed on one background
 * thread by BarcodeImageAnalyzer. When it reports a code, the activity sets RESULT_OK with the
 * text under EXTRA_CODE and finishes, on the UI thread. presenter.view is set before the listener
 * is added to the provider future. The listener is a UiActionRunnable given the presenter and the
 * future, run on the main executor.
 */
package velrato.android.virtuagym.presentation.screen.scanner.view

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl
import ui.dispatch.UiActionRunnable
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.scanner.BarcodeImageAnalyzer
import velrato.android.common.presentation.scanner.CodeScanner
import velrato.android.virtuagym.presentation.screen.scanner.presenter.QrCapturePresenter
import java.util.concurrent.Executors

/** Scans a QR code or barcode with the back camera and hands its text back as the result. */
class QrCaptureActivity : BaseActivity(), QrCapturePresenter.View {

    val presenter = QrCapturePresenter()

    /**
     * A single thread, so frames are analysed one at a time. It is shut down in onDestroy.
     */
    private val analyzerExecutor = Executors.newSingleThreadExecutor()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
        // The presenter reaches this activity only through this lateinit field, so it is set
        // before the listener is added.
        presenter.view = this
        val future = ProcessCameraProvider.getInstance(this)
        future.addListener(UiActionRunnable(7, presenter, future), ContextCompat.getMainExecutor(this))
    }

    override fun onCameraProviderReady(cameraProvider: ProcessCameraProvider) {
        val analysis = ImageAnalysis()
        // The same executor also goes to the analyzer. The callback can come from that background
        // thread, so setting the result and finishing happen inside runOnUiThread.
        analysis.setAnalyzer(analyzerExecutor, BarcodeImageAnalyzer(CodeScanner(), BarcodeScannerImpl(), analyzerExecutor) { code ->
            runOnUiThread {
                setResult(RESULT_OK, Intent().putExtra(EXTRA_CODE, code))
                finish()
            }
        })
        // Binding to this activity lets CameraX start and stop the camera with the activity's
        // lifecycle. Only the analysis use case is bound, with no preview.
        cameraProvider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, analysis)
    }

    override fun onDestroy() {
        // Stops the analysis thread once the activity is gone. shutdown lets a task that is
        // already running finish.
        analyzerExecutor.shutdown()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_CODE = "extra_code"
    }
}
