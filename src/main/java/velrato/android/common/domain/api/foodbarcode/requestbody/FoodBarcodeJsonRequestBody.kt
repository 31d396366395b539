package velrato.android.common.domain.api.foodbarcode.requestbody

import com.squareup.moshi.JsonClass

/** The body that links a barcode to a food definition. */
@JsonClass(generateAdapter = true)
data class FoodBarcodeJsonRequestBody(val barcode: String)
