package velrato.android.common.injection

import android.app.Activity
import android.content.Context
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.conversion.DimensionConverter
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.prefs.VelratoPrefs
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity
import velrato.android.virtuagym.presentation.base.ReviewDialogPresenter
import velrato.android.virtuagym.presentation.navigation.Navigator

/**
 * The one injection root, written by hand and held by VelratoAppBase. Every Injector and
 * CommonInjector call form answers with this object. App-wide objects are created once, on first
 * use; screen-bound ones (Navigator) are created per screen. Each area adds its own
 * `fun inject(x: TheirClass)`, creating objects through the given `_Factory` /
 * `_MembersInjector` classes where they exist.
 */
class AppComponent(val app: VelratoAppBase) {

    val context: Context
        get() = app

    val prefs: VelratoPrefs
        get() = VelratoAppBase.prefs

    val userDetails: UserDetails by lazy { UserDetails(prefs) }

    val clubFeatures: ClubFeatures by lazy { ClubFeatures(prefs) }

    val analyticsInteractor: AnalyticsInteractor by lazy { AnalyticsInteractor(app) }

    val resourceRetriever: ResourceRetriever by lazy { ResourceRetriever(app) }

    val accentColor: AccentColor by lazy { AccentColor(app, prefs) }

    val primaryColor: PrimaryColor by lazy { PrimaryColor(app, prefs) }

    val dimensionConverter: DimensionConverter by lazy { DimensionConverter(app) }

    val dateFormatter: DateFormatter by lazy { DateFormatter() }

    val syncBus: SyncBus by lazy { SyncBus() }

    val syncWorkerManager: SyncWorkerManager by lazy { SyncWorkerManager(app) }

    /**
     * A navigator bound to the given screen.
     */
    fun navigator(activity: Activity): Navigator = Navigator(activity)

    fun inject(activity: FitnessBaseActivity) {
        activity.reviewDialogPresenter = ReviewDialogPresenter()
    }
}
