package velrato.android.virtuagym.presentation.screen.coach.clubswitcher.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.clubswitcher.presenter.CoachClubSwitcherPresenter
import velrato.android.virtuagym.pro.kaisacoaching.R

/** The coach's club switcher, opened for a result from the account's club row (ActionClickListener case 27); a failed load (MultiTypeCallback case 16) hides the loader and shows the failure. */
class CoachClubSwitcherActivity : AppCompatActivity(), CoachClubSwitcherPresenter.View {

    lateinit var presenter: CoachClubSwitcherPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coach_club_switcher)
        presenter = CoachClubSwitcherPresenter(Injector.component(this).clubRequester())
        // The view is linked before load(), because the callbacks of load() reach it through
        // presenter.view.
        presenter.view = this
        presenter.load()
    }

    override fun hideLoader() {
        // Looked up on each call, so activity_coach_club_switcher must contain the loader and
        // load_failed ids.
        findViewById<View>(R.id.loader).visibility = View.GONE
    }

    override fun showLoadFailed() {
        findViewById<View>(R.id.load_failed).visibility = View.VISIBLE
    }
}
