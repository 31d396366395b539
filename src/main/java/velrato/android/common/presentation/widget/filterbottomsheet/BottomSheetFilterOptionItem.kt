package velrato.android.common.presentation.widget.filterbottomsheet

/** One option of a filter bottom sheet: key identifies it, name labels it. */
class BottomSheetFilterOptionItem(val key: String, val name: String, var isSelected: Boolean = false)
