/*
 * Builds and wires the app's objects by hand. One AppComponent, created with the VelratoAppBase
 * application, hands out shared services and fills the fields of activities, fragments, cards,
 * views and view holders through its inject overloads. Values declared with by lazy are built on
 * first read and then reused for the life of the component, so every reader gets the same
 * ApiClient, RetrofitApiClient, DatabaseHelper, buses and colour objects. Functions build a new
 * object on each call but pass those shared values into it, either by setting fields after
 * construction or through generated _Factory and _MembersInjector classes that take lambdas as
 * providers. The Extensions helpers brandAwareFab and showBrandColor reach accentColor and
 * primaryColor here through the application context.
 */
package velrato.android.common.injection

import velrato.stubs.billing.StandInBillingClient
import velrato.android.ui.activity.presentation.screen.training.gpstracking.view.ListenerDispatcher
import velrato.android.common.domain.api.user.requester.UserRequester
import velrato.android.common.domain.api.user.requester.UserRequester_Factory
import velrato.android.common.domain.api.usersettings.requester.UserSettingsRequester
import velrato.android.common.domain.api.usersettings.requester.UserSettingsRequester_Factory
import velrato.android.common.domain.model.usersettings.UserSettingsMapper
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.api.userprivacy.UserPrivacyApiRepository
import velrato.android.common.domain.api.userprivacy.UserPrivacyApiRepository_Factory
import velrato.android.common.domain.model.userprivacy.UserPrivacyMapper
import velrato.android.virtuagym.presentation.screen.settings.privacy.model.UserPrivacySettingsModel
import velrato.android.virtuagym.presentation.screen.settings.privacy.presenter.UserPrivacySettingsPresenter
import velrato.android.common.domain.api.userprofile.UserProfileApiRepository
import velrato.android.common.domain.api.userprofile.UserProfileApiRepository_Factory
import velrato.android.common.domain.model.userprofile.UserProfileMapper
import velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter.WorkoutOverviewPresenter
import velrato.android.virtuagym.presentation.screen.workout.browser.main.view.WorkoutOverviewActivity
import velrato.android.virtuagym.presentation.screen.workout.detail.presenter.WorkoutDetailPresenter
import velrato.android.virtuagym.presentation.screen.workout.detail.view.WorkoutDetailActivity
import velrato.android.virtuagym.presentation.screen.workout.history.presenter.WorkoutHistoryPresenter
import velrato.android.virtuagym.presentation.screen.workout.history.view.WorkoutHistoryActivity
import velrato.android.activity_core.domain.api.plandefinition.PlanDefinitionRequester
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionDataMapper
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionRepository
import velrato.android.activity_core.domain.model.activity.ActivityMapper
import velrato.android.common.domain.api.imagesearch.ImageSearchApiRepository
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.LinkedActivitiesListItemGrouper
import velrato.android.virtuagym.presentation.screen.workout.editor.WorkoutEditorBus
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorItemMapper
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorItemRepository
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorModel
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorRetrieveInteractor
import velrato.android.virtuagym.presentation.screen.workout.editor.presenter.WorkoutEditorPresenter
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorActivity
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorAddDayItemViewHolder
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorDayItemViewHolder
import android.app.Activity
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
import velrato.android.common.domain.db.club.PrimaryClubStore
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
import velrato.android.common.domain.api.checkinbarcode.requester.CheckInBarcodeRequester
import velrato.android.common.presentation.google.smartlock.presenter.GoogleSmartLockPresenter
import velrato.android.vg_oauth.domain.prefs.VgOauthStatePrefsInteractor
import velrato.android.virtuagym.presentation.screen.access.cma.presenter.CmaAccessPresenter
import velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter.AccessPresenter
import velrato.android.virtuagym.presentation.screen.access.virtuagym.view.AccessActivity
import velrato.android.virtuagym.presentation.screen.checkinbarcode.create.model.CheckInBarcodeCreateInteractor
import velrato.android.virtuagym.presentation.screen.checkinbarcode.create.presenter.CheckInBarcodeCreatePresenter
import velrato.android.virtuagym.presentation.screen.checkinbarcode.create.view.CheckInCheckInBarcodeCreateActivity
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show.presenter.CheckInBarcodesPresenter
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show.view.CheckInBarcodesActivity
import velrato.android.common.domain.api.club.requester.ClubFinderRequester
import velrato.android.common.domain.api.club.response.ClubServicesApiResponseParser
import velrato.android.virtuagym.data.location.LocationSettingsBus
import velrato.android.virtuagym.data.location.LocationSettingsController
import velrato.android.virtuagym.presentation.screen.club.detail.presenter.ClubDetailPresenter
import velrato.android.virtuagym.presentation.screen.club.detail.view.ClubDetailActivity
import velrato.android.virtuagym.presentation.screen.club.finder.view.ClubFinderActivity
import velrato.android.virtuagym.presentation.screen.club.switcher.presenter.ClubSwitcherPresenter
import velrato.android.virtuagym.presentation.screen.club.switcher.view.ClubSwitcherActivity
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

