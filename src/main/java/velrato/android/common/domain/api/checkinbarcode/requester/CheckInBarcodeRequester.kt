/*
 * Lists, creates and deletes check-in barcodes through three private v1 request classes. All three
 * use the path user/checkin_barcode, and delete adds the id to it. Answers are read with org.json,
 * and fromJson turns each result object into a CheckInBarcode.
 */
package velrato.android.common.domain.api.checkinbarcode.requester

import org.json.JSONObject
import rx.Single
import velrato.android.common.data.api.request.ApiRequest
import velrato.android.common.data.api.request.ApiRequestGet
import velrato.android.common.data.api.request.ApiRequestPost
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.domain.model.checkinbarcode.CheckInBarcode
import javax.inject.Inject

/** The signed-in user's check-in barcodes: GET, POST and DELETE v1/user/checkin_barcode. */
class CheckInBarcodeRequester @Inject constructor() : ApiRequester() {

    private class CheckInBarcodesApiRequestGet : ApiRequestGet() {
        override fun getPath(): String = "user/checkin_barcode"

        override fun getVersion(): Version = Version.V1
    }

    private class CheckInBarcodeApiRequestPost(val barcode: CheckInBarcode) : ApiRequestPost() {
        override fun getPath(): String = "user/checkin_barcode"

        override fun getVersion(): Version = Version.V1

        /**
         * Only barcode and name are sent; the barcode's id is left out of the body.
         */
        override fun getJsonRequestBody(): JSONObject? =
            JSONObject().put("barcode", barcode.barcode).put("name", barcode.name)
    }

    private class CheckInBarcodeApiRequestDelete(val id: Long) : ApiRequest() {
        override fun getPath(): String = "user/checkin_barcode/$id"

        override fun getMethod(): Method = Method.DELETE

        override fun getVersion(): Version = Version.V1
    }

    fun getCheckInBarcodes(): Single<List<CheckInBarcode>> {
        // When the result array is missing, the range is 0 until 0, so result!! is never reached
        // and the list is empty. Two objects give indexes 0 and 1, hence two barcodes.
        return executeApiRequest(CheckInBarcodesApiRequestGet()).map { response ->
            val result = response.getResultArray()
            (0 until (result?.length() ?: 0)).map { fromJson(result!!.getJSONObject(it)) }
        }
    }

    /** Saves the barcode; the answer is the saved barcode with its id. */
    fun createCheckInBarcode(barcode: CheckInBarcode): Single<CheckInBarcode> {
        // A missing result object makes the !! throw, and the Single then fails instead of
        // emitting.
        return executeApiRequest(CheckInBarcodeApiRequestPost(barcode)).map { fromJson(it.getResultObject()!!) }
    }

    fun deleteCheckInBarcode(id: Long): Single<Unit> {
        // The response body is dropped; success emits Unit.
        return executeApiRequest(CheckInBarcodeApiRequestDelete(id)).map { }
    }

    /**
     * Missing keys give id 0 and empty strings (the optLong/optString defaults), not an error.
     */
    private fun fromJson(json: JSONObject) = CheckInBarcode(
        id = json.optLong("id"),
        barcode = json.optString("barcode"),
        name = json.optString("name"),
    )
}
