package velrato.android.common.presentation.screen.equipmentfilter.view

import android.view.View

/** The equipment sheet's positive button: hands the selection on and closes the sheet. */
class PositiveButtonClickListener(private val fragment: FilterEquipmentBottomSheetFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.onPositiveButtonClicked()
    }
}
