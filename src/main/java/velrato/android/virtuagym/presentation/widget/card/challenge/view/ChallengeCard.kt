/*
 * Builds a card with a horizontal strip of challenge tiles above a history link, and fills the
 * strip once challenges load. Whole-card, show-all and history clicks go to a
 * ChallengeCardClickHandler with cases 0, 1 and 2. Challenges are fetched on an IO thread and a
 * new ChallengeItemAdapter is set on the main thread; a tapped tile opens the challenge overview
 * by its name.
 */
package velrato.android.virtuagym.presentation.widget.card.challenge.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import velrato.android.logging.Logger
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.widget.card.challenge.presenter.ChallengeCardPresenter
import velrato.android.virtuagym.pro.kaisacoaching.R

class ChallengeCard : BaseCardView {

    lateinit var presenter: ChallengeCardPresenter

    lateinit var tiles: RecyclerView

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun injectDependencies() {
        Injector.viewComponent(this).inject(this)
    }

    override fun onViewCreated() {
        title = resources.getString(R.string.challenge_card_title)
        // The card's layout must contain R.id.card, or findViewById returns null and this call
        // fails.
        findViewById<View>(R.id.card).setOnClickListener(ChallengeCardClickHandler(this, 0))
        setActionButton(resources.getString(R.string.show_all), ChallengeCardClickHandler(this, 1))
        tiles = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) }
        contentView = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(tiles)
            addView(TextView(context).apply {
                setText(R.string.history_card_title)
                // Inside apply, this is the TextView, so the card is named explicitly as the
                // handler's target.
                setOnClickListener(ChallengeCardClickHandler(this@ChallengeCard, 2))
            })
        }
    }

    override fun startPresenter() {
        presenter.requester.getChallenges()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ tiles.adapter = ChallengeItemAdapter(it) { tile -> presenter.navigator.navigateToChallengeOverview(tile.name) } }, Logger::logException)
    }
}
