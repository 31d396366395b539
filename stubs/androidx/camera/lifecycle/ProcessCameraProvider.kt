// Stand-in for CameraX's ProcessCameraProvider (the camera is a device that can't run here).
package androidx.camera.lifecycle

class ProcessCameraProvider
