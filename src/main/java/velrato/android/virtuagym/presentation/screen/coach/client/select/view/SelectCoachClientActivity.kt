/*
 * Hosts a presenter built from the injected user details and answers its callbacks. When the
 * presenter hands over a list of weights, the screen returns them to its caller under
 * EXTRA_WEIGHTS with RESULT_OK and closes. When nothing was picked, it shows a short toast and
 * stays open.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.select.view

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import velrato.android.common.domain.model.user.UserWeight
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.client.select.presenter.SelectCoachClientPresenter
import velrato.android.virtuagym.pro.kaisacoaching.R

/** Lets the coach select clients; the confirm action is ActionClickListener case 20 and returns the selected clients' weights as the result. */
class SelectCoachClientActivity : BaseActivity(), SelectCoachClientPresenter.View {

    lateinit var presenter: SelectCoachClientPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = SelectCoachClientPresenter(Injector.component(this).userDetails)
        presenter.view = this
    }

    override fun onClientsSelected(weights: List<UserWeight>) {
        setResult(RESULT_OK, Intent().putExtra(EXTRA_WEIGHTS, ArrayList(weights)))
        finish()
    }

    override fun showNoClientSelected() {
        Toast.makeText(this, R.string.coach_select_client_none, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * Key under which the caller reads the returned weights from the result intent.
         */
        const val EXTRA_WEIGHTS = "extra_weights"
    }
}
