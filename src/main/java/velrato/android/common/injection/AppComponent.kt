package velrato.android.common.injection

import android.app.Activity
import android.content.Context
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.AppPackage
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.api.ApiClient
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.data.db.DatabaseHelper
import velrato.android.common.data.http.HttpRequester
import velrato.android.common.domain.api.access.AccessRequester
import velrato.android.common.domain.api.access.AccessRequester_MembersInjector
import velrato.android.common.domain.api.club.requester.ClubRequester
import velrato.android.common.domain.api.club.response.ClubV0ApiResponseParser
import velrato.android.common.domain.api.club.response.ClubV0SingleApiResponseParser
import velrato.android.common.domain.api.clubsettings.requester.ClubAppSettingsRequester
import velrato.android.common.domain.api.clubsettings.requester.ClubAppSettingsRequester_Factory
import velrato.android.common.domain.api.clubsettings.response.ClubAppSettingsApiResponseParser
import velrato.android.common.domain.api.mapping.MappingRepository
import velrato.android.common.domain.api.schedule.ScheduleRepository
import velrato.android.common.domain.api.user.response.UserCurrentApiResponseParser
import velrato.android.common.domain.db.club.ClubRepository
import velrato.android.common.domain.model.club.ClubMapper
import velrato.android.common.domain.model.club.appsettings.ClubAppSettingsMapper
import velrato.android.common.domain.model.user.UserMapper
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
import velrato.android.activity_core.domain.api.activity.ActivityApiRepository
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionRepository
import velrato.android.common.presentation.screen.equipmentfilter.view.FilterEquipmentAdapter
import velrato.android.ui.activity.presentation.navigation.NavigatorActivityUI
import velrato.android.ui.activity.presentation.screen.activity.browser.presenter.ActivityBrowserPresenter
import velrato.android.ui.activity.presentation.screen.activity.detail.presenter.ActivityDetailHistoryPresenter
import velrato.android.ui.activity.presentation.screen.activity.history.view.ActivityHistoryBus
import velrato.android.ui.activity.presentation.screen.activity.history.view.graph.ActivityHistoryGraphItemViewHolder
import velrato.android.ui.activity.presentation.screen.activity.history.view.list.ActivityHistoryListItemViewHolder
import velrato.android.ui.activity.presentation.screen.activity.player.model.ActivityPlayerRetrieveInteractor
import velrato.android.ui.activity.presentation.widget.activity.history.ActivityHistoryInteractor
import velrato.android.ui.activity.presentation.screen.activity.browser.view.ActivityBrowserActivity
import velrato.android.common.domain.api.message.MessageApiRepository
import velrato.android.common.domain.api.message.MessageApiRepository_Factory
import velrato.android.common.domain.api.message.requester.MessageRequester
import velrato.android.common.domain.api.message.requester.MessageRequester_Factory
import velrato.android.common.domain.api.notification.requester.NotificationRequester
import velrato.android.common.domain.model.message.MessageMapper
import velrato.android.virtuagym.presentation.screen.notificationcenter.presenter.NotificationCenterPresenter
import velrato.android.virtuagym.presentation.screen.notificationcenter.view.NotificationCenterActivity
import velrato.android.common.domain.api.image.ImageUploadRequester
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.uploader.ImageUploaderInteractor
import velrato.android.common.presentation.keyboard.AdjustResizeKeyboardHelper
import velrato.android.common.presentation.keyboard.SoftKeyboardController
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.feedback.FeedbackOptionsPresenter
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.common.domain.api.iabpayment.requester.IABPaymentRequester
import velrato.android.common.domain.api.iabpayment.requester.IABPaymentRequester_Factory
import velrato.android.common.domain.model.payment.IABPaymentMapper
import velrato.android.common.presentation.screen.pro.pricing.model.BecomeProInteractor
import velrato.android.common.presentation.screen.pro.pricing.presenter.ProPricingPresenter
import velrato.android.features.habits.domain.api.HabitRequester
import velrato.android.features.habits.domain.interactor.HabitSettingsDetailInteractor
import velrato.android.features.habits.injection.component.HabitActivityComponent
import velrato.android.features.habits.presentation.navigation.HabitsNavigator
import velrato.android.features.habits.presentation.screen.history.presenter.HabitsOverviewPresenter
import velrato.android.features.habits.presentation.screen.history.view.HabitsOverviewActivity
import velrato.android.features.habits.presentation.screen.settings.detail.presenter.HabitSettingsDetailPresenter
import velrato.android.features.habits.presentation.screen.settings.detail.view.HabitSettingsDetailActivity
import velrato.android.ui.activity.presentation.audio.ActivityAudioPlayer
import velrato.android.virtuagym.domain.api.diary.DiaryRequester
import velrato.android.virtuagym.presentation.screen.diary.detail.presenter.TrainingDetailsPresenter
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity
import velrato.android.virtuagym.presentation.screen.diary.overview.presenter.DiaryPresenter
import velrato.android.virtuagym.presentation.screen.diary.overview.view.DiaryActivity
import velrato.android.virtuagym.presentation.screen.training.onboarding.model.DisplayDensityInteractor
import velrato.android.virtuagym.presentation.screen.training.onboarding.presenter.TrainingDetailsOnboardingPresenter
import velrato.android.virtuagym.presentation.screen.training.onboarding.view.TrainingDetailsOnboardingActivity
import velrato.android.virtuagym.presentation.screen.training.summary.presenter.TrainingSummaryPresenter
import velrato.android.virtuagym.presentation.screen.training.summary.view.TrainingSummaryActivity

