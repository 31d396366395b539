/*
 * Sends a food barcode to the food barcode API under a food definition's remote id, either as a
 * report or as a put. Both methods switch to the IO dispatcher and map the barcode to its JSON
 * request body. They then return the Retrofit Response unchanged, leaving status handling to the
 * caller.
 */
package velrato.android.common.domain.api.foodbarcode.requester

import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.domain.model.foodbarcode.FoodBarcode
import velrato.android.common.domain.model.foodbarcode.FoodBarcodeMapper
import velrato.android.common.domain.model.fooddefinition.FoodDefinition
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class FoodBarcodeRequester @Inject constructor() : ApiRequester() {

    @Inject
    lateinit var foodBarcodeMapper: FoodBarcodeMapper

    @Inject
    lateinit var retrofitApiClient: RetrofitApiClient

    suspend fun reportBarcode(foodBarcode: FoodBarcode, foodDefinition: FoodDefinition): Response<Void> {
        return withContext(Dispatchers.IO) {
            val body = foodBarcodeMapper.toJsonRequestBody(foodBarcode)
            retrofitApiClient.foodBarcodeApi
                .report(foodDefinition.remoteId!!, body)
        }
    }

    suspend fun put(foodBarcode: FoodBarcode, foodDefinition: FoodDefinition): Response<Void> {
        return withContext(Dispatchers.IO) {
            val body = foodBarcodeMapper.toJsonRequestBody(foodBarcode)
            retrofitApiClient.foodBarcodeApi.put(foodDefinition.remoteId!!, body)
        }
    }
}
