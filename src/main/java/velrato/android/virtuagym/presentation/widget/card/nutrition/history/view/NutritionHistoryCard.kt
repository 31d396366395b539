/*
 * Shows nutrition history as one child view per item in a weighted container, and acts as the
 * presenter's View so the presenter can push items, error and empty states into it.
 * injectDependencies fills the fields. inflateLayout builds the binding, adds a log-food action
 * button and registers itself with the presenter. loadData then starts presenter.loadItems.
 */
package velrato.android.virtuagym.presentation.widget.card.nutrition.history.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.model.NutritionHistoryItemJsonModel
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.presenter.NutritionHistoryCardPresenter
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.virtuagym.client.android.databinding.WidgetNutritionHistoryCardBinding
import javax.inject.Inject
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.ViewClickDispatcher

class NutritionHistoryCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs), NutritionHistoryCardPresenter.View {

    @Inject
    lateinit var presenter: NutritionHistoryCardPresenter

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var clubFeatures: ClubFeatures

    lateinit var binding: WidgetNutritionHistoryCardBinding

    /**
     * Shown in two cases: acting for a client with client access enabled, or not acting for a
     * client with nutrition enabled for the club. Acting for a client without access hides the
     * card whatever the club features are.
     */
    override fun shouldShow(): Boolean {
        val isUserClient = userDetails.isActingForClient() && userDetails.isClientAccessEnabled()
        val isClientInProClub = !userDetails.isActingForClient() && clubFeatures.isNutritionEnabled()

        return isUserClient || isClientInProClub
    }

    override fun inflateLayout() {
        binding = WidgetNutritionHistoryCardBinding.inflate(LayoutInflater.from(context), null, false).also {
            contentView = it.root
        }

        title = resources.getString(R.string.nutrition_history_card_title)

        // Clicks on the log-food button go through ViewClickDispatcher with this card as the
        // source.
        setActionButton(resources.getString(R.string.nutrition_plan_card_log_food), ViewClickDispatcher(this, 23))

        presenter.view = this
        // The button is only made visible when acting for a client.
        if (presenter.userDetails.isActingForClient()) {
            showLogFoodButton()
        }
    }

    override fun loadData() {
        presenter.loadItems()
    }

    override fun injectDependencies() {
        Injector.viewComponent(this).injectNutritionHistoryCard(this)
    }

    /**
     * The flag is passed unchanged to every item view.
     */
    override fun showItems(items: List<NutritionHistoryItemJsonModel>, isUserClient: Boolean) {

        binding.container.run {
            // Clearing first stops a repeated load from adding items after the old ones.
            removeAllViews()

            // weightSum equals the item count, so seven items give 7. An empty list leaves no
            // children and a sum of 0.
            weightSum = items.size.toFloat()
            for (item in items) {
                addView(NutritionHistoryItemView(context, item, isUserClient))
            }
        }
    }

    override fun showLogFoodButton() {
        showActionButton()
    }

    override fun showError() {
        // noInternetText marks a failed load, while dataErrorText below marks the all-zero empty
        // state.
        binding.noInternetText.visibility = View.VISIBLE
    }

    override fun showEmptyState() {
        binding.dataErrorText.visibility = View.VISIBLE
    }

    override fun hideError() {
        binding.noInternetText.visibility = View.GONE
    }

    override fun hideEmptyState() {
        binding.dataErrorText.visibility = View.GONE
    }

    companion object {
        const val INITIAL_COUNT = 0
    }
}
