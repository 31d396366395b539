package velrato.android.common.presentation.dialog

import android.view.View
import androidx.fragment.app.DialogFragment
import velrato.android.virtuagym.pro.kaisacoaching.R

/** A dialog fragment drawn on a rounded card: the window's own frame is replaced by the rounded background once the dialog shows. */
open class RoundedCornerDialogFragment : DialogFragment() {

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawableResource(R.drawable.rounded_corner_dialog_background)
    }

    /** Makes [view] at least the given percentage of the screen's width wide. */
    fun setDialogWidthPercentage(view: View, percentage: Int) {
        view.minimumWidth = resources.displayMetrics.widthPixels * percentage / 100
    }
}
