/*
 * Asks FoodPlanRequester for the member's plan when the view is ready and drives NutritionPlanView
 * from the answer: a plan hides the promotion and fills intake, the three macro percentages, a
 * matching pie chart and any goal; no plan or a failed request shows the promotion instead.
 */
package velrato.android.virtuagym.presentation.widget.card.nutrition.plan.presenter

import android.graphics.Color
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import velrato.android.common.data.unit.Weight
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.foodplan.requester.FoodPlanRequester
import velrato.android.common.presentation.base.Presenter
import velrato.android.features.progress.presentation.widget.bodycomposition.PieChartItem
import velrato.android.virtuagym.presentation.navigation.FoodAppNavigator
import javax.inject.Inject

/** Loads the member's food plan into the card: kcal, the macro split and its pie, the goal; with no plan the card shows the promotion. */
class NutritionPlanCardPresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var foodAppNavigator: FoodAppNavigator

    @Inject
    lateinit var foodPlanRequester: FoodPlanRequester

    /**
     * Must be assigned before onViewReady; the callbacks use it directly, and an unset lateinit
     * throws.
     */
    lateinit var view: NutritionPlanView

    /**
     * Holds the plan subscription, so unsubscribing this composite drops a pending result.
     */
    val subscriptions = CompositeSubscription()

    fun onViewReady() {
        subscriptions.add(foodPlanRequester.getFoodPlan()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ plan ->
                if (plan == null) {
                    // A null plan returns early, so none of the setters below run.
                    view.showPromotion()
                    return@subscribe
                }
                view.hidePromotion()
                view.setDailyIntake(plan.dailyCalories)
                view.setCarbPercentage(plan.carbPercentage)
                view.setFatPercentage(plan.fatPercentage)
                view.setProteinPercentage(plan.proteinPercentage)
                // Slices follow carb, fat, protein order with the percentages as weights; a
                // 50/30/20 plan gives slices of 50f, 30f and 20f.
                view.setPieChartValues(listOf(
                    PieChartItem(plan.carbPercentage.toFloat(), CARB_COLOR),
                    PieChartItem(plan.fatPercentage.toFloat(), FAT_COLOR),
                    PieChartItem(plan.proteinPercentage.toFloat(), PROTEIN_COLOR),
                ))
                // Goal date and weight are optional; when null the view's goal fields are left
                // untouched, and the weight is always passed in kilograms.
                plan.goalEndDate?.let { view.setGoalDate(it) }
                plan.goalWeightKg?.let { view.setGoalWeight(Weight(it, Weight.Unit.KG)) }
            }, { view.showPromotion() }))
    }

    interface NutritionPlanView {
        fun refresh()
        fun setDailyIntake(dailyNeed: Int)
        fun setCarbPercentage(carbPerc: Long)
        fun setFatPercentage(fatPerc: Long)
        fun setProteinPercentage(proteinPerc: Long)
        fun setPieChartValues(chartData: List<PieChartItem>)
        fun showPromotion()
        fun hidePromotion()
        fun setGoalDate(goalEndDate: String)
        fun setGoalWeight(prefWeight: Weight)
    }

    /**
     * Opaque colors built with Color.rgb, one per macro, used for the pie slices.
     */
    companion object {
        val CARB_COLOR = Color.rgb(0x42, 0x85, 0xF4)
        val FAT_COLOR = Color.rgb(0xF4, 0xB4, 0x00)
        val PROTEIN_COLOR = Color.rgb(0x0F, 0x9D, 0x58)
    }
}
