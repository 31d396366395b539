/*
 * Shows a club member's pro account status on a card and opens the member's pro detail screen when
 * the pro account row is tapped. The injected presenter drives the card through the View
 * callbacks. It picks one of the status methods to set the status text and its colour, and it
 * calls showProAccount or hideProAccount to toggle the row. inject has to fill presenter and
 * userDetails before initViews runs, because initViews wires the click listener and hands the card
 * to the presenter. startPresenter then starts the presenter.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.product

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import velrato.android.common.data.Language
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.client.pro.view.ClubMemberProDetailActivity
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.ViewClickDispatcher
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.virtuagym.client.android.databinding.WidgetClubMemberProStatusCardBinding
import java.text.DateFormat
import javax.inject.Inject

class ClubMemberProStatusCard(context: Context, attrs: AttributeSet) :
    BaseCardView(context, attrs),
    ClubMemberProStatusCardPresenter.View {

    @Inject
    lateinit var presenter: ClubMemberProStatusCardPresenter

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Set only in initViews. Every show and hide method reads it, so none of them may run before
     * initViews.
     */
    private lateinit var binding: WidgetClubMemberProStatusCardBinding

    override fun initViews() {
        // Setup custom View
        binding = WidgetClubMemberProStatusCardBinding.inflate(LayoutInflater.from(getContext()))
        contentView = binding.root
        binding.proAccount.setOnClickListener { presenter.onProAccountClicked() }
        // Registering the card as the presenter's view here lets the presenter call the status
        // methods back once it is started.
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
        Injector.viewComponent(this).injectProStatusCard(this)
    }

    override fun openMemberDetail(memberLocalId: Long) {
        val intent = Intent(context, ClubMemberProDetailActivity::class.java)
        // The id goes in under this literal key as a Long, so any reader of the extra must use the
        // same key and type.
        intent.putExtra("extra_local_member_id", memberLocalId)
        context.startActivity(intent)
    }

    override fun showActiveStatus() {
        binding.proAccountStatus.text = resources.getString(R.string.pro_account_status_active)
        binding.proAccountStatus.setTextColor(ContextCompat.getColor(context, R.color.positive))
    }

    /**
     * The inactive state uses the secondary text colour, while every active variant uses the
     * positive colour.
     */
    override fun showInactiveStatus() {
        binding.proAccountStatus.text = resources.getString(R.string.pro_account_status_inactive)
        binding.proAccountStatus.setTextColor(ContextCompat.getColor(context, R.color.fg_text_secondary))
    }

    override fun showActiveTill(timestamp: Timestamp) {
        // The date uses the short style of the locale returned by Language.getLocale, not the
        // device default.
        val dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, Language.getLocale())
        binding.proAccountStatus.text = resources.getString(R.string.pro_account_status_active_till, dateFormat.format(timestamp.date))
        binding.proAccountStatus.setTextColor(ContextCompat.getColor(context, R.color.positive))
    }

    override fun showActiveFrom(timestamp: Timestamp) {
        val dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, Language.getLocale())
        binding.proAccountStatus.text = resources.getString(R.string.pro_account_status_active_from, dateFormat.format(timestamp.date))
        binding.proAccountStatus.setTextColor(ContextCompat.getColor(context, R.color.positive))
    }

    override fun showProAccount() {
        binding.proAccount.isClickable = true
        binding.proAccount.visible()
        // Besides showing the row, this sets a click listener on the whole card, and
        // hideProAccount does not remove that listener.
        setOnClickListener(ViewClickDispatcher(this, 17))
    }

    override fun hideProAccount() {
        binding.proAccount.isClickable = false
        // gone takes the row out of the layout, and setting isClickable to false stops it from
        // taking taps.
        binding.proAccount.gone()
    }
}
