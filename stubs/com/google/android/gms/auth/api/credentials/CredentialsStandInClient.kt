// Stand-in for the Smart Lock service connection (a sign-in service that can't be had here): the
// client that a GoogleApiClient holds for Auth.CREDENTIALS_API. It needs no Google Play services and
// is connected as soon as it is asked to connect, and says so on the client's looper.
package com.google.android.gms.auth.api.credentials

import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.internal.ConnectionCallbacks
import com.google.android.gms.common.internal.BaseGmsClient
import com.google.android.gms.common.internal.IAccountAccessor
import java.io.FileDescriptor
import java.io.PrintWriter

class CredentialsStandInClient(
    private val looper: Looper,
    private val connectionCallbacks: ConnectionCallbacks
) : Api.Client {

    private var connected = false

    override fun connect(callbacks: BaseGmsClient.ConnectionProgressReportCallbacks) {
        connected = true
        Handler(looper).post {
            callbacks.onReportServiceBinding(ConnectionResult.RESULT_SUCCESS)
            connectionCallbacks.onConnected(null)
        }
    }

    override fun disconnect() {
        connected = false
    }

    override fun disconnect(reason: String) = disconnect()

    override fun isConnected(): Boolean = connected

    override fun isConnecting(): Boolean = false

    override fun getMinApkVersion(): Int = 0

    override fun getSignInIntent(): Intent = Intent()

    override fun getServiceBrokerBinder(): IBinder? = null

    override fun getEndpointPackageName(): String = "velrato.stubs.smartlock"

    override fun getLastDisconnectMessage(): String? = null

    override fun getScopesForConnectionlessNonSignIn(): Set<Scope> = emptySet()

    override fun dump(prefix: String, fd: FileDescriptor?, writer: PrintWriter, args: Array<String>?) {}

    override fun getRemoteService(accessor: IAccountAccessor?, scopes: Set<Scope>?) {}

    override fun onUserSignOut(callbacks: BaseGmsClient.SignOutCallbacks) {}

    override fun providesSignIn(): Boolean = false

    override fun requiresAccount(): Boolean = false

    override fun requiresGooglePlayServices(): Boolean = false

    override fun requiresSignIn(): Boolean = false

    override fun getAvailableFeatures(): Array<Feature> = emptyArray()

    override fun getRequiredFeatures(): Array<Feature> = emptyArray()
}
