/*
 * Holds a composable lambda that shows the camera-permission-denied message in the primary text
 * colour.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import velrato.android.virtuagym.pro.kaisacoaching.R

internal object HomeCommunityCameraPermissionText {
    /**
     * Java callers read this as a static field, with no getter.
     */
    @JvmField
    val cameraPermissionDeniedText: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.camera_permission_denied_text),
            color = colorResource(id = R.color.fg_text_primary)
        )
    }
}
