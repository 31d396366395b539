/*
 * Displays a body composition card with three metric rows (colored circle, value, label), a pie
 * chart, and a fluid-filled circle showing a water level and weight text. Dependencies arrive
 * through injectDependencies. onViewCreated builds the views by hand and then registers the card
 * as the presenter's view. After that, presenter callbacks push data in through setMetricItems,
 * setChartItems, showWaterLevel, setWeightText and hidePercentageLabel. subscribeToSync loads data
 * at once and again after every finished sync. Tapping the card opens the progress overview with
 * body composition preselected.
 */
package velrato.android.virtuagym.presentation.widget.card.bodycomposition.view

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.extensions.ExtensionsUtils
import velrato.android.common.extensions.gone
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.common.presentation.widget.circle.CircleView
import velrato.android.common.presentation.widget.percentagecircle.PercentageCircle
import velrato.android.features.progress.presentation.widget.bodycomposition.BodyCompositionChart
import velrato.android.features.progress.presentation.widget.bodycomposition.PieChartItem
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.model.BodyCompositionListItem
import velrato.android.virtuagym.presentation.screen.progress.overview.view.ProgressOverviewActivity
import velrato.android.virtuagym.presentation.widget.card.bodycomposition.presenter.BodyCompositionCardPresenter
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.virtuagym.client.android.databinding.WidgetBodyCompositionCardBinding
import java.io.Serializable
import javax.inject.Inject
import kotlin.math.roundToInt

class BodyCompositionCard : BaseCardView, BodyCompositionCardPresenter.BodyCompositionCardView {

