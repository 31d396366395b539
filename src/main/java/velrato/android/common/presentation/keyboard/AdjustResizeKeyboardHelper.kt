package velrato.android.common.presentation.keyboard

import android.app.Activity
import android.view.WindowManager
import javax.inject.Inject

/** Makes a screen's window shrink above the soft keyboard, so its input fields stay in view. */
class AdjustResizeKeyboardHelper @Inject constructor() {

    fun attach(activity: Activity) {
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
