/*
 * Shows a statistics card with calories burned, fitness points, minutes of exercise and distance
 * traveled, acting as the passive view for StatisticsCardPresenter. setupView inflates the layout
 * and registers the card as the presenter's view; after that the presenter drives the display
 * through the setter and show/hide callbacks, while the card answers availability from the
 * injected user details. Every binding-based method requires setupView to have run first, since
 * the lateinit binding would otherwise throw.
 */
package velrato.android.virtuagym.presentation.widget.card.statistics.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.invisible
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.widget.card.statistics.presenter.StatisticsCardPresenter
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.virtuagym.client.android.databinding.WidgetActivityTotalStatisticsBinding
import javax.inject.Inject

class StatisticsCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs), StatisticsCardPresenter.StatisticsView {
    /**
     * Must be injected before setupView runs, because setupView assigns this card as the
     * presenter's view.
     */
    @Inject
    lateinit var presenter: StatisticsCardPresenter

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var clubFeatures: ClubFeatures

    /**
     * Assigned only in setupView; any setter called earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: WidgetActivityTotalStatisticsBinding

    override fun setupView() {
        // Inflated without a parent and then attached through contentView, so the card base
        // class decides where the content goes.
        binding = WidgetActivityTotalStatisticsBinding.inflate(LayoutInflater.from(context), null, false)
        contentView = binding.root
        title = resources.getString(R.string.statistics)
        presenter.view = this
    }

    override fun showErrorMessage(message: String) {
        binding.errorMessage.text = message
        // Sets VISIBLE directly, while hideErrorMessage uses gone, so a hidden error takes no
        // space.
        binding.errorMessage.visibility = VISIBLE
    }

    override fun setCaloriesBurned(valueText: String) {
        binding.caloriesBurned.text = valueText
    }

    override fun setFitnessPoints(valueText: String) {
        binding.fitnessPoints.text = valueText
    }

    override fun setMinutesOfExercise(valueText: String) {
        binding.minutesOfExercise.text = valueText
    }

    override fun setTotalTraveled(valueText: String) {
        binding.totalTraveled.text = valueText
    }

    /**
     * True when the logged-in user is looking at their own account or the account needs no
     * authentication; for example, another user's account with authentication required gives
     * false.
     */
    override fun isStatisticsAvailable(): Boolean {
        return userDetails.isLoggedInUserOwnAccount || !userDetails.isUserAuthenticationRequired
    }

    override fun inject() {
        Injector.viewComponent(this).inject(this)
    }

    /**
     * Delegates to the presenter, which reports back through the show/hide and setter callbacks.
     */
    override fun loadStatistics() {
        presenter.loadStatistics()
    }

    override fun showLoader() {
        binding.loader.visible()
    }

    override fun hideErrorMessage() {
        binding.errorMessage.gone()
    }

    /**
     * Hides the whole card, unlike hideContent which only hides the statistics area.
     */
    override fun hide() {
        visibility = GONE
    }

    override fun hideLoader() {
        binding.loader.gone()
    }

    override fun hideContent() {
        // Uses invisible instead of gone so the content area keeps its space while the loader or
        // error is shown.
        binding.statisticsContent.invisible()
    }

    override fun setTotalTraveledLabelText(stringResId: Int) {
        binding.totalTraveledLabel.setText(stringResId)
    }

    override fun show() {
        visibility = VISIBLE
    }

    override fun showContent() {
        binding.statisticsContent.visible()
    }
}
