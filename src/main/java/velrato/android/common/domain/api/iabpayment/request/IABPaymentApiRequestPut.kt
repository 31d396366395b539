package velrato.android.common.domain.api.iabpayment.request

import org.json.JSONObject
import velrato.android.common.data.api.request.ApiRequestPut
import velrato.android.common.domain.api.iabpayment.requestbody.IABPaymentJsonRequestBody

/** Sends an in-app payment to the server: PUT iab_payment with the payment as the body. */
class IABPaymentApiRequestPut(private val requestBody: IABPaymentJsonRequestBody) : ApiRequestPut() {

    /**
     * No version override, so the base request's default version applies.
     */
    override fun getPath(): String = "iab_payment"

    /**
     * The body object itself is sent; its keys were filled in by its init block.
     */
    override fun getJsonRequestBody(): JSONObject = requestBody
}
