/*
 * Drives the Smart Lock for Passwords flow for one host view. initialize builds a GoogleApiClient
 * for the Credentials API that the view's host activity connects and disconnects, and it must run
 * before any other call because the client and view are lateinit. Reads go through
 * requestCredentials, and saves go through saveCredential or replaceCredential. When the API
 * answers with a resolvable status, a system dialog is started under RC_READ or RC_SAVE, and its
 * outcome only comes back if the host forwards onActivityResult here. The picked credential is
 * kept so later delete and replace calls act on it.
 */
package velrato.android.common.presentation.google.smartlock.presenter

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResolvingResultCallbacks
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.google.smartlock.view.GoogleSmartLockView
import velrato.android.logging.Logger
import javax.inject.Inject

/**
 * Initializes Credentials Smart Lock API client and communicates with view
 */
class GoogleSmartLockPresenter @Inject constructor() : Presenter(), GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {

    companion object {
        const val DEFAULT_REQUEST_ID = 0
        /**
         * Request codes passed to startResolutionForResult; onActivityResult tells read and save
         * dialogs apart by them, so they must stay distinct from each other and from other codes
         * the host activity handles.
         */
        private const val RC_READ = 1
        private const val RC_SAVE = 2
    }

    private lateinit var googleApiClient: GoogleApiClient
    private lateinit var view: GoogleSmartLockView
    /**
     * Credential last picked, either straight from requestCredentials or from the RC_READ dialog;
     * deleteSelectedCredential and replaceCredential act on it and clear it.
     */
    private var selectedCredential: Credential? = null
    private var credentialToSave: Credential? = null

    fun initialize(googleSmartLockView: GoogleSmartLockView) {
        view = googleSmartLockView

        // enableAutoManage ties connect and disconnect to the host activity's lifecycle and sends
        // connection failures to onConnectionFailed; the activity must be a FragmentActivity.
        val builder = GoogleApiClient.Builder(view.getHostActivity())
                .addConnectionCallbacks(this)
                .enableAutoManage(view.getHostActivity(), this)

        builder.addApi(Auth.CREDENTIALS_API)
        googleApiClient = builder.build()
    }

    fun release() {
        // Lifecycle management is stopped first so the activity cannot reconnect the client, then
        // the client is disconnected; initialize must have run before this.
        googleApiClient.stopAutoManage(view.getHostActivity())
        googleApiClient.disconnect()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // The picker returns the chosen credential as a parcelable extra; a cancel or any
            // other result code is only logged and the view is not told.
            RC_READ -> if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    val credential = data.getParcelableExtra<Credential?>(Credential.EXTRA_KEY)
                    if (credential != null) {
                        selectedCredential = credential

                        view.onCredentialSelected(credential)
                    } else {
                        Logger.log("Credential Read Failed : result ok : data ok : credential null")
                    }
                } else {
                    Logger.log("Credential Read Failed : result ok : data null")
                }
            } else {
                Logger.log("Credential Read Failed")
            }

            // Whether the user accepted or dismissed the save dialog, the save flow is over, so
            // the view is notified in both cases.
            RC_SAVE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        Logger.log("Credentials saved.")
                    }
                    else -> {
                        Logger.log("Credential save failed.")
                    }
                }
                view.onCredentialSaveFinished()
            }
        }
    }

    fun requestCredentials() {
        // Asks only for password-based credentials; no identity-provider account types are set.
        val credentialRequest = CredentialRequest.Builder()
                .setPasswordLoginSupported(true)
                .build()

        Auth.CredentialsApi.request(googleApiClient, credentialRequest)
                .setResultCallback { result ->
                    val status = result.status
                    val credential = result.credential

                    // A credential returned directly is used at once; any other outcome goes to
                    // resolveResult with RC_READ, where only RESOLUTION_REQUIRED opens the picker.
                    if (status.isSuccess && credential != null) {
                        selectedCredential = credential
                        view.onCredentialSelected(credential)
                    } else {
                        resolveResult(status, RC_READ)
                    }
                }
    }

    fun deleteSelectedCredential() {
        selectedCredential?.let {
            // The delete is sent without a result callback and the selection is cleared at once;
            // with no connected client nothing happens and the selection is kept.
            if (::googleApiClient.isInitialized && googleApiClient.isConnected) {
                Auth.CredentialsApi.delete(googleApiClient, it)
                selectedCredential = null
            }
        }
    }

    fun saveCredential(id: String, password: String) {

        val credential = Credential.Builder(id)
                .setPassword(password)
                .build()

        try {
            Auth.CredentialsApi.save(googleApiClient, credential)
                    .setResultCallback { status ->
                        // A save that needs no resolution has finished here, whatever its outcome.
                        if (status.statusCode == CommonStatusCodes.RESOLUTION_REQUIRED) resolveResult(status, RC_SAVE) else view.onCredentialSaveFinished()
                    }
        } catch (e: IllegalStateException) {
            // The client may not be ready to save credentials yet.
        }

    }

    fun replaceCredential(id: String, password: String) {
        selectedCredential?.let {
            // The new credential is saved only after the old one is deleted successfully; if the
            // delete fails, nothing is saved. With no selected credential it is a plain save.
            Auth.CredentialsApi.delete(googleApiClient, it)
                    .setResultCallback(object : ResultCallback<Status> {
                        override fun onResult(status: Status) {
                            if (status.isSuccess) {
                                selectedCredential = null
                                saveCredential(id, password)
                            }
                        }
                    })
        } ?: run {
            saveCredential(id, password)
        }

    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        Logger.log("onConnectionFailed:" + connectionResult)
    }

    /**
     * Saves the credential held in credentialToSave, if any, once the client has connected.
     */
    override fun onConnected(bundle: Bundle?) {
        credentialToSave?.let {
            saveCredentialIfConnected(it)
        }
    }

    private fun saveCredentialIfConnected(credential: Credential) {
        credentialToSave = credential
        if (googleApiClient.isConnected) {
            val activity = view.getHostActivity()
            // ResolvingResultCallbacks starts the RC_SAVE dialog by itself for resolvable
            // failures, so that outcome reaches the view through the RC_SAVE branch of
            // onActivityResult rather than these overrides.
            val callback = object : ResolvingResultCallbacks<Status>(activity, RC_SAVE) {
                override fun onSuccess(result: Status) {
                    view.onCredentialSaveFinished()
                }

                override fun onUnresolvableFailure(status: Status) {
                    view.onCredentialSaveFinished()
                }
            }
            Auth.CredentialsApi.save(googleApiClient, credential).setResultCallback(callback)
        }
    }

    private fun resolveResult(status: Status, requestCode: Int) {

        // Only resolvable statuses start a dialog; any other status is dropped without a report,
        // and a failed launch is only logged.
        if (status.statusCode == CommonStatusCodes.RESOLUTION_REQUIRED) {
            try {
                status.startResolutionForResult(view.getHostActivity(), requestCode)
            } catch (e: IntentSender.SendIntentException) {
                Logger.logException(e)
            }
        }
    }

    override fun onConnectionSuspended(cause: Int) {

    }

}
