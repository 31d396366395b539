/*
 * Holds only the injected food portion mapper, set by field injection after the @Inject
 * constructor builds the requester.
 */
package velrato.android.common.domain.api.foodportion.requester

import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.domain.model.foodportion.FoodPortionMapper
import javax.inject.Inject

class FoodPortionRequester @Inject constructor() : ApiRequester() {

    @Inject
    lateinit var foodPortionMapper: FoodPortionMapper
}