import velrato.android.features.progress.domain.bodymetric.BodyMetricsRequester
import velrato.android.features.progress.domain.bodymetric.SelectedMetricsStore
import velrato.android.features.progress.presentation.screen.selector.presenter.ProgressMetricsSelectorPresenter
import velrato.android.features.progress.presentation.screen.selector.view.ProgressMetricsSelectorActivity
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.presenter.BodyCompositionPresenter
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.BodyCompositionFragment
import velrato.android.virtuagym.presentation.widget.card.bodycomposition.presenter.BodyCompositionCardPresenter
import velrato.android.virtuagym.presentation.widget.card.bodycomposition.view.BodyCompositionCard
import velrato.android.common.domain.api.comment.CommentRepository
import velrato.android.common.domain.api.comment.requester.CommentRequester
import velrato.android.common.domain.model.comment.CommentMapper
import velrato.android.common.domain.api.socialupdate.SocialUpdateApiRepository
import velrato.android.common.domain.api.socialupdate.SocialUpdateApiRepository_Factory
import velrato.android.common.domain.model.socialupdate.SocialUpdateMapper
import velrato.android.common.domain.api.usercompact.UserCompactApiRepository
import velrato.android.common.domain.api.usercompact.UserCompactApiRepository_Factory
import velrato.android.common.domain.model.usercompact.UserCompactMapper
import velrato.android.virtuagym.domain.reporting.BlockUserInteractor
import velrato.android.virtuagym.domain.reporting.ReportPresenter
import velrato.android.virtuagym.domain.reporting.ReportingRequester
import velrato.android.virtuagym.presentation.screen.streamitem.detail.StreamItemDetailBus
import velrato.android.virtuagym.presentation.screen.streamitem.detail.presenter.StreamItemDetailPresenter
import velrato.android.virtuagym.presentation.screen.streamitem.detail.view.StreamItemDetailActivity
import velrato.android.virtuagym.presentation.screen.streamitem.detail.view.StreamItemDetailCommentItemDelegateAdapter
import velrato.android.virtuagym.presentation.widget.stream.view.adapter.StreamItemDefaultDelegateAdapter
import velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.model.StreamItemLikeInteractor
import velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.model.StreamItemLikersInteractor
import velrato.android.common.domain.vimeothumbnail.VimeoMetaDetailRequester
import velrato.android.features.vod.presentation.screen.overview.presenter.VideoWorkoutOverviewPresenter
import velrato.android.features.vod.presentation.screen.overview.view.VideoWorkoutOverviewActivity
import velrato.android.virtuagym.presentation.screen.home.custom.presenter.CustomHomeScreenPresenter
import velrato.android.virtuagym.presentation.screen.home.custom.view.CustomHomeScreenFragment
import velrato.android.virtuagym.presentation.widget.card.challenge.presenter.ChallengeCardPresenter
import velrato.android.virtuagym.presentation.widget.card.challenge.view.ChallengeCard
import velrato.android.virtuagym.presentation.widget.card.history.presenter.HistoryCardPresenter
import velrato.android.virtuagym.presentation.widget.card.history.view.HistoryCard
import velrato.android.virtuagym.presentation.widget.navigationfab.BrandAwareNavigationFab
import velrato.android.virtuagym.presentation.widget.navigationfab.NavigationItemView
import velrato.android.common.domain.api.foodbarcode.requester.FoodBarcodeRequester
import velrato.android.common.domain.api.foodbarcode.requester.FoodBarcodeRequester_Factory
import velrato.android.common.domain.api.fooddefinition.requester.FoodDefinitionRequester
import velrato.android.common.domain.api.fooddefinition.requester.FoodDefinitionRequester_Factory
import velrato.android.common.domain.api.foodinstance.requester.FoodInstanceRequester
import velrato.android.common.domain.api.foodinstance.requester.FoodInstanceRequester_MembersInjector
import velrato.android.common.domain.api.foodinstance.response.FoodInstanceApiResponseParser
import velrato.android.common.domain.api.foodinstance.response.FoodInstanceResponseMapper
import velrato.android.common.domain.api.foodinstance.response.FoodInstanceResponseMapper_Factory
import velrato.android.common.domain.api.foodplan.requester.FoodPlanRequester
import velrato.android.common.domain.api.foodplan.requester.FoodPlanRequester_Factory
import velrato.android.common.domain.api.foodportion.requester.FoodPortionRequester
import velrato.android.common.domain.api.foodportion.requester.FoodPortionRequester_Factory
import velrato.android.common.domain.model.foodbarcode.FoodBarcodeMapper
import velrato.android.common.domain.model.fooddefinition.FoodDefinitionMapper
import velrato.android.common.domain.model.foodinstance.FoodInstanceMapper
import velrato.android.common.domain.model.foodplan.FoodPlanMapper
import velrato.android.common.domain.model.foodportion.FoodPortionMapper
import velrato.android.virtuagym.presentation.navigation.FoodAppNavigator
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.model.NutritionHistoryRetrieveInteractor
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.presenter.NutritionHistoryCardPresenter
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.view.NutritionHistoryCard
import velrato.android.virtuagym.presentation.widget.card.nutrition.plan.presenter.NutritionPlanCardPresenter
import velrato.android.virtuagym.presentation.widget.card.nutrition.plan.view.NutritionPlanCard
import velrato.android.common.domain.api.group.GroupApiRepository
import velrato.android.common.domain.api.group.GroupApiRepository_Factory
import velrato.android.common.domain.model.group.GroupMapper
import velrato.android.virtuagym.presentation.screen.socialsearch._page.group.presenter.SearchGroupsPresenter
import velrato.android.virtuagym.presentation.screen.socialsearch._page.group.view.SearchGroupsFragment
import velrato.android.virtuagym.presentation.screen.socialsearch._page.user.presenter.SearchUsersPresenter
import velrato.android.virtuagym.presentation.screen.socialsearch._page.user.view.SearchUsersFragment
import velrato.android.virtuagym.presentation.screen.socialsearch.presenter.SocialSearchPresenter
import velrato.android.virtuagym.presentation.screen.socialsearch.view.SocialSearchActivity
import velrato.android.virtuagym.presentation.screen.group.detail.view.GroupDetailActivity
import velrato.android.virtuagym.presentation.screen.group.overview.presenter.GroupOverviewPresenter
import velrato.android.virtuagym.presentation.screen.group.overview.view.GroupOverviewActivity
import velrato.android.virtuagym.presentation.screen.home.community.view.groups.view.GroupCardGroupItemDelegateAdapter
import velrato.android.virtuagym.presentation.widget.card.group.JoinedGroupsCard
import velrato.android.common.domain.db.user.UserDataMapper
import velrato.android.common.domain.db.user.UserRepository
import velrato.android.virtuagym.presentation.screen.onboarding.gender.view.GenderIntakeFragment
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileImageInteractor
/** The one injection root, written by hand and held by VelratoAppBase. */
class AppComponent(val app: VelratoAppBase) : HabitActivityComponent {

    /**
     * Not cached: each read fetches VelratoAppBase.prefs again. The lazy values below that take
     * prefs keep whichever instance was current at their first read, so replacing
     * VelratoAppBase.prefs later reaches only code that reads this getter again.
     */
    val prefs: VelratoPrefs
        get() = VelratoAppBase.prefs

    /**
     * Built once on first read and then shared. Every requester, presenter, card, fragment and
     * holder below that takes userDetails receives this same instance, so state held in it is seen
     * by all of them.
     */
    val userDetails: UserDetails by lazy { UserDetails(prefs) }

    /**
     * One instance built from prefs on first read. Cards, GenderIntakeFragment, the stream comment
     * holders and the privacy presenter all get this same object, not copies.
     */
    val clubFeatures: ClubFeatures by lazy { ClubFeatures(prefs) }

    /**
     * Built with the application rather than an activity, so the single shared instance handed to
     * many presenters does not depend on any one screen.
     */
    val analyticsInteractor: AnalyticsInteractor by lazy { AnalyticsInteractor(app) }

    /**
     * One ResourceRetriever on the application context, shared by the access requester, the
     * barcode create interactor, the metrics selector, the likers interactor and the privacy
     * presenter.
     */
    val resourceRetriever: ResourceRetriever by lazy { ResourceRetriever(app) }

    /**
     * Shared accent colour built from the app and prefs. brandAwareFab tints the floating button
     * with getColor() of this instance, and the workout editor holders, navigation items and
     * comment holders receive it as well.
     */
    val accentColor: AccentColor by lazy { AccentColor(app, prefs) }

    /**
     * Shared primary colour. showBrandColor in Extensions paints the toolbar with getColor() of
     * this instance, and the filter holder, TrainingSummaryActivity and FitnessAppCardPresenter
     * receive the same object.
     */
    val primaryColor: PrimaryColor by lazy { PrimaryColor(app, prefs) }

    /**
     * One converter on the application context, handed to the equipment filter holders.
     */
    val dimensionConverter: DimensionConverter by lazy { DimensionConverter(app) }

    /**
     * One formatter for the whole component; only the nutrition history card presenter receives it
     * here.
     */
    val dateFormatter: DateFormatter by lazy { DateFormatter() }

