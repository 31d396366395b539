package velrato.android.virtuagym.presentation.screen.home.overview.presenter

import velrato.android.virtuagym.domain.wifi.WifiConnectInteractor

/** Hears how the Meraki wifi connect went and passes it to the home screen. */
class MerakiWifiConnectListener(private val presenter: HomePresenter) : WifiConnectInteractor.Listener {

    /**
     * Either outcome is dropped while the presenter has no view attached.
     */
    override fun onConnected(ssid: String) {
        presenter.view?.showWifiConnected(ssid)
    }

    override fun onConnectionFailed(ssid: String) {
        presenter.view?.showWifiConnectionFailed(ssid)
    }
}
