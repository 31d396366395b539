// Stand-in for play-services-base's GoogleApiClient (Smart Lock's client), which needs Google Play
// services on the device: only the members the app calls. There is no service to reach here, so
// the client counts as connected from build() until disconnect(); the connection callbacks hear
// onConnected at build().
package com.google.android.gms.common.api

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.ConnectionResult

class GoogleApiClient private constructor() {

    var isConnected: Boolean = false
        private set

    interface ConnectionCallbacks {
        fun onConnected(bundle: Bundle?)

        fun onConnectionSuspended(cause: Int)
    }

    interface OnConnectionFailedListener {
        fun onConnectionFailed(connectionResult: ConnectionResult)
    }

    fun stopAutoManage(activity: FragmentActivity) {
    }

    fun disconnect() {
        isConnected = false
    }

    class Builder(private val activity: FragmentActivity) {

        private val callbacks = ArrayList<ConnectionCallbacks>()

        fun addConnectionCallbacks(callbacks: ConnectionCallbacks): Builder = apply { this.callbacks.add(callbacks) }

        fun enableAutoManage(activity: FragmentActivity, listener: OnConnectionFailedListener?): Builder = this

        fun addApi(api: Api<*>): Builder = this

        fun build(): GoogleApiClient {
            val client = GoogleApiClient()
            client.isConnected = true
            callbacks.forEach { it.onConnected(null) }
            return client
        }
    }
}
