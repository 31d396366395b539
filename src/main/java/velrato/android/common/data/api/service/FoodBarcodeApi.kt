package velrato.android.common.data.api.service

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import velrato.android.common.domain.api.foodbarcode.requestbody.FoodBarcodeJsonRequestBody

/** Links between barcodes and food definitions. */
interface FoodBarcodeApi {

    /** Reports a barcode as belonging to the food (a suggestion to be checked). */
    @POST("v1/food/{foodId}/barcode/report")
    suspend fun report(@Path("foodId") foodId: Long, @Body body: FoodBarcodeJsonRequestBody): Response<Void>

    /**
     * Sets the link directly, unlike report, which only suggests it; neither answer has a body to
     * read.
     */
    @PUT("v1/food/{foodId}/barcode")
    suspend fun put(@Path("foodId") foodId: Long, @Body body: FoodBarcodeJsonRequestBody): Response<Void>
}
