/*
 * getFoodPlan runs the private v1 foodplan GET through executeApiRequest and hands the result
 * object to the injected mapper. A missing result object gives a null plan rather than an error.
 * The mapper is lateinit, so it must be injected before the first call.
 */
package velrato.android.common.domain.api.foodplan.requester

import rx.Single
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.data.api.request.ApiRequestGet
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.domain.model.foodplan.FoodPlan
import velrato.android.common.domain.model.foodplan.FoodPlanMapper
import javax.inject.Inject

/** GET v1/foodplan: the member's current nutrition plan (result null when there is none). */
class FoodPlanRequester @Inject constructor() : ApiRequester() {

    @Inject
    lateinit var mapper: FoodPlanMapper

    @Inject
    lateinit var retrofitApiClient: RetrofitApiClient

    /**
     * Overrides only the path and the version; everything else comes from ApiRequestGet.
     */
    private class FoodPlanApiRequestGet : ApiRequestGet() {
        override fun getPath(): String = "foodplan"

        override fun getVersion(): Version = Version.V1
    }

    /**
     * The ?.let skips the mapper entirely when there is no result object, so the Single emits
     * null.
     */
    fun getFoodPlan(): Single<FoodPlan?> =
        executeApiRequest(FoodPlanApiRequestGet()).map { response -> response.getResultObject()?.let { mapper.fromJson(it) } }
}
