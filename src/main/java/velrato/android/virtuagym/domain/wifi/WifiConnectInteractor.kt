/*
 * Adds the network to the wifi manager and enables it. Success or failure is reported
 * synchronously through the listener, before connect returns.
 */
package velrato.android.virtuagym.domain.wifi

import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager

/** Joins a WPA network through the platform's wifi manager. */
class WifiConnectInteractor(private val context: Context) {

    interface Listener {
        fun onConnected(ssid: String)
        fun onConnectionFailed(ssid: String)
    }

    @Suppress("DEPRECATION")
    fun connect(ssid: String, wpaKey: String, listener: Listener) {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val configuration = WifiConfiguration()
        // WifiConfiguration expects the SSID and key wrapped in double quotes, so MyNet becomes
        // "MyNet".
        configuration.SSID = "\"" + ssid + "\""
        configuration.preSharedKey = "\"" + wpaKey + "\""
        val networkId = wifiManager.addNetwork(configuration)
        // addNetwork returns -1 on failure. Passing true to enableNetwork makes it disable the
        // other networks. Success here means the platform accepted the request, not that the link
        // is up.
        if (networkId != -1 && wifiManager.enableNetwork(networkId, true)) {
            listener.onConnected(ssid)
        } else {
            listener.onConnectionFailed(ssid)
        }
    }
}