    /**
     * Lazy, so there is one bus per component. BodyCompositionCardPresenter receives this
     * instance; anything else that must meet its events has to read this same property.
     */
    val syncBus: SyncBus by lazy { SyncBus() }

    /**
     * Shared manager. enqueueOneTimeSyncWorker enqueues unique work named after the sync type with
     * ExistingWorkPolicy.KEEP, so while a sync of a type is pending a second request of that type
     * adds nothing, no matter which holder of this instance asks. UserProfileImageInteractor and
     * NoteOverviewPresenter both get it.
     */
    val syncWorkerManager: SyncWorkerManager by lazy { SyncWorkerManager(app) }

    /**
     * Built on first use and shared. Most requesters below get this client, either as a field set
     * after construction or through a factory provider.
     */
    val apiClient: ApiClient by lazy { ApiClient() }

    /**
     * Second shared client, built on first use. Repositories and interactors take this one, and
     * several factories (messages, user settings, food) are given both clients.
     */
    val retrofitApiClient: RetrofitApiClient by lazy { RetrofitApiClient() }

    /**
     * One DatabaseHelper on the application context. Every repository and data mapper below that
     * touches the database gets this same instance.
     */
    val databaseHelper: DatabaseHelper by lazy { DatabaseHelper(app) }

    /**
     * Each call builds a new requester with its own two parsers and mapper. Only apiClient and
     * userDetails are shared with the rest of the component, so two requesters from separate calls
     * hold different parsers.
     */
    fun clubRequester(): ClubRequester = ClubRequester().also {
        it.apiClient = apiClient
        it.apiResponseParser = ClubV0ApiResponseParser()
        it.apiResponseParserSingle = ClubV0SingleApiResponseParser()
        it.clubMapper = ClubMapper()
        it.userDetails = userDetails
    }

    /**
     * A new repository per call with a new ClubMapper; only databaseHelper is shared, so data
     * written through one repository is visible through another via the database.
     */
    fun clubRepository(): ClubRepository = ClubRepository().also {
        it.clubMapper = ClubMapper()
        it.databaseHelper = databaseHelper
    }

    /**
     * The generated factory receives three lambdas as providers, and get() builds the requester
     * from them. The apiClient lambda hands back the shared client, while the mapper and parser
     * lambdas create new instances whenever the factory calls them.
     */
    fun clubAppSettingsRequester(): ClubAppSettingsRequester = ClubAppSettingsRequester_Factory.create(
        { apiClient }, { ClubAppSettingsMapper() }, { ClubAppSettingsApiResponseParser() }
    ).get()

    /**
     * Each call builds a new store with a fresh requester, repository and settings requester, all
     * reached by calls above. Only AccessActivity and ClubSwitcherActivity receive one here, and
     * each gets its own.
     */
    fun primaryClubStore() = PrimaryClubStore(clubRequester(), clubRepository(), clubAppSettingsRequester(), prefs)

    /**
     * Constructed first, then the generated members injector sets its fields from six providers.
     * The requester is only usable once injectMembers has run, which the also block finishes
     * before the function returns it.
     */
    fun accessRequester(): AccessRequester = AccessRequester().also {
        AccessRequester_MembersInjector.create(
            { apiClient }, { UserCurrentApiResponseParser() }, { UserMapper() }, { AppPackage() }, { HttpRequester() },
            { resourceRetriever }
        ).injectMembers(it)
    }

    /**
     * New repository per call; its only dependency is the shared retrofitApiClient.
     */
    fun mappingRepository(): MappingRepository = MappingRepository().also { it.retrofitApiClient = retrofitApiClient }

    /**
     * A new Navigator bound to the given activity on every call, so screens, cards and holders
     * below each get their own rather than a shared one.
     */
    fun navigator(activity: Activity): Navigator = Navigator(activity)

    /**
     * Only the review dialog presenter is set on the base activity, and each call gives a new one.
     */
    fun inject(activity: FitnessBaseActivity) {
        activity.reviewDialogPresenter = ReviewDialogPresenter()
    }

    /**
     * The factory receives the shared retrofitApiClient and a lambda that makes a new
     * MessageMapper whenever it is called.
     */
    fun messageApiRepository(): MessageApiRepository =
        MessageApiRepository_Factory.create({ retrofitApiClient }, { MessageMapper() }).get()

    /**
     * Four providers: the shared apiClient, userDetails and retrofitApiClient, plus a lambda that
     * builds a new MessageMapper.
     */
    fun messageRequester(): MessageRequester =
        MessageRequester_Factory.create({ apiClient }, { MessageMapper() }, { userDetails }, { retrofitApiClient }).get()

    /**
     * The notification requester is built inline with the shared apiClient, and the presenter is
     * given the activity itself.
     */
    fun inject(activity: NotificationCenterActivity) {
        activity.presenter = NotificationCenterPresenter(activity, NotificationRequester().also { it.apiClient = apiClient })
    }

    /**
     * One loader on the application context, shared by holders, cards and the profile header
     * presenter.
     */
    val imageLoader: ImageLoader by lazy { ImageLoader(app) }

    fun imageUploadRequester(): ImageUploadRequester = ImageUploadRequester().also { it.apiClient = apiClient }

    /**
     * Each interactor gets its own new upload requester, which in turn shares only apiClient.
     */
    fun imageUploaderInteractor(): ImageUploaderInteractor =
        ImageUploaderInteractor().also { it.imageUploadRequester = imageUploadRequester() }

    /**
     * Bound to the given activity; callers get a new factory per call.
     */
    fun dialogFactory(activity: Activity): DialogFactory = DialogFactory(activity)

    fun externalActionHandler(activity: Activity): ExternalActionHandler = ExternalActionHandler(activity)

    fun deeplinkHandler(): DeeplinkHandler = DeeplinkHandler(app)

    fun softKeyboardController(): SoftKeyboardController = SoftKeyboardController(app)

    fun adjustResizeKeyboardHelper(): AdjustResizeKeyboardHelper = AdjustResizeKeyboardHelper()

    /**
     * The action handler and the dialog factory are built for the same activity the presenter
     * receives, so all three act on one screen. clubRepository() gives this presenter its own
     * repository.
     */
    fun feedbackOptionsPresenter(activity: Activity): FeedbackOptionsPresenter = FeedbackOptionsPresenter().also {
        it.userDetails = userDetails
        it.clubRepository = clubRepository()
        it.activity = activity
        it.externalActionHandler = externalActionHandler(activity)
        it.dialogFactory = dialogFactory(activity)
    }

    fun inject() {
    }

    /**
     * New repository per call; it depends only on retrofitApiClient.
     */
    fun scheduleRepository(): ScheduleRepository = ScheduleRepository().also { it.retrofitApiClient = retrofitApiClient }

    /**
     * The factory receives the shared apiClient and a lambda that builds a new IABPaymentMapper.
     */
    fun iabPaymentRequester(): IABPaymentRequester =
        IABPaymentRequester_Factory.create({ apiClient }, { IABPaymentMapper() }).get()

