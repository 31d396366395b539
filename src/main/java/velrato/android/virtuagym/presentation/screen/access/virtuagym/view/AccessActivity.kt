package velrato.android.virtuagym.presentation.screen.access.virtuagym.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.credentials.Credential
import velrato.android.common.VelratoAppBase
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity
import velrato.android.virtuagym.presentation.screen.access.cma.presenter.CmaAccessPresenter
import velrato.android.virtuagym.presentation.screen.access.cma.view.CmaAccessView
import velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter.AccessPresenter
import velrato.android.virtuagym.pro.kaisacoaching.R

/** The member's sign-in screen: username (or email) and password; credentials saved in Smart Lock fill the fields. */
class AccessActivity : FitnessBaseActivity(), CmaAccessView {

    /**
     * Both presenters are set by the component injection in onCreate.
     */
    lateinit var presenter: AccessPresenter

    /** Continues the login after an OAuth token response. */
    lateinit var cmaAccessPresenter: CmaAccessPresenter

    lateinit var usernameInput: EditText
    lateinit var passwordInput: EditText
    lateinit var loginError: TextView
    private lateinit var loader: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_access)
        usernameInput = findViewById(R.id.access_username)
        passwordInput = findViewById(R.id.access_password)
        loginError = findViewById(R.id.access_login_error)
        loader = findViewById(R.id.access_loader)
        (application as VelratoAppBase).component.inject(this)
        // The listener is set after injection, because a click calls presenter.
        findViewById<Button>(R.id.access_login_button).setOnClickListener {
            // The previous error is hidden before each new attempt.
            loginError.visibility = View.GONE
            presenter.login(usernameInput.text.toString(), passwordInput.text.toString())
        }
        // Asks Smart Lock for saved credentials; a chosen one fills the fields through
        // onCredentialSelected.
        presenter.onCreate()
    }

    override fun onDestroy() {
        // Both presenters cancel their work before super.onDestroy runs.
        presenter.onDestroy()
        cmaAccessPresenter.onDestroy()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passed on whatever the request code, after the base class has handled the result.
        presenter.googleSmartLockPresenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun getHostActivity(): FragmentActivity = this

    override fun onCredentialSelected(credential: Credential) {
        usernameInput.setText(credential.id)
        passwordInput.setText(credential.password)
    }

    /**
     * Nothing to show once Smart Lock has finished saving.
     */
    override fun onCredentialSaveFinished() {
    }

    override fun showLoader() {
        loader.visibility = View.VISIBLE
    }

    override fun hideLoader() {
        loader.visibility = View.GONE
    }

    override fun showLoginError(message: String) {
        loginError.text = message
        loginError.visibility = View.VISIBLE
    }

    /**
     * OAuth failures hide the loader first, then appear in the same place as a login error.
     */
    override fun showError(message: String) {
        hideLoader()
        showLoginError(message)
    }
}
