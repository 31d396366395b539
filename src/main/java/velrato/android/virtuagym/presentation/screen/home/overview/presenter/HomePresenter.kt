package velrato.android.virtuagym.presentation.screen.home.overview.presenter

import rx.functions.Action1

/**
 * The home screen's presenter. Its wifi menu item connects to the club's Meraki wifi: the item id
 * goes to MultiTypeCallback(this, 20), which picks the network and connects.
 */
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