    /**
     * A new requester and mapper each call, plus the shared prefs; the interactor built here is
     * not reused between presenters.
     */
    fun becomeProInteractor(): BecomeProInteractor = BecomeProInteractor(iabPaymentRequester(), IABPaymentMapper(), prefs)

    /**
     * The billing client is created inside also because it needs the presenter's
     * purchasesUpdatedListener, which only exists once ProPricingPresenter has been constructed.
     */
    fun proPricingPresenter(): ProPricingPresenter = ProPricingPresenter(becomeProInteractor())
        .also { it.billingClient = StandInBillingClient(it.purchasesUpdatedListener) }

    /**
     * New requester per call with the shared apiClient; both habit screens call this separately.
     */
    fun habitRequester(): HabitRequester = HabitRequester().also { it.apiClient = apiClient }

    /**
     * Overrides the HabitActivityComponent contract, so habit screens can ask that interface for
     * injection while this class does the wiring. The navigator is bound to the activity being
     * injected.
     */
    override fun inject(activity: HabitsOverviewActivity) {
        activity.presenter = HabitsOverviewPresenter().also {
            it.navigator = HabitsNavigator(activity)
            it.habitRequester = habitRequester()
            it.analyticsInteractor = analyticsInteractor
        }
    }

    /**
     * The detail interactor gets its own habitRequester, separate from the one
     * HabitsOverviewPresenter receives in the overload above.
     */
    override fun inject(activity: HabitSettingsDetailActivity) {
        activity.presenter = HabitSettingsDetailPresenter().also {
            it.detailInteractor = HabitSettingsDetailInteractor().also { interactor -> interactor.habitRequester = habitRequester() }
            it.analyticsInteractor = analyticsInteractor
        }
    }

    /**
     * New repository per call on the shared retrofitApiClient.
     */
    fun activityApiRepository(): ActivityApiRepository = ActivityApiRepository().also { it.retrofitApiClient = retrofitApiClient }

    /**
     * Each call builds a new ActivityApiRepository for the repository, alongside the shared
     * databaseHelper and userDetails.
     */
    fun activityDefinitionRepository(): ActivityDefinitionRepository = ActivityDefinitionRepository().also {
        it.databaseHelper = databaseHelper
        it.activityApiRepository = activityApiRepository()
        it.userDetails = userDetails
    }

    /**
     * Only shared values are set, so every equipment filter holder uses the same colour, loader
     * and converter.
     */
    fun inject(holder: FilterEquipmentAdapter.ViewHolder) {
        holder.primaryColor = primaryColor
        holder.imageLoader = imageLoader
        holder.dimensionConverter = dimensionConverter
    }

    /**
     * The presenter gets the application as its context, not the activity, together with a new
     * activity definition repository.
     */
    fun inject(activity: ActivityBrowserActivity) {
        activity.presenter = ActivityBrowserPresenter().also {
            it.repository = activityDefinitionRepository()
            it.context = app
        }
    }

    /**
     * Builds a new history interactor and a NavigatorActivityUI bound to the given activity each
     * call.
     */
    fun activityDetailHistoryPresenter(activity: Activity): ActivityDetailHistoryPresenter = ActivityDetailHistoryPresenter().also {
        it.historyInteractor = ActivityHistoryInteractor()
        it.navigator = NavigatorActivityUI(activity)
    }

    /**
     * Lazy, so one bus per component. The graph and list holder overloads below both hand out this
     * same instance, so events from either kind of history item pass through one bus.
     */
    val activityHistoryBus: ActivityHistoryBus by lazy { ActivityHistoryBus() }

    /**
     * Only the shared bus is set on the holder.
     */
    fun inject(holder: ActivityHistoryGraphItemViewHolder) {
        holder.activityHistoryBus = activityHistoryBus
    }

    fun inject(holder: ActivityHistoryListItemViewHolder) {
        holder.activityHistoryBus = activityHistoryBus
    }

    /**
     * The interactor gets a new activity definition repository, which builds its own API
     * repository in turn.
     */
    fun activityPlayerRetrieveInteractor(): ActivityPlayerRetrieveInteractor = ActivityPlayerRetrieveInteractor().also {
        it.activityDefinitionRepository = activityDefinitionRepository()
    }

    /**
     * New requester per call on the shared apiClient; both barcode screens call this separately.
     */
    fun checkInBarcodeRequester(): CheckInBarcodeRequester = CheckInBarcodeRequester().also { it.apiClient = apiClient }

    /**
     * One navigator is built and used for the access presenter. Order matters: cmaAccessPresenter
     * is given activity.presenter, so the access presenter must be assigned on the line before it.
     */
    fun inject(activity: AccessActivity) {
        val navigator = navigator(activity)
        activity.presenter = AccessPresenter(activity, navigator, accessRequester(), prefs, GoogleSmartLockPresenter(), primaryClubStore())
        // The OAuth state interactor is created from the application context, not from the
        // activity.
        activity.cmaAccessPresenter = CmaAccessPresenter(activity, activity.presenter, VgOauthStatePrefsInteractor.create(app))
    }

    fun inject(activity: CheckInBarcodesActivity) {
        // Presenter takes the activity, a navigator bound to it and a fresh barcode requester.
        activity.presenter = CheckInBarcodesPresenter(activity, navigator(activity), checkInBarcodeRequester())
    }

    fun inject(activity: CheckInCheckInBarcodeCreateActivity) {
        // The create interactor shares resourceRetriever, and the requester is a new one separate
        // from the barcode list screen's.
        activity.presenter = CheckInBarcodeCreatePresenter(
            activity, navigator(activity), CheckInBarcodeCreateInteractor(resourceRetriever), checkInBarcodeRequester()
        )
    }

    /**
     * New requester per call, so the body composition card and fragment each hold their own.
     */
    fun bodyMetricsRequester(): BodyMetricsRequester = BodyMetricsRequester().also { it.apiClient = apiClient }

    /**
     * The metrics store is rebuilt from prefs for each injection; the keyboard controller is on
     * the application context.
     */
    fun inject(activity: ProgressMetricsSelectorActivity) {
        activity.presenter = ProgressMetricsSelectorPresenter(SelectedMetricsStore(prefs), resourceRetriever)
        activity.keyboardController = softKeyboardController()
    }

    /**
     * The card must have an Activity as its context, because the cast throws ClassCastException
     * for any other context, such as a theme wrapper around an activity. The presenter gets the
     * shared syncBus.
     */
    fun inject(card: BodyCompositionCard) {
        card.presenter = BodyCompositionCardPresenter(navigator(card.context as Activity), syncBus, bodyMetricsRequester(), app)
        card.clubFeatures = clubFeatures
        card.userDetails = userDetails
    }

    fun inject(fragment: BodyCompositionFragment) {
        // The fragment presenter gets a new metrics requester and the application context.
        fragment.presenter = BodyCompositionPresenter(bodyMetricsRequester(), app)
    }

    /**
     * Each call gives a new requester with a new mapper and services parser; only apiClient is
     * shared.
     */
    fun clubFinderRequester(): ClubFinderRequester = ClubFinderRequester().also {
        it.apiClient = apiClient
        it.clubMapper = ClubMapper()
        it.servicesParser = ClubServicesApiResponseParser()
    }

