/*
 * Shows a dashboard card for the user's nutrition plan: daily calorie advice, carb, fat and
 * protein shares, a macro pie chart, goal weight and date, and an optional promotion block.
 * Dependencies arrive through inject(), then onViewCreated() inflates the binding, sets the title,
 * wires the click to the food app and registers the card as the presenter's view. From
 * onViewReady() on, the presenter pushes values in through the NutritionPlanView setters. Every
 * setter writes into binding, so none may run before onViewCreated() has assigned it.
 */
package velrato.android.virtuagym.presentation.widget.card.nutrition.plan.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.github.mikephil.charting.data.PieData

import velrato.android.common.data.unit.Weight
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.ExtensionsUtils
import velrato.android.common.extensions.asSuperscript
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.features.progress.presentation.widget.bodycomposition.PieChartDataSet
import velrato.android.features.progress.presentation.widget.bodycomposition.PieChartItem
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.widget.card.nutrition.plan.presenter.NutritionPlanCardPresenter
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.virtuagym.client.android.databinding.WidgetNutritionPlanCardBinding

import javax.inject.Inject

class NutritionPlanCard(
    context: Context,
    attrs: AttributeSet
) : BaseCardView(context, attrs), NutritionPlanCardPresenter.NutritionPlanView {

    @Inject
    lateinit var presenter: NutritionPlanCardPresenter

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var navigator: Navigator

    private lateinit var binding: WidgetNutritionPlanCardBinding

    override fun inject() {
        Injector.viewComponent(this).inject(this)
    }

    /**
     * The club must offer the nutrition plan feature; after that, either an available plan or an
     * enabled food app is enough. For example, feature on, no plan and food app disabled gives
     * false.
     */
    override fun shouldShow(): Boolean =
        clubFeatures.hasNutritionPlanFeature() &&
            (userDetails.isNutritionPlanAvailable() || !userDetails.isFoodAppDisabled())

    override fun onViewCreated() {
        binding = WidgetNutritionPlanCardBinding.inflate(LayoutInflater.from(context))

        contentView = binding.root
        title = resources.getString(R.string.nutrition_plan_card_title)

        // Opens the food app unless it is disabled for this user
        setCardClickListener {
            // The flag is read when the card is tapped, not when it is created.
            if (!presenter.userDetails.isFoodAppDisabled()) {
                presenter.foodAppNavigator.navigateToFoodApp()
            }
        }

        val kcal = resources.getString(R.string.kcal)
        val kcalSuffix = kcal.asSuperscript()
        binding.dailyAdviceLabel.text = kcalSuffix

        // Set only after binding is assigned, because presenter callbacks write into binding.
        presenter.view = this

        // Besides the guard in the listener, the card view itself is marked non-clickable.
        if (presenter.userDetails.isFoodAppDisabled()) {
            disableCardClick()
        }
    }

    override fun onViewReady() {
        presenter.onViewReady()
    }

    override fun refresh() {
        reloadCard()
    }

    override fun setDailyIntake(dailyNeed: Int) {
        binding.dailyAdviceValue.text = dailyNeed.toString()
    }

    override fun setCarbPercentage(carbPerc: Long) {
        // The percent sign is appended as-is, so 45 becomes "45%".
        binding.carbValue.text = "$carbPerc%"
    }

    override fun setFatPercentage(fatPerc: Long) {
        binding.fatsValue.text = "$fatPerc%"
    }

    override fun setProteinPercentage(proteinPerc: Long) {
        binding.proteinValue.text = "$proteinPerc%"
    }

    override fun setPieChartValues(
        chartData: List<PieChartItem>
    ) {
        // Each call replaces the chart's whole data set rather than adding to it.
        binding.chart.data = PieData(
            PieChartDataSet.toPieDataSet(
                chartData,
                4f
            )
        )
        // Redraws the chart explicitly so the new data shows.
        binding.chart.invalidate()
    }

    override fun showPromotion() {
        binding.promotionContainer.visible()
        // Tints the promotion's stars with the green colour resource each time the promotion is
        // shown.
        binding.widgetNutritionPlanCardPromotion.stars.setColorFilter(
            ContextCompat.getColor(
                context,
                R.color.green
            )
        )
    }

    override fun hidePromotion() {
        binding.promotionContainer.gone()
    }

    override fun setGoalDate(goalEndDate: String) {
        binding.subtitle.text = goalEndDate
    }

    override fun setGoalWeight(prefWeight: Weight) {
        // Joins the value formatted by formatDecimal with precision 1, a space and the unit's
        // localized name. The title below prefixes this with the goal label and ": ".
        val targetWeight: String =
            ExtensionsUtils.formatDecimal(prefWeight.value, 1) + " " + resources.getString(prefWeight.unit.nameResId)

        binding.title.text = resources.getString(R.string.goal) + ": " + targetWeight
    }

    fun disableCardClick() {
        // Looks up the view with id card within this card's hierarchy.
        val card = findViewById<CardView>(R.id.card)
        card.isClickable = false
    }

}
