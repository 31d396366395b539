package velrato.android.virtuagym.presentation.screen.coach.client.select.presenter

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.user.UserWeight

/** Picks clients; confirming (ActionClickListener case 20) hands the selected clients' weights to the view. */
class SelectCoachClientPresenter(val userDetails: UserDetails) {

    /**
     * The outcome of confirming: either the selected clients' weights or a notice that none was
     * selected.
     */
    interface View {
        fun onClientsSelected(weights: List<UserWeight>)
        fun showNoClientSelected()
    }

    lateinit var view: View

    val listAdapter = SelectCoachClientAdapter()

    /** A client row: the client's user id (null when it has no account) and its last weight. */
    class Client(val userId: Int?, val weight: Double)

    class Item(val client: Client)

    class Selection {
        // Insertion order is kept. Item is not a data class, so duplicates are judged by
        // reference, not by content.
        val items = LinkedHashSet<Item>()
    }

    class SelectCoachClientAdapter {
        val selection = Selection()
    }
}
