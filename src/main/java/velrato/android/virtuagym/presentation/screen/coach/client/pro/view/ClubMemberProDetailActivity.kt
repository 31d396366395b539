/*
 * Fetches a client through the client requester on an IO thread, using the member id from the
 * intent. On the main thread it writes the name and a PRO status line into a padded text view. The
 * request is held in a composite subscription cleared in onDestroy, so a reply after the screen is
 * gone is dropped. Errors are only logged.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.pro.view

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import velrato.android.logging.Logger
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.kaisacoaching.R

/** The PRO detail of a coach's client (opened from the PRO status card with the client's id under "extra_local_member_id"): the client's name and PRO status. */
class ClubMemberProDetailActivity : AppCompatActivity() {

    private val subscriptions = CompositeSubscription()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val text = TextView(this).apply { setPadding(48, 48, 48, 48) }
        setContentView(text)
        setTitle(R.string.club_member_pro_detail_title)
        // A missing extra gives 0, and that id is still requested.
        val memberId = intent.getLongExtra("extra_local_member_id", 0L)
        subscriptions.add(
            Injector.component(this).coachClientRequester().getClient(memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ client ->
                    val status = getString(
                        if (client.proActive) R.string.pro_account_status_active else R.string.pro_account_status_inactive
                    )
                    // The full name goes on the first line and the status text on the second.
                    text.text = client.firstName + " " + client.lastName + "\n" + status
                }, { Logger.logException(it) })
        )
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy, so no result is delivered to the destroyed screen.
        subscriptions.clear()
        super.onDestroy()
    }
}
