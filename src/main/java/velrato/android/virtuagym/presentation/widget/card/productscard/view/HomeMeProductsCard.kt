/*
 * Builds the me tab's products card: initViews inflates the product card layout, titles it and
 * sets up the credits list with its divider and adapter, and startPresenter loads the credits off
 * the main thread. Tapping a credit opens its detail screen through the navigator. initViews must
 * run before startPresenter, which uses the binding it creates.
 */
package velrato.android.virtuagym.presentation.widget.card.productscard.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import ui.dispatch.UiActionRunnable
import velrato.android.coaching.domain.api.client.CoachClientRequester
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.prefs.VelratoPrefs
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.logging.Logger
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.virtuagym.client.android.databinding.WidgetClubMemberProductCardBinding

/** The me tab's products card: the member's credits in the club member product card's layout; the loaded credits replace the items through UiActionRunnable (any id not matched there, 11). */
class HomeMeProductsCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs) {

    lateinit var navigator: Navigator

    lateinit var requester: CoachClientRequester

    lateinit var prefs: VelratoPrefs

    lateinit var binding: WidgetClubMemberProductCardBinding

    lateinit var adapter: ClubMemberCreditItemAdapter

    override fun inject() {
        Injector.viewComponent(this).injectHomeMeProductsCard(this)
    }

    override fun initViews() {
        // Inflated without a parent and handed to the base card as its content view.
        binding = WidgetClubMemberProductCardBinding.inflate(LayoutInflater.from(getContext()))
        contentView = binding.root

        title = resources.getString(R.string.club_member_product_card_title)

        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.addItemDecoration(
            ClubMemberCreditItemDecorator(ContextCompat.getDrawable(context, R.drawable.credit_item_divider))
        )
        adapter = ClubMemberCreditItemAdapter { credit -> navigator.openClubMemberCreditDetail(credit) }
        binding.list.adapter = adapter
    }

    override fun startPresenter() {
        // The client id comes from prefs, 0 when unset; results are posted to the container so
        // they are applied on a later main-thread pass, and errors are only logged, leaving the
        // list as it was.
        requester.getCredits(prefs.getLong(UserDetails.ACTING_FOR_CLIENT_ID, 0L))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ binding.container.post(UiActionRunnable(11, this, it)) }, Logger::logException)
    }
}
