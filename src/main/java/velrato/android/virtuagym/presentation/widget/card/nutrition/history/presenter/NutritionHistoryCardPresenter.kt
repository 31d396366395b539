package velrato.android.virtuagym.presentation.widget.card.nutrition.history.presenter

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.presentation.navigation.FoodAppNavigator
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.model.NutritionHistoryItemJsonModel
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.model.NutritionHistoryRetrieveInteractor
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class NutritionHistoryCardPresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var dateFormatter: DateFormatter

    @Inject
    lateinit var navigator: FoodAppNavigator

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var retrieveInteractor: NutritionHistoryRetrieveInteractor

    lateinit var view: View

    val subscriptions = CompositeSubscription()

    fun loadItems() {
        // The error view is hidden on every successful emission, so a retry that succeeds clears
        // an earlier failure. A new load replaces one still running.
        subscriptions.clear()
        subscriptions.add(retrieveInteractor.retrieve().subscribe({
            view.hideError()
            // Items are shown before the empty check, so an all-zero list still draws its rows
            // beneath the empty state.
            view.showItems(it, false)
            // Every item without any logged values means there is nothing to show.
            if (it.all { it.calories == 0 && it.protein == 0 && it.carbs == 0 && it.fat == 0 }) {
                view.showEmptyState()
            } else {
                view.hideEmptyState()
            }
        }, { view.showError() }))
    }

    interface View {
        fun showItems(items: List<NutritionHistoryItemJsonModel>, hasSetReadOnly: Boolean)

        fun showLogFoodButton()

        fun showError()

        fun showEmptyState()

        fun hideError()

        fun hideEmptyState()
    }
}
