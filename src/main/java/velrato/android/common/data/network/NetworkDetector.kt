/*
 * Uses ConnectivityManager to report whether the active network is connected. With no active
 * network it reports false.
 */
package velrato.android.common.data.network

import android.content.Context
import android.net.ConnectivityManager

open class NetworkDetector(private val context: Context) {

    @Suppress("DEPRECATION")
    open fun isConnected(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
