/*
 * Routes taps on the tip card to a ViewClickDispatcher with case 18; the static bind hides a given
 * card.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.tabtip

import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.ViewClickDispatcher
import android.content.Context
import android.util.AttributeSet
import android.view.View
import velrato.android.common.presentation.widget.card.base.BaseCardView

/** A coach tab's tip; its click (ViewClickDispatcher case 18) closes it. */
class TipCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs) {

    init {
        setOnClickListener(ViewClickDispatcher(this, 18))
    }

    companion object {
        @JvmStatic
        fun bind(card: TipCard) {
            card.visibility = View.GONE
        }
    }
}
