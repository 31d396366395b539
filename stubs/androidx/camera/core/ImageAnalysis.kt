// Stand-in for CameraX's ImageAnalysis (the camera is a device that can't run here): the use case
// that hands each camera frame to its analyzer on the analyzer's executor.
package androidx.camera.core

import java.util.concurrent.Executor

/**
 * Public constructor, unlike CameraX, which uses ImageAnalysis.Builder.
 */
class ImageAnalysis {
    fun interface Analyzer {
        fun analyze(imageProxy: ImageProxy)
    }

    private var executor: Executor? = null
    private var analyzer: Analyzer? = null

    fun setAnalyzer(executor: Executor, analyzer: Analyzer) {
        this.executor = executor
        this.analyzer = analyzer
    }

    internal fun analyze(frame: ImageProxy) {
        val analyzer = analyzer ?: return
        executor?.execute { analyzer.analyze(frame) }
    }
}
