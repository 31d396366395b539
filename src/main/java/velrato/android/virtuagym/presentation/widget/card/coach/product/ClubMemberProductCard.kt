/*
 * Shows a club member's credits as a list on a card, with separate loading, error and list states.
 * The injected presenter drives the card through the View callbacks. Each state method starts a
 * delayed transition on the container, so the switch between loader, error view and list is
 * animated. Tapping a credit in the adapter calls onCreditClicked, which hands the credit to the
 * navigator. inject must fill presenter, userDetails and navigator before initViews, which builds
 * the list and registers the card with the presenter.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.product

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import velrato.android.coaching.domain.model.credit.ClubMemberCredit
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.widget.card.productscard.view.ClubMemberCreditItemAdapter
import velrato.android.virtuagym.presentation.widget.card.productscard.view.ClubMemberCreditItemDecorator
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.virtuagym.client.android.databinding.WidgetClubMemberProductCardBinding
import ui.dispatch.UiActionRunnable
import javax.inject.Inject

class ClubMemberProductCard(context: Context, attrs: AttributeSet) :
    BaseCardView(context, attrs),
    ClubMemberProductCardPresenter.View {

    @Inject lateinit var presenter: ClubMemberProductCardPresenter

    @Inject lateinit var userDetails: UserDetails

    @Inject lateinit var navigator: Navigator

    /**
     * Both binding and adapter are set in initViews. The state methods read binding, so they must
     * not run before it.
     */
    lateinit var binding: WidgetClubMemberProductCardBinding

    lateinit var adapter: ClubMemberCreditItemAdapter

    override fun initViews() {
        binding = WidgetClubMemberProductCardBinding.inflate(LayoutInflater.from(getContext()))
        contentView = binding.root

        title = resources.getString(R.string.club_member_product_card_title)

        val layoutManager = LinearLayoutManager(context)
        binding.list.layoutManager = layoutManager
        // List items are separated by the credit_item_divider drawable, drawn through the custom
        // decorator.
        binding.list.addItemDecoration(
            ClubMemberCreditItemDecorator(ContextCompat.getDrawable(context, R.drawable.credit_item_divider))
        )

        // The adapter only forwards the tapped credit, and onCreditClicked decides where to
        // navigate.
        adapter = ClubMemberCreditItemAdapter { credit ->
            onCreditClicked(credit)
        }
        binding.list.adapter = adapter

        // Registering the card here lets the presenter call showLoading, showError and showCredits
        // once started.
        presenter.view = this
    }

    override fun startPresenter() {
        presenter.start()
    }

    override fun hasValidUserId(): Boolean {
        // A user id of 0 is treated as having no signed-in user.
        return userDetails.getUserId() != 0L
    }

    override fun inject() {
        Injector.viewComponent(this).injectProductCard(this)
    }

    override fun onCreditClicked(credit: ClubMemberCredit) {
        navigator.openClubMemberCreditDetail(credit)
    }

    override fun showCard() {
        visible()
    }

    override fun showLoading() {
        TransitionManager.beginDelayedTransition(binding.container)
        binding.error.setVisibility(View.GONE)
        // INVISIBLE rather than GONE keeps the list's space in the layout while the loader shows.
        binding.list.setVisibility(View.INVISIBLE)
        binding.loader.setVisibility(View.VISIBLE)
    }

    override fun showError() {
        TransitionManager.beginDelayedTransition(binding.container)
        binding.error.setVisibility(View.VISIBLE)
        binding.list.setVisibility(View.INVISIBLE)
        binding.loader.setVisibility(View.GONE)
    }

    override fun showCredits(clubMemberCredits: List<ClubMemberCredit>) {
        TransitionManager.beginDelayedTransition(binding.container)
        binding.error.setVisibility(View.GONE)
        // With an empty list the list becomes GONE, and since error and loader are also GONE, the
        // container shows none of the three. With three credits the list becomes VISIBLE.
        binding.list.setVisibility(if (clubMemberCredits.isNotEmpty()) View.VISIBLE else View.GONE)
        binding.loader.setVisibility(View.GONE)

        // The credits go into a runnable posted to the list, so that work runs on a later pass of
        // the view's message queue, after this method returns.
        binding.list.post(UiActionRunnable(10, this, clubMemberCredits))
    }
}
