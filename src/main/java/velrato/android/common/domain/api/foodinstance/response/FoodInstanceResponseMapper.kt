/*
 * Holds the food instance parser and mapper, both set by field injection after the @Inject
 * constructor runs.
 */
package velrato.android.common.domain.api.foodinstance.response

import velrato.android.common.domain.model.foodinstance.FoodInstanceMapper
import javax.inject.Inject

class FoodInstanceResponseMapper @Inject constructor() {

    @Inject
    lateinit var apiResponseParser: FoodInstanceApiResponseParser

    @Inject
    lateinit var foodInstanceMapper: FoodInstanceMapper
}
