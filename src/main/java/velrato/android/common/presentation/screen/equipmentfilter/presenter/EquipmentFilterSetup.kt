/*
 * Holds a filter's selection mode, its equipment options and the string resource for the confirm
 * button, which defaults to the show-results label; the selected options are gathered on demand.
 */
package velrato.android.common.presentation.screen.equipmentfilter.presenter

import velrato.android.common.domain.model.equipment.FilterEquipmentItem
import velrato.android.virtuagym.pro.kaisacoaching.R

data class EquipmentFilterSetup(
    val selectionType: SelectionType,
    var options: List<FilterEquipmentItem>,
    val positiveButtonResId: Int = R.string.show_results
) {
    enum class SelectionType {
        SINGLE,
        MULTIPLE
    }

    /**
     * Returns a new list in option order, which is empty when nothing is selected.
     */
    fun getSelectedItems(): ArrayList<FilterEquipmentItem> {
        val selectedItems = arrayListOf<FilterEquipmentItem>()

        options.forEach { item ->
            if (item.isSelected) {
                selectedItems.add(item)
            }
        }

        return selectedItems
    }
}
