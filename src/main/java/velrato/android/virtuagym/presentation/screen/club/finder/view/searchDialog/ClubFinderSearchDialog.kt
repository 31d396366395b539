/*
 * Builds the service filter dialog. onCreateDialog creates the adapter, subscribes
 * MultiTypeCallback case 13 to the check changes, and loads every service, checking those whose id
 * is among the activity's current serviceIds. The positive button sends the ids of the checked
 * services to the activity's search. The dialog only works when shown from a ClubFinderActivity,
 * as requireActivity is cast to it.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog

import androidx.camera.camera2.internal.compat.workaround.MultiTypeCallback
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subjects.PublishSubject
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.club.finder.view.ClubFinderActivity
import velrato.android.virtuagym.pro.kaisacoaching.R

/** The club finder's service filter: the services a club can offer, those checked before already checked. */
class ClubFinderSearchDialog : DialogFragment() {

    /**
     * The same list is handed to the adapter, and the positive button filters it by checked, so
     * the flags it holds at click time decide the search.
     */
    var services: List<ClubFinderSearchService> = emptyList()

    val checkChanges: PublishSubject<ClubFinderSearchServiceItemViewHolder.ServiceCheckChanged> = PublishSubject.create()

    var adapter: ClubFinderSearchAdapter? = null

    private var subscription: Subscription? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity() as ClubFinderActivity
        adapter = ClubFinderSearchAdapter(checkChanges)
        checkChanges.subscribe(MultiTypeCallback(this, 13))
        val list = RecyclerView(activity).apply {
            id = R.id.club_finder_search_services
            layoutManager = LinearLayoutManager(activity)
            adapter = this@ClubFinderSearchDialog.adapter
        }
        // Until the load finishes, services is empty, so pressing the button then searches with no
        // ids and clears the filter.
        subscription = Injector.fragmentComponent(this).clubFinderRequester().getServices()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ loaded ->
                services = loaded.map { ClubFinderSearchService(it.id, it.name, it.id in activity.serviceIds) }
                adapter!!.services = services
                adapter!!.notifyDataSetChanged()
            }, { activity.showNetworkError() })
        return AlertDialog.Builder(activity)
            .setTitle(R.string.club_finder_search_title)
            .setView(list)
            .setPositiveButton(R.string.club_finder_search) { _, _ ->
                activity.search(services.filter { it.checked }.map { it.id })
            }
            .create()
    }

    override fun onDestroy() {
        // Cancels a load still running so its callback does not touch the adapter after the dialog
        // is gone.
        subscription?.unsubscribe()
        super.onDestroy()
    }

    companion object {
        const val TAG = "club_finder_search"
    }
}
