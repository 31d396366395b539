/*
 * Fetches the nutrition history through the shared ApiRequester and maps the result array to
 * NutritionHistoryItemJsonModel objects, requesting on the IO scheduler and delivering on the main
 * thread.
 */
package velrato.android.virtuagym.presentation.widget.card.nutrition.history.model

import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import velrato.android.common.data.api.request.ApiRequestGet
import velrato.android.common.data.api.requester.ApiRequester
import javax.inject.Inject

/** GET v1/foodinstance/history: the logged totals of the last days, one item a day, oldest first. */
class NutritionHistoryRetrieveInteractor @Inject constructor() : ApiRequester() {

    private class HistoryApiRequestGet : ApiRequestGet() {
        override fun getPath(): String = "foodinstance/history"

        override fun getVersion(): Version = Version.V1
    }

    /**
     * A missing result array gives an empty list, and the !! cannot fail because the range is then
     * empty; absent fields take the optString/optInt defaults instead of throwing.
     */
    fun retrieve(): Single<List<NutritionHistoryItemJsonModel>> =
        executeApiRequest(HistoryApiRequestGet()).map { response ->
            val days = response.getResultArray()
            (0 until (days?.length() ?: 0)).map { i ->
                val day = days!!.getJSONObject(i)
                NutritionHistoryItemJsonModel(
                    day.optString("date"), day.optInt("calories"), day.optInt("protein"), day.optInt("carbs"), day.optInt("fat")
                )
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
