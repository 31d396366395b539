/*
 * Extends ApiRequester with the food instance parser, the food instance mapper and the response
 * mapper, all field-injected after the @Inject constructor builds it. Each is lateinit and throws
 * if read before injection.
 */
package velrato.android.common.domain.api.foodinstance.requester

import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.domain.api.foodinstance.response.FoodInstanceApiResponseParser
import velrato.android.common.domain.api.foodinstance.response.FoodInstanceResponseMapper
import velrato.android.common.domain.model.foodinstance.FoodInstanceMapper
import javax.inject.Inject

class FoodInstanceRequester @Inject constructor() : ApiRequester() {

    @Inject
    lateinit var foodInstanceApiResponseParser: FoodInstanceApiResponseParser

    @Inject
    lateinit var foodInstanceMapper: FoodInstanceMapper

    @Inject
    lateinit var foodInstanceResponseMapper: FoodInstanceResponseMapper
}
