package velrato.android.virtuagym.presentation.base

import android.os.Bundle
import android.widget.Toast
import velrato.android.common.VelratoAppBase
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.virtuagym.pro.kaisacoaching.R

/** Base of the fitness screens: network error message and the in-app review state. */
open class FitnessBaseActivity : BaseActivity() {

    /**
     * Set through the component injection in onCreate; reading it before then throws.
     */
    lateinit var reviewDialogPresenter: ReviewDialogPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs only after super.onCreate returns, so injected fields are not yet set
        // while the base class's onCreate runs.
        super.onCreate(savedInstanceState)
        (application as VelratoAppBase).component.inject(this)
    }

    /**
     * Open so a screen can report the error its own way; a short toast is the default.
     */
    open fun showNetworkError() {
        Toast.makeText(this, R.string.error_action_requires_network, Toast.LENGTH_SHORT).show()
    }
}