    /**
     * The location controller is bound to this activity and given a new LocationSettingsBus on
     * each injection.
     */
    fun inject(activity: ClubFinderActivity) {
        activity.navigator = navigator(activity)
        activity.clubFinderRequester = clubFinderRequester()
        activity.locationSettingsController = LocationSettingsController(activity).also { it.locationSettingsBus = LocationSettingsBus() }
    }

    fun inject(activity: ClubDetailActivity) {
        // The presenter receives two separate requesters: the club requester and the club finder
        // requester.
        activity.presenter = ClubDetailPresenter(activity, navigator(activity), clubRequester(), clubFinderRequester())
    }

    fun inject(activity: ClubSwitcherActivity) {
        // The switcher presenter gets its own PrimaryClubStore, built anew with its requesters and
        // repository.
        activity.presenter = ClubSwitcherPresenter(activity, navigator(activity), primaryClubStore())
    }

    /**
     * Repository over the shared retrofitApiClient with its own CommentMapper.
     */
    fun commentRepository(): CommentRepository = CommentRepository().also {
        it.commentMapper = CommentMapper()
        it.retrofitApiClient = retrofitApiClient
    }

    /**
     * Requester over the shared apiClient with its own CommentMapper.
     */
    fun commentRequester(): CommentRequester = CommentRequester().also {
        it.apiClient = apiClient
        it.commentMapper = CommentMapper()
    }

    /**
     * The factory receives the shared retrofitApiClient and a lambda making a new
     * SocialUpdateMapper.
     */
    fun socialUpdateApiRepository(): SocialUpdateApiRepository =
        SocialUpdateApiRepository_Factory.create({ retrofitApiClient }, { SocialUpdateMapper() }).get()

    /**
     * Same pattern with UserCompactMapper; the likers interactor and the user search presenter
     * call this separately.
     */
    fun userCompactApiRepository(): UserCompactApiRepository =
        UserCompactApiRepository_Factory.create({ retrofitApiClient }, { UserCompactMapper() }).get()

    fun streamItemLikeInteractor(): StreamItemLikeInteractor =
        StreamItemLikeInteractor().also { it.retrofitApiClient = retrofitApiClient }

    /**
     * Each likers interactor gets a new compact user repository, while userDetails and
     * resourceRetriever are shared.
     */
    fun streamItemLikersInteractor(): StreamItemLikersInteractor = StreamItemLikersInteractor().also {
        it.userDetails = userDetails
        it.resourceRetriever = resourceRetriever
        it.userCompactApiRepository = userCompactApiRepository()
    }

    /**
     * New requester per call; blockUserInteractor and reportPresenter() each call this on their
     * own.
     */
    fun reportingRequester(): ReportingRequester = ReportingRequester().also { it.apiClient = apiClient }

    /**
     * Lazy, so the first read fixes both the prefs instance and the reporting requester held
     * inside. Later reads, from the stream detail presenter and the comment holders, get that same
     * interactor.
     */
    val blockUserInteractor: BlockUserInteractor by lazy { BlockUserInteractor(prefs, reportingRequester()) }

    /**
     * A new report presenter on the application context each call, with its own reporting
     * requester.
     */
    fun reportPresenter(): ReportPresenter = ReportPresenter(app, reportingRequester())

    /**
     * The presenter takes seven collaborators in constructor order: new comment, social update and
     * message repositories, a new bus, the shared analytics and block interactors, and a navigator
     * bound to this activity.
     */
    fun inject(activity: StreamItemDetailActivity) {
        activity.presenter = StreamItemDetailPresenter(
            commentRepository(), socialUpdateApiRepository(), messageApiRepository(), StreamItemDetailBus(),
            analyticsInteractor, blockUserInteractor, navigator(activity)
        )
        // The keyboard controller is on the application context; the resize helper is new for this
        // activity.
        activity.softKeyboardController = softKeyboardController()
        activity.keyboardHelper = adjustResizeKeyboardHelper()
    }

    /**
     * Mixes shared values (imageLoader, userDetails, clubFeatures, accentColor,
     * blockUserInteractor) with a report presenter built new for each holder.
     */
    fun inject(holder: StreamItemDetailCommentItemDelegateAdapter.StreamItemDetailCommentItemViewHolder) {
        holder.streamItemDetailBus = StreamItemDetailBus()
        holder.imageLoader = imageLoader
        holder.userDetails = userDetails
        holder.clubFeatures = clubFeatures
        holder.accentColor = accentColor
        holder.blockUserInteractor = blockUserInteractor
        holder.reportPresenter = reportPresenter()
    }

    fun inject(holder: StreamItemDefaultDelegateAdapter.StreamItemDefaultViewHolder) {
        // The holder's context may be a ContextWrapper around the activity, so the loop steps
        // through baseContext until it reaches an Activity. A ContextThemeWrapper around an
        // activity takes one step; an Activity is itself a ContextWrapper, so the loop stops
        // there. If the chain ends at a context that is neither, the cast below throws
        // ClassCastException.
        var context = holder.itemView.context
        while (context !is Activity && context is android.content.ContextWrapper) context = context.baseContext
        holder.navigator = navigator(context as Activity)
        // Each holder gets its own video detail requester, like interactor and likers interactor,
        // built by the calls named here.
        holder.vimeoMetaDetailRequester = vimeoMetaDetailRequester()
        holder.likeInteractor = streamItemLikeInteractor()
        holder.likersInteractor = streamItemLikersInteractor()
    }

    /**
     * Each call builds the whole chain anew: its data mapper, a plan requester on the shared
     * apiClient, an activity repository and an activity data mapper, all sharing databaseHelper.
     */
    fun planDefinitionRepository(): PlanDefinitionRepository = PlanDefinitionRepository().also {
        it.databaseHelper = databaseHelper
        it.planDefinitionDataMapper = planDefinitionDataMapper()
        it.planDefinitionRequester = PlanDefinitionRequester().also { requester -> requester.apiClient = apiClient }
        it.activityRepository = activityRepository()
        it.activityDataMapper = activityDataMapper()
    }

    /**
     * New mapper per call on the shared databaseHelper; planDefinitionRepository() and the workout
     * editor model each call this separately.
     */
    fun planDefinitionDataMapper(): PlanDefinitionDataMapper = PlanDefinitionDataMapper().also { it.databaseHelper = databaseHelper }

    /**
     * Repository with its own ActivityMapper over the shared databaseHelper.
     */
    fun activityRepository(): ActivityRepository = ActivityRepository().also {
        it.databaseHelper = databaseHelper
        it.activityMapper = ActivityMapper()
    }

    fun activityDataMapper(): ActivityDataMapper = ActivityDataMapper().also { it.databaseHelper = databaseHelper }