/**
 * The one injection root, written by hand and held by VelratoAppBase. Every Injector and
 * CommonInjector call form answers with this object. App-wide objects are created once, on first
 * use; screen-bound ones (Navigator) are created per screen. Each area adds its own
 * `fun inject(x: TheirClass)`, creating objects through the given `_Factory` /
 * `_MembersInjector` classes where they exist.
 */
class AppComponent(val app: VelratoAppBase) : HabitActivityComponent {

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

    val apiClient: ApiClient by lazy { ApiClient() }

    val retrofitApiClient: RetrofitApiClient by lazy { RetrofitApiClient() }

    val databaseHelper: DatabaseHelper by lazy { DatabaseHelper(app) }

    fun clubRequester(): ClubRequester = ClubRequester().also {
        it.apiClient = apiClient
        it.apiResponseParser = ClubV0ApiResponseParser()
        it.apiResponseParserSingle = ClubV0SingleApiResponseParser()
        it.clubMapper = ClubMapper()
        it.userDetails = userDetails
    }

    fun clubRepository(): ClubRepository = ClubRepository().also {
        it.clubMapper = ClubMapper()
        it.databaseHelper = databaseHelper
    }

    fun clubAppSettingsRequester(): ClubAppSettingsRequester = ClubAppSettingsRequester_Factory.create(
        { apiClient }, { ClubAppSettingsMapper() }, { ClubAppSettingsApiResponseParser() }
    ).get()

    fun accessRequester(): AccessRequester = AccessRequester().also {
        AccessRequester_MembersInjector.create(
            { apiClient }, { UserCurrentApiResponseParser() }, { UserMapper() }, { AppPackage() }, { HttpRequester() },
            { resourceRetriever }
        ).injectMembers(it)
    }

    fun mappingRepository(): MappingRepository = MappingRepository().also { it.retrofitApiClient = retrofitApiClient }

    /**
     * A navigator bound to the given screen.
     */
    fun navigator(activity: Activity): Navigator = Navigator(activity)

    fun inject(activity: FitnessBaseActivity) {
        activity.reviewDialogPresenter = ReviewDialogPresenter()
    }

    fun messageApiRepository(): MessageApiRepository =
        MessageApiRepository_Factory.create({ retrofitApiClient }, { MessageMapper() }).get()

    fun messageRequester(): MessageRequester =
        MessageRequester_Factory.create({ apiClient }, { MessageMapper() }, { userDetails }, { retrofitApiClient }).get()

    fun inject(activity: NotificationCenterActivity) {
        activity.presenter = NotificationCenterPresenter(activity, NotificationRequester().also { it.apiClient = apiClient })
    }

    val imageLoader: ImageLoader by lazy { ImageLoader(app) }

    fun imageUploadRequester(): ImageUploadRequester = ImageUploadRequester().also { it.apiClient = apiClient }

    fun imageUploaderInteractor(): ImageUploaderInteractor =
        ImageUploaderInteractor().also { it.imageUploadRequester = imageUploadRequester() }

    fun dialogFactory(activity: Activity): DialogFactory = DialogFactory(activity)

    fun externalActionHandler(activity: Activity): ExternalActionHandler = ExternalActionHandler(activity)

    fun deeplinkHandler(): DeeplinkHandler = DeeplinkHandler(app)

    fun softKeyboardController(): SoftKeyboardController = SoftKeyboardController(app)

    fun adjustResizeKeyboardHelper(): AdjustResizeKeyboardHelper = AdjustResizeKeyboardHelper()

