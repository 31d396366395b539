/*
 * Sends an IABPayment to the server as a PUT request built from its mapped JSON body, and returns
 * the inherited executeApiRequest result as an rx Single.
 */
package velrato.android.common.domain.api.iabpayment.requester

import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.domain.api.iabpayment.request.IABPaymentApiRequestPut
import velrato.android.common.domain.api.iabpayment.requestbody.IABPaymentJsonRequestBody
import velrato.android.common.domain.model.payment.IABPayment
import velrato.android.common.domain.model.payment.IABPaymentMapper
import javax.inject.Inject
import rx.Single

class IABPaymentRequester @Inject constructor() : ApiRequester() {

    /**
     * This is set by field injection after construction, so calling put before injection makes the
     * lateinit access throw.
     */
    @Inject
    lateinit var mapper: IABPaymentMapper

    fun put(payment: IABPayment): Single<ApiResponse> {
        return executeApiRequest(IABPaymentApiRequestPut(mapper.toIABPaymentJsonRequestBody(payment)))
    }
}