    /**
     * The editor receives two separate plan repositories, one inside the model and one on the
     * presenter, because planDefinitionRepository() builds a new one per call; both read the same
     * database through databaseHelper.
     */
    fun inject(activity: WorkoutEditorActivity) {
        activity.presenter = WorkoutEditorPresenter().also {
            it.navigator = navigator(activity)
            it.model = WorkoutEditorModel().also { model ->
                model.planRepository = planDefinitionRepository()
                model.activityRepository = activityRepository()
                model.activityDataMapper = activityDataMapper()
                model.planDefinitionDataMapper = planDefinitionDataMapper()
            }
            // Built once in this injection and handed to both the retrieve interactor and the
            // presenter, so both work through one repository object.
            val itemRepository = WorkoutEditorItemRepository().also { repository ->
                repository.databaseHelper = databaseHelper
                // The item mapper gets its own ActivityMapper rather than sharing one with
                // activityRepository().
                repository.itemMapper = WorkoutEditorItemMapper().also { mapper -> mapper.activityMapper = ActivityMapper() }
            }
            it.retrieveInteractor = WorkoutEditorRetrieveInteractor().also { interactor ->
                interactor.repository = itemRepository
                interactor.linkedActivitiesListItemGrouper = LinkedActivitiesListItemGrouper()
            }
            it.itemRepository = itemRepository
            it.planRepository = planDefinitionRepository()
            it.imageSearchApiRepository = ImageSearchApiRepository().also { repository -> repository.retrofitApiClient = retrofitApiClient }
            it.analyticsInteractor = analyticsInteractor
        }
    }

    /**
     * Lazy, so one bus per component; the add-day and day holders below both get this instance and
     * so post to and listen on the same bus.
     */
    val workoutEditorBus: WorkoutEditorBus by lazy { WorkoutEditorBus() }

    /**
     * Only the shared bus and accent colour are set.
     */
    fun inject(holder: WorkoutEditorAddDayItemViewHolder) {
        holder.bus = workoutEditorBus
        holder.accentColor = accentColor
    }

    fun inject(holder: WorkoutEditorDayItemViewHolder) {
        holder.bus = workoutEditorBus
        holder.accentColor = accentColor
    }

    /**
     * Navigator bound to the activity and a new plan repository.
     */
    fun inject(activity: WorkoutOverviewActivity) {
        activity.presenter = WorkoutOverviewPresenter().also {
            it.navigator = navigator(activity)
            it.planRepository = planDefinitionRepository()
        }
    }

    /**
     * Same wiring as the overview screen, with its own navigator and plan repository.
     */
    fun inject(activity: WorkoutDetailActivity) {
        activity.presenter = WorkoutDetailPresenter().also {
            it.navigator = navigator(activity)
            it.planRepository = planDefinitionRepository()
        }
    }

    fun inject(activity: WorkoutHistoryActivity) {
        activity.presenter = WorkoutHistoryPresenter().also { it.navigator = navigator(activity) }
    }

    fun diaryRequester(): DiaryRequester = DiaryRequester().also { it.apiClient = apiClient }

    /**
     * The presenter's view is the activity itself, alongside a new diary requester and a navigator
     * bound to the activity.
     */
    fun inject(activity: DiaryActivity) {
        activity.presenter = DiaryPresenter().also {
            it.view = activity
            it.diaryRequester = diaryRequester()
            it.navigator = navigator(activity)
        }
    }

    /**
     * Here the navigator is set on the activity, while the presenter gets only its view and a
     * diary requester.
     */
    fun inject(activity: TrainingDetailsActivity) {
        activity.navigator = navigator(activity)
        activity.presenter = TrainingDetailsPresenter().also {
            it.view = activity
            it.diaryRequester = diaryRequester()
        }
    }

    fun inject(activity: TrainingDetailsOnboardingActivity) {
        // The density interactor reads from the shared prefs.
        activity.presenter = TrainingDetailsOnboardingPresenter().also { it.displayDensityInteractor = DisplayDensityInteractor(prefs) }
    }

    /**
     * The presenter's context is this activity, unlike ActivityBrowserPresenter, which gets the
     * application. The audio player is bound to the same activity.
     */
    fun inject(activity: TrainingSummaryActivity) {
        activity.primaryColor = primaryColor
        activity.activityAudioPlayer = ActivityAudioPlayer(activity)
        activity.presenter = TrainingSummaryPresenter().also {
            it.view = activity
            it.diaryRequester = diaryRequester()
            it.context = activity
        }
    }

    fun inject(activity: VideoWorkoutOverviewActivity) {
        activity.presenter = VideoWorkoutOverviewPresenter()
    }

    fun vimeoMetaDetailRequester(): VimeoMetaDetailRequester = VimeoMetaDetailRequester().also { it.apiClient = apiClient }

    /**
     * New requester per call on the shared apiClient; the pro status card, product card, note
     * overview, products card and add client screen each call this separately.
     */
    fun coachClientRequester(): velrato.android.coaching.domain.api.client.CoachClientRequester =
        velrato.android.coaching.domain.api.client.CoachClientRequester().also { it.apiClient = apiClient }

    fun inject(form: velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.bank.CoachClientBankForm) {
        form.presenter = velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo.ClientBankInfoPresenter()
    }

    /**
     * The card presenter gets a new coach client requester and the shared prefs; userDetails is
     * set on the card itself.
     */
    fun injectProStatusCard(card: velrato.android.virtuagym.presentation.widget.card.coach.product.ClubMemberProStatusCard) {
        card.presenter = velrato.android.virtuagym.presentation.widget.card.coach.product.ClubMemberProStatusCardPresenter(coachClientRequester(), prefs)
        card.userDetails = userDetails
    }

    /**
     * Besides the presenter and userDetails, the card gets a navigator, so its context must be an
     * Activity or the cast throws ClassCastException.
     */
    fun injectProductCard(card: velrato.android.virtuagym.presentation.widget.card.coach.product.ClubMemberProductCard) {
        card.presenter = velrato.android.virtuagym.presentation.widget.card.coach.product.ClubMemberProductCardPresenter(coachClientRequester(), prefs)
        card.userDetails = userDetails
        card.navigator = navigator(card.context as Activity)
    }

    fun injectCoachProductItemView() {
    }

    /**
     * The billing client is built inside also because it wraps the presenter in a
     * ListenerDispatcher, which needs the presenter already constructed; the IAB interactor gets a
     * new requester and mapper.
     */
    fun coachMembershipPresenter(): velrato.android.virtuagym.presentation.screen.coach.membership.presenter.CoachMembershipPresenter =
        velrato.android.virtuagym.presentation.screen.coach.membership.presenter.CoachMembershipPresenter(
            velrato.android.virtuagym.presentation.screen.coach.membership.model.CoachIabInteractor(iabPaymentRequester(), IABPaymentMapper())
        ).also { it.billingClient = StandInBillingClient(ListenerDispatcher(it, 0)) }
    /**
     * The factory receives the shared retrofitApiClient and a lambda building a new
     * UserProfileMapper.
     */
    fun userProfileApiRepository(): UserProfileApiRepository =
        UserProfileApiRepository_Factory.create({ retrofitApiClient }, { UserProfileMapper() }).get()

    /**
     * Same pattern with UserPrivacyMapper for the privacy repository.
     */
    fun userPrivacyApiRepository(): UserPrivacyApiRepository =
        UserPrivacyApiRepository_Factory.create({ retrofitApiClient }, { UserPrivacyMapper() }).get()