    fun feedbackOptionsPresenter(activity: Activity): FeedbackOptionsPresenter = FeedbackOptionsPresenter().also {
        it.userDetails = userDetails
        it.clubRepository = clubRepository()
        it.activity = activity
        it.externalActionHandler = externalActionHandler(activity)
        it.dialogFactory = dialogFactory(activity)
    }

    /** The in-layout dialog fragment (CustomDialogFragment) has nothing to inject. */
    fun inject() {
    }

    fun scheduleRepository(): ScheduleRepository = ScheduleRepository().also { it.retrofitApiClient = retrofitApiClient }

    fun iabPaymentRequester(): IABPaymentRequester =
        IABPaymentRequester_Factory.create({ apiClient }, { IABPaymentMapper() }).get()

    fun becomeProInteractor(): BecomeProInteractor = BecomeProInteractor(iabPaymentRequester(), IABPaymentMapper(), prefs)

    fun proPricingPresenter(): ProPricingPresenter = ProPricingPresenter(becomeProInteractor())

    fun habitRequester(): HabitRequester = HabitRequester().also { it.apiClient = apiClient }

    override fun inject(activity: HabitsOverviewActivity) {
        activity.presenter = HabitsOverviewPresenter().also {
            it.navigator = HabitsNavigator(activity)
            it.habitRequester = habitRequester()
            it.analyticsInteractor = analyticsInteractor
        }
    }

    override fun inject(activity: HabitSettingsDetailActivity) {
        activity.presenter = HabitSettingsDetailPresenter().also {
            it.detailInteractor = HabitSettingsDetailInteractor().also { interactor -> interactor.habitRequester = habitRequester() }
            it.analyticsInteractor = analyticsInteractor
        }
    }

    fun activityApiRepository(): ActivityApiRepository = ActivityApiRepository().also { it.retrofitApiClient = retrofitApiClient }

    fun activityDefinitionRepository(): ActivityDefinitionRepository = ActivityDefinitionRepository().also {
        it.databaseHelper = databaseHelper
        it.activityApiRepository = activityApiRepository()
        it.userDetails = userDetails
    }

    fun inject(holder: FilterEquipmentAdapter.ViewHolder) {
        holder.primaryColor = primaryColor
        holder.imageLoader = imageLoader
        holder.dimensionConverter = dimensionConverter
    }

    fun inject(activity: ActivityBrowserActivity) {
        activity.presenter = ActivityBrowserPresenter().also {
            it.repository = activityDefinitionRepository()
            it.context = app
        }
    }

    fun activityDetailHistoryPresenter(activity: Activity): ActivityDetailHistoryPresenter = ActivityDetailHistoryPresenter().also {
        it.historyInteractor = ActivityHistoryInteractor()
        it.navigator = NavigatorActivityUI(activity)
    }

    val activityHistoryBus: ActivityHistoryBus by lazy { ActivityHistoryBus() }

    fun inject(holder: ActivityHistoryGraphItemViewHolder) {
        holder.activityHistoryBus = activityHistoryBus
    }

    fun inject(holder: ActivityHistoryListItemViewHolder) {
        holder.activityHistoryBus = activityHistoryBus
    }

    fun activityPlayerRetrieveInteractor(): ActivityPlayerRetrieveInteractor = ActivityPlayerRetrieveInteractor().also {
        it.activityDefinitionRepository = activityDefinitionRepository()
    }

    fun diaryRequester(): DiaryRequester = DiaryRequester().also { it.apiClient = apiClient }

    fun inject(activity: DiaryActivity) {
        activity.presenter = DiaryPresenter().also {
            it.view = activity
            it.diaryRequester = diaryRequester()
            it.navigator = navigator(activity)
        }
    }

    fun inject(activity: TrainingDetailsActivity) {
        activity.navigator = navigator(activity)
        activity.presenter = TrainingDetailsPresenter().also {
            it.view = activity
            it.diaryRequester = diaryRequester()
        }
    }

    fun inject(activity: TrainingDetailsOnboardingActivity) {
        activity.presenter = TrainingDetailsOnboardingPresenter().also { it.displayDensityInteractor = DisplayDensityInteractor(prefs) }
    }

    fun inject(activity: TrainingSummaryActivity) {
        activity.primaryColor = primaryColor
        activity.activityAudioPlayer = ActivityAudioPlayer(activity)
        activity.presenter = TrainingSummaryPresenter().also {
            it.view = activity
            it.diaryRequester = diaryRequester()
            it.context = activity
        }
    }
}
