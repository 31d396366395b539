/*
 * Binds ClubMemberCredit items to rows inflated from view_holder_club_member_credit_item; each
 * bind writes the name, a formatted credits-left string and a click listener for that credit.
 */
package velrato.android.virtuagym.presentation.widget.card.productscard.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import velrato.android.coaching.domain.model.credit.ClubMemberCredit
import velrato.android.virtuagym.pro.kaisacoaching.R

/** Rows of a club member's credits: the product name and the credits left; a tap hands the credit to the listener. */
class ClubMemberCreditItemAdapter(private val listener: (ClubMemberCredit) -> Unit) :
    RecyclerView.Adapter<ClubMemberCreditItemAdapter.ViewHolder>() {

    /**
     * Assigning a new list does not notify the adapter, so rows change only after a notify call.
     */
    var items: List<ClubMemberCredit> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_club_member_credit_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val credit = items[position]
        holder.name.text = credit.name
        holder.credits.text = holder.itemView.resources.getString(R.string.club_member_credits_left, credit.creditsLeft)
        // The listener is set on every bind, so a recycled row always reports the credit it
        // currently shows.
        holder.itemView.setOnClickListener { listener(credit) }
    }

    /**
     * Looks up both TextViews once per holder instead of on every bind.
     */
    class ViewHolder(view: android.view.View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.credit_name)
        val credits: TextView = view.findViewById(R.id.credit_amount)
    }
}
