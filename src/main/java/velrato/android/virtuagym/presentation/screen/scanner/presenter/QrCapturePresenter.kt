package velrato.android.virtuagym.presentation.screen.scanner.presenter

import androidx.camera.lifecycle.ProcessCameraProvider
import velrato.android.common.presentation.base.Presenter

/** The QR capture screen's presenter: the view starts the preview once the camera provider is ready. */
class QrCapturePresenter : Presenter() {

    /**
     * Must be assigned before anything reads it, or the lateinit read throws.
     */
    lateinit var view: View

    interface View {
        fun onCameraProviderReady(cameraProvider: ProcessCameraProvider)
    }
}
