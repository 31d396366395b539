/*
 * Lists the user's clubs. onCreate attaches a ClubAdapter and asks the presenter to load, and
 * setItems replaces the adapter's clubs and redraws every row. A tapped row goes to
 * presenter.selectClub. An OK from the club finder triggers another load, which refreshes the
 * list.
 */
package velrato.android.virtuagym.presentation.screen.club.switcher.view

import velrato.android.ui.activity.presentation.screen.activity.editor.view.ActionClickListener
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.model.club.Club
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.club.switcher.presenter.ClubSwitcherPresenter
import velrato.android.virtuagym.pro.kaisacoaching.R

/** The user's clubs; the add button opens the club finder, and a club joined there shows here. */
class ClubSwitcherActivity : FitnessBaseActivity(), ClubSwitcherPresenter.View {

    /**
     * Lateinit and assigned outside this class. The adapter's click lambda reads it only when a
     * row is tapped, so building the adapter during construction does not touch it.
     */
    lateinit var presenter: ClubSwitcherPresenter

    lateinit var list: RecyclerView

    /**
     * The lambda captures the activity, not the presenter value, so it sees the presenter set
     * after construction.
     */
    val adapter = ClubAdapter { presenter.selectClub(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as VelratoAppBase).component.inject(this)
        setContentView(R.layout.activity_club_switcher)
        list = findViewById(R.id.club_switcher_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        findViewById<View>(R.id.club_switcher_add).setOnClickListener(ActionClickListener(this, 16))
        // Runs after the adapter is attached, so setItems always fills a list that is already on
        // screen.
        presenter.loadClubs()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun setItems(items: List<Club>) {
        adapter.clubs = items
        adapter.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and a cancelled finder leave the list as it is.
        if (requestCode == Navigator.REQUEST_CLUB_FINDER && resultCode == RESULT_OK) {
            presenter.loadClubs()
        }
    }

    class ClubAdapter(val onClick: (Club) -> Unit) : RecyclerView.Adapter<ClubAdapter.ViewHolder>() {

        /**
         * Starts empty, so the list shows no rows until the first setItems.
         */
        var clubs: List<Club> = emptyList()

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val name: TextView = view.findViewById(android.R.id.text1)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.name.text = clubs[position].name
            // position is taken at bind time and clubs is read when the row is tapped.
            holder.itemView.setOnClickListener { onClick(clubs[position]) }
        }

        override fun getItemCount(): Int = clubs.size
    }
}
