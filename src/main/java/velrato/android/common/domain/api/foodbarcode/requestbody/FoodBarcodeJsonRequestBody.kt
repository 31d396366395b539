/*
 * A request body holding one barcode, written by Moshi's generated adapter.
 */
package velrato.android.common.domain.api.foodbarcode.requestbody

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FoodBarcodeJsonRequestBody(val barcode: String)
