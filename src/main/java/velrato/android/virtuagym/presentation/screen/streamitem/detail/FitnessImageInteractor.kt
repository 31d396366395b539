package velrato.android.virtuagym.presentation.screen.streamitem.detail

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import javax.inject.Inject

/** Takes a new picture for a post: starts the camera app, whose picture arrives in the activity's onActivityResult under requestCode. */
class FitnessImageInteractor @Inject constructor() {

    /**
     * With no EXTRA_OUTPUT given, the camera app returns its picture as a small bitmap in the
     * result's extras.
     */
    fun takePicture(activity: Activity, requestCode: Int) {
        activity.startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode)
    }
}
