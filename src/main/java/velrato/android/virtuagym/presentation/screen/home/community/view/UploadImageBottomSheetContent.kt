/*
 * Shows a bottom sheet of image options and acts on the one the user taps. The gallery option
 * starts the system content picker through the given activity, so the picked image comes back in
 * that activity's result handling under requestCode. The camera option is handed to the caller's
 * callback, and any other option does nothing.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable

import velrato.android.common.data.image.SelectImageOptions
import velrato.android.compose.bottomsheet.ImageOptionsBottomSheetWrapper
import velrato.android.virtuagym.presentation.screen.streamitem.detail.FitnessImageInteractor

@Composable
fun UpdatePhotoBottomSheetContent(
    imageInteractor: FitnessImageInteractor,
    options: List<SelectImageOptions>,
    bottomSheetState: ModalBottomSheetState,
    onCameraOptionPicked: () -> Unit,
    activity: AppCompatActivity,
    id: Long,
    requestCode: Int = 40
) {
    // The callback gets a position in options, so the sheet's entries must be in the same order as
    // this list.
    ImageOptionsBottomSheetWrapper(bottomSheetState, null, options, id) { index ->
        when (options[index]) {
            SelectImageOptions.PICK_FROM_GALLERY -> {
                // Let the user pick an image with the system content picker
                val intent = Intent()
                intent.type = "image/*"
                intent.action = Intent.ACTION_GET_CONTENT
                // The result comes back to the activity under requestCode (40 by default), so the
                // activity must check for that same code.
                activity.startActivityForResult(intent, requestCode)
            }
            SelectImageOptions.TAKE_PICTURE -> {
                onCameraOptionPicked()
            }
            else -> {}
        }
    }
}
