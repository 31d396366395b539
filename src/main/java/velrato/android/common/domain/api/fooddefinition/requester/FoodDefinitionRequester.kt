/*
 * Extends ApiRequester with three field-injected members: the food definition mapper, the user
 * details and the Retrofit client. They are set after the @Inject constructor runs, and reading
 * one before injection throws.
 */
package velrato.android.common.domain.api.fooddefinition.requester

import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.fooddefinition.FoodDefinitionMapper
import javax.inject.Inject

class FoodDefinitionRequester @Inject constructor() : ApiRequester() {

    @Inject
    lateinit var foodDefinitionMapper: FoodDefinitionMapper

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var retrofitApiClient: RetrofitApiClient
}
