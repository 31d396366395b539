/*
 * Wraps one food barcode string, which FoodBarcodeMapper puts into a request body.
 */
package velrato.android.common.domain.model.foodbarcode

data class FoodBarcode(val barcode: String)
