/*
 * Holds the home screen's view and the Meraki wifi callback. connectToMerakiWifi passes the menu
 * item id to that callback and does nothing while the callback is null.
 */
package velrato.android.virtuagym.presentation.screen.home.overview.presenter

import rx.functions.Action1

class HomePresenter(val merakiInteractor: MerakiInteractor) {

    interface View {
        fun showWifiConnected(ssid: String)
        fun showWifiConnectionFailed(ssid: String)
    }

    var view: View? = null

    /** The Meraki callback: MultiTypeCallback(this, 20). */
    var merakiWifiCallback: Action1<in Int>? = null

    fun connectToMerakiWifi(menuItemId: Int) {
        merakiWifiCallback?.call(menuItemId)
    }
}
