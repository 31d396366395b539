/*
 * Builds the request body for a food barcode, copying the barcode string unchanged.
 */
package velrato.android.common.domain.model.foodbarcode

import velrato.android.common.domain.api.foodbarcode.requestbody.FoodBarcodeJsonRequestBody
import javax.inject.Inject

class FoodBarcodeMapper @Inject constructor() {

    fun toJsonRequestBody(foodBarcode: FoodBarcode): FoodBarcodeJsonRequestBody =
        FoodBarcodeJsonRequestBody(barcode = foodBarcode.barcode)
}