    /**
     * New detector on the application context each call.
     */
    fun networkDetector(): NetworkDetector = NetworkDetector(app)

    /**
     * The caller supplies the view; every other field is set before return, with a new repository,
     * network detector and model for each presenter.
     */
    fun userPrivacySettingsPresenter(view: UserPrivacySettingsPresenter.View): UserPrivacySettingsPresenter =
        UserPrivacySettingsPresenter().also {
            it.view = view
            it.analyticsInteractor = analyticsInteractor
            it.userPrivacyApiRepository = userPrivacyApiRepository()
            it.clubFeatures = clubFeatures
            it.networkDetector = networkDetector()
            it.resourceRetriever = resourceRetriever
            it.model = UserPrivacySettingsModel()
        }

    /**
     * Four providers: the shared apiClient, plus lambdas making a new parser, mapper and
     * AppPackage when called.
     */
    fun userRequester(): UserRequester =
        UserRequester_Factory.create({ apiClient }, { UserCurrentApiResponseParser() }, { UserMapper() }, { AppPackage() }).get()

    /**
     * Providers mix the shared apiClient, userDetails and retrofitApiClient with a lambda making a
     * new UserSettingsMapper.
     */
    fun userSettingsRequester(): UserSettingsRequester =
        UserSettingsRequester_Factory.create({ apiClient }, { UserSettingsMapper() }, { userDetails }, { retrofitApiClient }).get()
    /**
     * requireActivity() throws IllegalStateException when the fragment is not attached, so this
     * injection must run while the fragment has its activity.
     */
    fun inject(fragment: CustomHomeScreenFragment) {
        fragment.presenter = CustomHomeScreenPresenter(navigator(fragment.requireActivity()))
    }

    /**
     * A new presenter per card; userDetails and clubFeatures are the shared instances.
     */
    fun injectHistoryCard(card: HistoryCard) {
        card.presenter = HistoryCardPresenter()
        card.userDetails = userDetails
        card.clubFeatures = clubFeatures
    }

    /**
     * Providers: shared apiClient and retrofitApiClient, and a lambda making a new
     * FoodBarcodeMapper.
     */
    fun foodBarcodeRequester(): FoodBarcodeRequester =
        FoodBarcodeRequester_Factory.create({ apiClient }, { FoodBarcodeMapper() }, { retrofitApiClient }).get()

    fun foodDefinitionRequester(): FoodDefinitionRequester =
        FoodDefinitionRequester_Factory.create({ apiClient }, { FoodDefinitionMapper() }, { userDetails }, { retrofitApiClient }).get()

    /**
     * Builds the response mapper from its own parser and mapper; foodInstanceRequester() calls
     * this through its provider for each requester.
     */
    fun foodInstanceResponseMapper(): FoodInstanceResponseMapper =
        FoodInstanceResponseMapper_Factory.create({ FoodInstanceApiResponseParser() }, { FoodInstanceMapper() }).get()

    /**
     * Constructed first, then the members injector fills its four fields, one of which is a
     * response mapper built by the function above.
     */
    fun foodInstanceRequester(): FoodInstanceRequester = FoodInstanceRequester().also {
        FoodInstanceRequester_MembersInjector.create(
            { apiClient }, { FoodInstanceApiResponseParser() }, { FoodInstanceMapper() }, { foodInstanceResponseMapper() }
        ).injectMembers(it)
    }

    fun foodPlanRequester(): FoodPlanRequester =
        FoodPlanRequester_Factory.create({ apiClient }, { FoodPlanMapper() }, { retrofitApiClient }).get()

    fun foodPortionRequester(): FoodPortionRequester =
        FoodPortionRequester_Factory.create({ apiClient }, { FoodPortionMapper() }).get()

    /**
     * The presenter gets FoodAppNavigator rather than Navigator, and the card's context must be an
     * Activity for the cast to succeed.
     */
    fun injectNutritionHistoryCard(card: NutritionHistoryCard) {
        card.presenter = NutritionHistoryCardPresenter().also {
            it.dateFormatter = dateFormatter
            it.navigator = FoodAppNavigator(card.context as Activity)
            it.userDetails = userDetails
            // The retrieve interactor is built new for each card on the shared apiClient.
            it.retrieveInteractor = NutritionHistoryRetrieveInteractor().also { interactor -> interactor.apiClient = apiClient }
        }
        card.userDetails = userDetails
        card.clubFeatures = clubFeatures
    }

    /**
     * challengeRequester() is declared at the end of the class; each injection gives the presenter
     * a new one, with the shared userDetails.
     */
    fun inject(card: ChallengeCard) {
        card.presenter = ChallengeCardPresenter(navigator(card.context as Activity), userDetails, challengeRequester())
    }

    /**
     * Only shared values are set on the navigation item.
     */
    fun inject(view: NavigationItemView) {
        view.accentColor = accentColor
        view.analyticsInteractor = analyticsInteractor
    }

    fun inject(fab: BrandAwareNavigationFab) {
        fab.accentColor = accentColor
    }

    /**
     * The card ends up with two navigators for the same activity: FoodAppNavigator on the
     * presenter and a plain Navigator on the card. The card's context must be an Activity for both
     * casts.
     */
    fun inject(card: NutritionPlanCard) {
        card.presenter = NutritionPlanCardPresenter().also {
            it.userDetails = userDetails
            it.foodAppNavigator = FoodAppNavigator(card.context as Activity)
            it.foodPlanRequester = foodPlanRequester()
        }
        card.userDetails = userDetails
        card.clubFeatures = clubFeatures
        card.navigator = navigator(card.context as Activity)
    }

    /**
     * The factory receives the shared retrofitApiClient and a lambda building a new GroupMapper;
     * group screens each call this for their own repository.
     */
    fun groupApiRepository(): GroupApiRepository =
        GroupApiRepository_Factory.create(
            { retrofitApiClient }, { GroupMapper() }
        ).get()

    /**
     * Reads the long stored under club_id in prefs on each call, with 0 when the key is missing.
     * Group screens, the group search fragment and StatisticsCardPresenter take this value at
     * injection time, so a later change reaches only objects injected after it.
     */
    fun groupClubId(): Long = prefs.getLong("club_id", 0L)

    fun inject(activity: GroupOverviewActivity) {
        // The presenter receives the activity, its navigator, a new group repository and the club
        // id as read at this moment.
        activity.presenter = GroupOverviewPresenter(activity, navigator(activity), groupApiRepository(), groupClubId())
    }

    fun inject(activity: GroupDetailActivity) {
        // Fields set directly on the activity: a new repository and the current club id.
        activity.groupApiRepository = groupApiRepository()
        activity.clubId = groupClubId()
    }

    /**
     * Only a navigator is set, so the card's context must be an Activity.
     */
    fun inject(card: JoinedGroupsCard) {
        card.navigator = navigator(card.context as Activity)
    }

