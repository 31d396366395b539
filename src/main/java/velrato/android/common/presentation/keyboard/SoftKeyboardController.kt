package velrato.android.common.presentation.keyboard

import android.content.Context
import android.os.IBinder
import android.view.inputmethod.InputMethodManager
import javax.inject.Inject

/** Hides the soft keyboard of the window that a view token belongs to. */
class SoftKeyboardController @Inject constructor(private val context: Context) {

    fun hide(windowToken: IBinder?) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }
}
