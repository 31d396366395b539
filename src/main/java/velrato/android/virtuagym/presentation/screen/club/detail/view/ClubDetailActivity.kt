/*
 * Shows one club whose id comes from the intent; a missing extra reads as 0. The presenter calls
 * back into showClub, showServices and showErrorMessage, and these only write into the views that
 * onCreate looks up. onDestroy stops the presenter's requests before the activity itself is torn
 * down.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view

import velrato.android.ui.activity.presentation.screen.activity.editor.view.ActionClickListener
import android.view.View
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.model.club.Club
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity
import velrato.android.virtuagym.presentation.screen.club.detail.presenter.ClubDetailPresenter
import velrato.android.virtuagym.presentation.screen.club.detail.view.services.ClubServicesCard
import velrato.android.virtuagym.presentation.screen.club.detail.view.services.ClubServicesItem
import velrato.android.virtuagym.pro.kaisacoaching.R

/** One club (EXTRA_CLUB_ID): its name, address and services, and the button that joins it. */
class ClubDetailActivity : FitnessBaseActivity(), ClubDetailPresenter.View {

    /**
     * Lateinit and not assigned in this class; onCreate first reads it after the component's
     * inject call, so it must be set by then or the access throws.
     */
    lateinit var presenter: ClubDetailPresenter

    lateinit var name: TextView
    lateinit var address: TextView
    lateinit var error: TextView
    lateinit var servicesCard: ClubServicesCard

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as VelratoAppBase).component.inject(this)
        setContentView(R.layout.activity_club_detail)
        name = findViewById(R.id.club_detail_name)
        address = findViewById(R.id.club_detail_address)
        error = findViewById(R.id.club_detail_error)
        servicesCard = findViewById(R.id.club_detail_services)
        findViewById<View>(R.id.club_detail_action).setOnClickListener(ActionClickListener(this, 14))
        // Runs last in onCreate because the presenter's callbacks write into the views bound
        // above.
        presenter.load(intent.getLongExtra(EXTRA_CLUB_ID, 0L))
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun showClub(club: Club) {
        name.text = club.name
        // Null address parts are skipped, so street null, zip "1000" and city "Brussels" show
        // "1000, Brussels"; with all three null the text is empty.
        address.text = listOfNotNull(club.street, club.zip, club.city).joinToString(", ")
    }

    override fun showServices(item: ClubServicesItem) {
        servicesCard.item = item
    }

    override fun showErrorMessage(message: String) {
        error.text = message
    }

    companion object {
        const val EXTRA_CLUB_ID = "club_id"

        /**
         * Puts the id under the key that onCreate reads back with getLongExtra.
         */
        fun constructIntent(context: Context, clubId: Long): Intent =
            Intent(context, ClubDetailActivity::class.java).putExtra(EXTRA_CLUB_ID, clubId)
    }
}