    fun inject(holder: GroupCardGroupItemDelegateAdapter.GroupCardGroupItemViewHolder) {
        holder.imageLoader = imageLoader
        // Same unwrapping as for the stream item holder: baseContext is followed until an Activity
        // is found, and the cast throws ClassCastException if the chain ends elsewhere.
        var context = holder.itemView.context
        while (context !is Activity && context is android.content.ContextWrapper) context = context.baseContext
        holder.navigator = navigator(context as Activity)
    }

    fun inject(activity: SocialSearchActivity) {
        // Presenter gets a navigator bound to the activity and the shared analyticsInteractor.
        activity.presenter = SocialSearchPresenter(navigator(activity), analyticsInteractor)
    }

    fun inject(fragment: SearchGroupsFragment) {
        // showOnlyGroupsAllowedToPost is read from the fragment once, here, so the fragment must
        // set it before calling this overload.
        fragment.presenter = SearchGroupsPresenter(fragment, groupApiRepository(), groupClubId(), fragment.showOnlyGroupsAllowedToPost)
    }

    fun inject(fragment: SearchUsersFragment) {
        // The fragment is the presenter's view, with a new compact user repository.
        fragment.presenter = SearchUsersPresenter(fragment, userCompactApiRepository())
    }

    /**
     * Repository with its own UserDataMapper over the shared databaseHelper.
     */
    fun userRepository(): UserRepository = UserRepository().also {
        it.userDataMapper = UserDataMapper()
        it.databaseHelper = databaseHelper
    }

    /**
     * Combines a new user repository, a new data mapper and a new upload interactor with the
     * shared syncWorkerManager, whose enqueueOneTimeSyncWorker keeps a pending work of the same
     * type instead of adding another.
     */
    fun userProfileImageInteractor(): UserProfileImageInteractor = UserProfileImageInteractor().also {
        it.userRepository = userRepository()
        it.userDataMapper = UserDataMapper()
        it.imageUploaderInteractor = imageUploaderInteractor()
        it.syncWorkerManager = syncWorkerManager
    }

    /**
     * Only shared values are set on the fragment.
     */
    fun inject(fragment: GenderIntakeFragment) {
        fragment.userDetails = userDetails
        fragment.clubFeatures = clubFeatures
        fragment.analyticsInteractor = analyticsInteractor
    }

    /**
     * The presenter gets a navigator, a new club repository and the shared primaryColor; the
     * card's context must be an Activity.
     */
    fun inject(card: velrato.android.virtuagym.presentation.widget.card.fitnessapp.view.FitnessAppCard) {
        card.presenter = velrato.android.virtuagym.presentation.widget.card.fitnessapp.presenter.FitnessAppCardPresenter(
            navigator(card.context as Activity), clubRepository(), primaryColor
        )
        card.clubFeatures = clubFeatures
        card.imageLoader = imageLoader
    }

    fun inject(card: velrato.android.virtuagym.presentation.widget.card.statistics.view.StatisticsCard) {
        // Besides a new profile repository and userDetails, the presenter takes groupClubId() as
        // read from prefs at this moment.
        card.presenter = velrato.android.virtuagym.presentation.widget.card.statistics.presenter.StatisticsCardPresenter(userProfileApiRepository(), userDetails, groupClubId())
        card.userDetails = userDetails
        card.clubFeatures = clubFeatures
    }

    /**
     * The presenter is given a ProfilePickerBus created here for this card.
     */
    fun injectCoachUserProfileCard(card: velrato.android.virtuagym.presentation.widget.card.coach.accountheaderuserprofile.view.CoachUserProfileCard) {
        card.presenter = velrato.android.virtuagym.presentation.widget.card.coach.accountheaderuserprofile.presenter.CoachUserProfileCardPresenter(
            velrato.android.virtuagym.presentation.screen.home.me.view.profile.ProfilePickerBus()
        )
    }

    /**
     * Only a navigator reaches the presenter, so the card's context must be an Activity.
     */
    fun injectWorkoutsLibraryCard(card: velrato.android.virtuagym.presentation.widget.card.coach.clubworkouts.view.WorkoutsLibraryCard) {
        card.presenter = velrato.android.virtuagym.presentation.widget.card.coach.clubworkouts.presenter.WorkoutsLibraryCardPresenter(
            navigator(card.context as Activity)
        )
    }

    /**
     * A new presenter per call, with a note interactor over a new coach client requester and the
     * shared syncWorkerManager and prefs.
     */
    fun noteOverviewPresenter(): velrato.android.virtuagym.presentation.screen.coach.client.note.overview.presenter.NoteOverviewPresenter =
        velrato.android.virtuagym.presentation.screen.coach.client.note.overview.presenter.NoteOverviewPresenter(
            velrato.android.virtuagym.presentation.screen.coach.client.note.overview.model.NoteOverviewInteractor(coachClientRequester()),
            syncWorkerManager, prefs
        )

    /**
     * Fields set directly on the card: a navigator, a new coach client requester and the shared
     * prefs.
     */
    fun injectHomeMeProductsCard(card: velrato.android.virtuagym.presentation.widget.card.productscard.view.HomeMeProductsCard) {
        card.navigator = navigator(card.context as Activity)
        card.requester = coachClientRequester()
        card.prefs = prefs
    }

    /**
     * The presenter only needs a navigator, so the view's context must be an Activity.
     */
    fun injectAccountClubView(view: velrato.android.virtuagym.presentation.screen.home.me.view.club.AccountClubView) {
        view.presenter = velrato.android.virtuagym.presentation.screen.home.me.view.club.AccountClubPresenter(navigator(view.context as Activity))
    }

    fun injectHomeMeHeaderView(view: velrato.android.virtuagym.presentation.screen.home.me.view.profile.view.HomeMeHeaderView) {
        // Uses apply, so unqualified names inside the block refer to the presenter first; the
        // component's members therefore need this@AppComponent.
        view.presenter = velrato.android.virtuagym.presentation.screen.home.me.view.profile.presenter.HomeMeHeaderPresenter().apply {
            profilePickerBus = velrato.android.virtuagym.presentation.screen.home.me.view.profile.ProfilePickerBus()
            // The qualifier makes the value come from the component's userRepository() function,
            // with a new repository per header view.
            userRepository = this@AppComponent.userRepository()
            // Without the qualifier, imageLoader would resolve to the presenter's own property and
            // assign it to itself, leaving the shared loader unset.
            imageLoader = this@AppComponent.imageLoader
        }
    }

    /**
     * The presenter gets a new coach client requester; the navigator, dialog factory and keyboard
     * helper are all set on the activity itself.
     */
    fun inject(activity: velrato.android.virtuagym.presentation.screen.coach.client.add.view.AddClientActivity) {
        activity.presenter = velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.AddClientPresenter(coachClientRequester())
        activity.navigator = navigator(activity)
        activity.dialogFactory = dialogFactory(activity)
        activity.keyboardHelper = adjustResizeKeyboardHelper()
    }

    /**
     * New requester per call on the shared apiClient; ChallengeCard injection calls this for each
     * card.
     */
    fun challengeRequester(): velrato.android.virtuagym.domain.api.challenge.ChallengeRequester =
        velrato.android.virtuagym.domain.api.challenge.ChallengeRequester().also { it.apiClient = apiClient }
}
