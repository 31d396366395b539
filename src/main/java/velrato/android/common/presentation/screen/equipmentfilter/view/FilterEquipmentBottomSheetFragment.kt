package velrato.android.common.presentation.screen.equipmentfilter.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import velrato.android.common.domain.model.equipment.FilterEquipmentItem
import velrato.android.common.presentation.screen.equipmentfilter.presenter.EquipmentFilterSetup
import velrato.android.virtuagym.pro.kaisacoaching.R

/** The equipment filter: the setup's options in a 3-column grid; a tap selects (SINGLE: only that one; MULTIPLE: toggles it) and the positive button hands the selected items to the listener. */
class FilterEquipmentBottomSheetFragment : BottomSheetDialogFragment(), FilterEquipmentAdapter.Listener {

    interface Listener {
        fun onEquipmentSelected(selectedItems: List<FilterEquipmentItem>)
    }

    lateinit var setup: EquipmentFilterSetup
    var listener: Listener? = null

    lateinit var positiveButton: Button

    val adapter = FilterEquipmentAdapter(this)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        positiveButton = Button(requireContext())
        dialog.setOnShowListener(PositiveButtonShowListener(this, setup.positiveButtonResId))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        adapter.items = ArrayList(setup.options)
        return RecyclerView(requireContext()).apply {
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(FilterEquipmentItemDecoration(resources.getDimensionPixelSize(R.dimen.equipment_grid_spacing)))
            adapter = this@FilterEquipmentBottomSheetFragment.adapter
        }
    }

    override fun onItemClicked(item: FilterEquipmentItem) {
        if (setup.selectionType == EquipmentFilterSetup.SelectionType.SINGLE) {
            setup.options.forEach { it.isSelected = it === item }
        } else {
            item.isSelected = !item.isSelected
        }
        adapter.notifyDataSetChanged()
    }

    fun onPositiveButtonClicked() {
        listener?.onEquipmentSelected(setup.getSelectedItems())
        dismiss()
    }

    companion object {
        const val TAG = "FilterEquipmentBottomSheetFragment"

        fun newInstance(setup: EquipmentFilterSetup, listener: Listener): FilterEquipmentBottomSheetFragment =
            FilterEquipmentBottomSheetFragment().also {
                it.setup = setup
                it.listener = listener
            }
    }
}