    /**
     * Filled by injectDependencies; reading any of these three fields before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var presenter: BodyCompositionCardPresenter
    @Inject lateinit var clubFeatures: ClubFeatures
    @Inject lateinit var userDetails: UserDetails

    /**
     * Assigned only in onViewCreated, so every view callback below depends on that method having
     * run first.
     */
    lateinit var binding: WidgetBodyCompositionCardBinding

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet): super(context, attrs)

    /**
     * Turns on fluid drawing and runs a 600 ms animator whose listener ignores the animated value
     * and only forces the water view to redraw on each frame.
     */
    override fun showWaterLevel(level: Float) {
        binding.water.isShowFluid = true
        val waveAnimator = ValueAnimator.ofFloat(0f, 1f)
        waveAnimator.duration = 600
        waveAnimator.addUpdateListener {
            binding.water.invalidate()
        }
        waveAnimator.start()

        // The level is rounded to the nearest whole percent, so 57.5f becomes 58 and 57.4f becomes
        // 57.
        binding.water.setPercent(level.roundToInt())
    }

    /**
     * The card is visible only when the club has body composition enabled and the user is either
     * pro or not restricted.
     */
    override fun isCardVisible(): Boolean {
        if (clubFeatures.isBodyCompositionEnabled()) {
            userDetails
            // isPro is read from UserDetails itself rather than from the injected instance, while
            // isRestricted uses the instance.
            if (UserDetails.isPro() || !userDetails.isRestricted()) {
                return true
            }
        }

        return false
    }

    /**
     * The removal works on the list the caller passed in, so the caller must hand over a mutable
     * list, and it loses its tissue entries too.
     */
    override fun setMetricItems(listData: List<BodyCompositionListItem>) {
        // Tissue entries are not shown on the card
        (listData as MutableList).removeAll { it.bodyMetricType == BodyCompositionListItem.TISSUE }

        // Only the first three remaining items fill the slots; later items are dropped. For [fat,
        // tissue, muscle, bodywater, bonemass], the card shows fat, muscle and water, and bonemass
        // is dropped. With fewer than three items, the unused slots keep whatever text and color
        // they already had.
        listData.forEachIndexed { index, item ->
            when (index) {
                0, 1, 2 -> {
                    // Maps the metric type string to a localized label. An unknown type gets an
                    // empty label but still sets its slot's value and color.
                    val metric = when(item.bodyMetricType) {
                        "fat" -> resources.getString(R.string.body_composition_card_fat)
                        "bonemass_percent" -> resources.getString(R.string.body_composition_card_bone)
                        "muscle_perc" -> resources.getString(R.string.body_composition_card_muscle)
                        "bodywater" -> {
                            // Water has no card-specific string, so the general water string is
                            // reused with its first letter capitalized.
                            val originalWord = resources.getString(R.string.water)
                            ExtensionsUtils.capitalizeFirstLetter(originalWord)
                        }
                        else -> ""
                    }
                    val value = item.valueText
                    val color = item.color

                    // Chooses which of the three fixed view triples receives this item.
                    when (index) {
                        0 -> {
                            binding.circle1.fillColor = color
                            binding.percentage1.text = value
                            binding.bodymetric1.text = metric
                        }
                        1 -> {
                            binding.circle2.fillColor = color
                            binding.percentage2.text = value
                            binding.bodymetric2.text = metric
                        }
                        2 -> {
                            binding.circle3.fillColor = color
                            binding.percentage3.text = value
                            binding.bodymetric3.text = metric
                        }
                    }
                }
                else -> {}
            }
        }

    }

    override fun setChartItems(chartData: List<PieChartItem>) {
        binding.chart.setData(chartData, false)
    }

    /**
     * Loads immediately, then reloads on each sync-finished event. The subscription is stored in
     * the presenter's subscriptions, and each call adds one more listener.
     */
    override fun subscribeToSync() {
        presenter.loadData()
        presenter.subscriptions.add(SyncBus.subscribeToSyncFinished { presenter.loadData() })
    }

    override fun onViewCreated() {
        title = resources.getString(R.string.body_composition_tab)

        // Inflated without a parent and not attached; the view is handed to the base card through
        // contentView further down.
        val root = LayoutInflater.from(context).inflate(R.layout.widget_body_composition_card, null, false)

        // Does by hand what a generated binding's bind step does: looks up each required child by
        // id, and a missing one throws NullPointerException naming that id's resource.
        val bodymetric1: TextView?
        val bodymetric2: TextView?
        val bodymetric3: TextView?
        val chart: BodyCompositionChart?
        val circle1: CircleView?
        val circle2: CircleView?
        val circle3: CircleView?
        val percentage1: TextView?
        val percentage2: TextView?
        val percentage3: TextView?
        val valueHolder1: ConstraintLayout?
        val valueHolder2: ConstraintLayout?
        val valueHolder3: ConstraintLayout?
        val water: PercentageCircle?
        binding = run {
            bodymetric1 = ViewBindings.findChildViewById(root, R.id.bodymetric_1)
            if (bodymetric1 == null) {
                throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.bodymetric_1))
            }
            bodymetric2 = ViewBindings.findChildViewById(root, R.id.bodymetric_2)
            if (bodymetric2 == null) {
                throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.bodymetric_2))
            }
            bodymetric3 = ViewBindings.findChildViewById(root, R.id.bodymetric_3)
            if (bodymetric3 == null) {
                throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.bodymetric_3))
            }
            chart = ViewBindings.findChildViewById(root, R.id.chart)
            if (chart == null) {
                throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.chart))
            }
            circle1 = ViewBindings.findChildViewById(root, R.id.circle_1)
            if (circle1 == null) {
                throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.circle_1))
            }
            circle2 = ViewBindings.findChildViewById(root, R.id.circle_2)
            if (circle2 == null) {
                throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.circle_2))
            }
            circle3 = ViewBindings.findChildViewById(root, R.id.circle_3)
            if (circle3 == null) {
                throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.circle_3))
            }
            percentage1 = ViewBindings.findChildViewById(root, R.id.percentage_1)
            if (percentage1 == null) {
                throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.percentage_1))
            }
            percentage2 = ViewBindings.findChildViewById(root, R.id.percentage_2)
            if (percentage2 == null) {
                throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.percentage_2))
            }
            percentage3 = ViewBindings.findChildViewById(root, R.id.percentage_3)
            if (percentage3 == null) {
                throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.percentage_3))
            }
            valueHolder1 = ViewBindings.findChildViewById(root, R.id.value_holder_1)
            if (valueHolder1 == null) {
                throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.value_holder_1))
            }
            valueHolder2 = ViewBindings.findChildViewById(root, R.id.value_holder_2)
            if (valueHolder2 == null) {
                throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.value_holder_2))
            }
            valueHolder3 = ViewBindings.findChildViewById(root, R.id.value_holder_3)
            if (valueHolder3 == null) {
                throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.value_holder_3))
            }
            water = ViewBindings.findChildViewById(root, R.id.water)
            if (water == null) {
                throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.water))
            }

            // The layout's root view must be a ConstraintLayout, otherwise this cast throws
            // ClassCastException.
            WidgetBodyCompositionCardBinding(root as ConstraintLayout, bodymetric1, bodymetric2, bodymetric3, chart, circle1, circle2, circle3, percentage1, percentage2, percentage3, valueHolder1, valueHolder2, valueHolder3, water)
        }

        // Hands the bound root to BaseCardView as the card body.
        contentView = binding.root

        // Navigation goes through the presenter's navigator and its activity, so the presenter
        // must be injected before the card is tapped.
        setCardClickListener {
            val navigator = presenter.navigator
            val activity = navigator.activity
            val intent = Intent(activity, ProgressOverviewActivity::class.java)
            intent.putExtra(ProgressOverviewActivity.EXTRA_SHOW_BODY_COMPOSITION_ON_START, true)
            // The null is cast to Serializable so the Serializable overload of putExtra is chosen.
            // The extra is present but null.
            intent.putExtra(ProgressOverviewActivity.EXTRA_SELECTED_DATE, null as Serializable?)
            navigator.startActivity(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
        }

        // Done last, so the presenter can only call back into the card once binding exists.
        presenter.view = this
    }

    /**
     * Hides the label inside the water circle's own binding, leaving the circle and its text
     * visible.
     */
    override fun hidePercentageLabel() {
        binding.water.binding.percentageLabel.apply { visibility = View.GONE }
    }

    /**
     * The weight text is drawn inside the same water circle that shows the level.
     */
    override fun setWeightText(weightText: String) {
        binding.water.text = weightText
    }

    override fun injectDependencies() {
        val appComponent = Injector.viewComponent(this)
        appComponent.inject(this)
    }

    /**
     * The card starts hidden (gone).
     */
    override fun setUpCardView() {
        gone()
    }
}
