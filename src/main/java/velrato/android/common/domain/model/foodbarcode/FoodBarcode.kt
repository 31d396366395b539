package velrato.android.common.domain.model.foodbarcode

/** A barcode read from a food's packaging. */
data class FoodBarcode(val barcode: String)
