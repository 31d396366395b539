/*
 * When the bottom sheet dialog is shown, this attaches the fragment's positive button to it. It
 * then sets the button's label from the given string resource, wires a click listener tied to the
 * fragment and makes the button visible.
 */
package velrato.android.common.presentation.screen.equipmentfilter.view

import android.content.DialogInterface
import androidx.annotation.StringRes
import com.google.android.material.bottomsheet.BottomSheetDialog
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.extensions.visible

class PositiveButtonShowListener(
    private val fragment: FilterEquipmentBottomSheetFragment,
    @StringRes private val buttonTextResId: Int
) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface) {
        // The cast throws if this listener is set on any dialog other than a BottomSheetDialog.
        val dialog = dialogInterface as BottomSheetDialog
        val positiveButton = fragment.positiveButton
        UIExtensionsUtils.attachButton(dialog, positiveButton)

        positiveButton.text = fragment.resources.getString(buttonTextResId)
        positiveButton.setOnClickListener(PositiveButtonClickListener(fragment))
        positiveButton.visible()
    }
}
