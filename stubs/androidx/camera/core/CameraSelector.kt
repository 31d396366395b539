// Stand-in for CameraX's CameraSelector (the camera is a device that can't run here).
package androidx.camera.core

class CameraSelector private constructor() {
    companion object {
        @JvmField
        val DEFAULT_BACK_CAMERA = CameraSelector()
    }
}
