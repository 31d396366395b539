/*
 * Binds a user's name into a tappable TextView row. The click dispatcher is attached once in init,
 * and each bind only swaps the stored item and the text, so a recycled holder reports the user it
 * was last bound to.
 */
package velrato.android.virtuagym.presentation.screen.userlist.view

import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.ViewClickDispatcher
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import velrato.android.virtuagym.presentation.screen.userlist.UserListBus
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItem

/** One user row; a tap goes to UserListBus.itemClicks (the view click dispatcher's case 9). */
class UserListItemViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView) {

    val userListBus = UserListBus()

    /**
     * Set by bind, so a tap before the first bind would find it uninitialised.
     */
    lateinit var item: UserListItem

    init {
        textView.setOnClickListener(ViewClickDispatcher(this, 9))
    }

    fun bind(item: UserListItem) {
        this.item = item
        textView.text = item.name
    }
}
