/*
 * Handles taps on a challenge card by sending the user to the challenge overview screen, with the
 * route chosen from the action code given at construction. Every branch goes through the navigator
 * held by the card's presenter, and only the fallback branch reads the user details to decide
 * whether the screen opens in history mode.
 */
package velrato.android.virtuagym.presentation.widget.card.challenge.view

import android.content.Intent
import android.view.View
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.challenge.overview.view.ChallengeOverviewActivity
import velrato.android.virtuagym.presentation.widget.card.challenge.presenter.ChallengeCardPresenter

class ChallengeCardClickHandler(
    private val card: ChallengeCard,
    val action: Int
) : View.OnClickListener {
    override
    fun onClick(view: View) {
        // Actions 0 and 1 both open the overview with a null query, and every other value falls
        // through to the history check.
        when (action) {
            0 -> {
                card.presenter.navigator.navigateToChallengeOverview(null)
            }
            1 -> {
                card.presenter.navigator.navigateToChallengeOverview(null)
            }
            else -> {
                val presenter: ChallengeCardPresenter = card.presenter
                // When history is shown, the intent is built here so that the history-mode extra
                // can go with the null query.
                if (presenter.userDetails.showsChallengeHistory()) {
                    val navigator: Navigator = presenter.navigator
                    val intent = Intent(navigator.activity, ChallengeOverviewActivity::class.java)
                    // The null is cast to String? so that the String overload of putExtra is
                    // chosen.
                    intent.putExtra("extra_prefilled_query", null as String?)
                    intent.putExtra("ENABLE_HISTORY_MODE", true)
                    navigator.startActivity(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
                } else {
                    presenter.navigator.navigateToChallengeOverview(null)
                }
            }
        }
    }
}
