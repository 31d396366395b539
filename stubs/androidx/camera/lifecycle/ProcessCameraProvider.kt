// Stand-in for CameraX's ProcessCameraProvider (the camera is a device that can't run here): it is
// ready at once, binds image analyses to a lifecycle owner and hands each frame that [deliver] is
// given to every bound analysis while the owner is started.
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.concurrent.futures.ResolvableFuture
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture

class ProcessCameraProvider private constructor() {

    private val bound = mutableListOf<Pair<LifecycleOwner, ImageAnalysis>>()

    /**
     * Ignores the selector and returns nothing, unlike CameraX, which returns a Camera.
     */
    fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: ImageAnalysis) {
        useCases.forEach { bound += owner to it }
    }

    fun deliver(frame: ImageProxy) {
        bound.filter { it.first.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) }.forEach { it.second.analyze(frame) }
    }

    companion object {
        @JvmStatic
        val instance = ProcessCameraProvider()

        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> =
            ResolvableFuture.create<ProcessCameraProvider>().apply { set(instance) }
    }
}
