/*
 * Shows ClubLocation entries as two-line rows and routes a tap to the activity's openClub with
 * that row's club id. clubs starts empty and is not set in this file. Whoever replaces it must
 * notify the adapter for the RecyclerView to redraw.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.domain.model.club.ClubLocation
import velrato.android.virtuagym.presentation.screen.club.finder.view.ClubFinderActivity

/** The club finder's clubs, name and city; a tap opens the club. */
class ClubFinderListAdapter(val activity: ClubFinderActivity) : RecyclerView.Adapter<ClubFinderListAdapter.ViewHolder>() {

    var clubs: List<ClubLocation> = emptyList()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(android.R.id.text1)
        val city: TextView = view.findViewById(android.R.id.text2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val club = clubs[position].club
        holder.name.text = club.name
        holder.city.text = club.city
        // The listener is set again on every bind, so a recycled row opens the club it now shows,
        // not the one it showed before.
        holder.itemView.setOnClickListener { activity.openClub(club.id) }
    }

    override fun getItemCount(): Int = clubs.size
}
