package velrato.android.common.domain.model.equipment

/** One choice of the equipment filter: key is the equipment key the definitions list (or "without_equipment" / "all_equipment"), name its label. */
class FilterEquipmentItem(val key: String, val name: String, var isSelected: Boolean = false)
