package velrato.android.virtuagym.presentation.screen.home.overview.presenter

import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.domain.wifi.WifiConnectInteractor

/** Connects to the club's Meraki wifi: the network (regular or pro) is picked and joined by the HomePresenter's callback; the listener hears the outcome. */
class MerakiInteractor(
    val userDetails: UserDetails,
    val resourceRetriever: ResourceRetriever,
    val wifiConnectInteractor: WifiConnectInteractor
) {
    /**
     * Null until set; while null, no one hears whether the connect worked.
     */
    var listener: WifiConnectInteractor.Listener? = null
}
