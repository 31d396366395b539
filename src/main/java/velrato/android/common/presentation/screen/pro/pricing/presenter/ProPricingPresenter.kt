package velrato.android.common.presentation.screen.pro.pricing.presenter

import com.android.billingclient.api.BillingClient
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.screen.pro.pricing.model.BecomeProInteractor
import javax.inject.Inject
import androidx.camera.camera2.internal.compat.workaround.MultiTypeCallback
import com.android.billingclient.api.PurchasesUpdatedListener

class ProPricingPresenter @Inject constructor(val becomeProInteractor: BecomeProInteractor) : ScreenPresenter() {

    /** The store's client, set when the screen connects to the store. */
    var billingClient: BillingClient? = null

    /** The listener the billing client is built with. */
    val purchasesUpdatedListener: PurchasesUpdatedListener = MultiTypeCallback(this, 0)
}
