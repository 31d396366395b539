package velrato.android.common.presentation.google.smartlock.view

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.credentials.Credential

/** A screen that reads and saves Smart Lock credentials through GoogleSmartLockPresenter. */
interface GoogleSmartLockView {

    fun getHostActivity(): FragmentActivity

    fun onCredentialSelected(credential: Credential)

    fun onCredentialSaveFinished()
}
