package velrato.android.virtuagym.presentation.widget.card.challenge.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.widget.card.challenge.presenter.ChallengeCardPresenter
import velrato.android.virtuagym.pro.kaisacoaching.R

/**
 * The home challenge card. Its card and its "show all" get ChallengeCardClickHandler(this, 0 / 1),
 * its history button ChallengeCardClickHandler(this, 2).
 */
class ChallengeCard : BaseCardView {

    lateinit var presenter: ChallengeCardPresenter

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun injectDependencies() {
        Injector.viewComponent(this).inject(this)
    }

    override fun onViewCreated() {
        title = resources.getString(R.string.challenge_card_title)
        findViewById<View>(R.id.card).setOnClickListener(ChallengeCardClickHandler(this, 0))
        setActionButton(resources.getString(R.string.show_all), ChallengeCardClickHandler(this, 1))
        setContentView(TextView(context).apply {
            setText(R.string.history_card_title)
            setOnClickListener(ChallengeCardClickHandler(this@ChallengeCard, 2))
        })
    }
}
