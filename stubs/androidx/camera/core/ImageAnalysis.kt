// Stand-in for CameraX's ImageAnalysis: only its Analyzer, which is handed each camera frame.
package androidx.camera.core

class ImageAnalysis {
    fun interface Analyzer {
        fun analyze(imageProxy: ImageProxy)
    }
}
