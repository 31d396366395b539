/*
 * Runs the club finder screen. onCreate reads the service ids from the intent and wires the list,
 * the animator handler and the map. It then starts the opening animation, the first search and the
 * location permission request. Each search result goes to clubs, to the cluster manager for the
 * markers and to clubDataUpdates for the list, and then the panels animate. Map readiness, onStart
 * and the permission answer each post a ClubFinderActionRunnable with its own case number onto the
 * map container. An OK from the club detail is passed on to this screen's caller.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view

import velrato.android.ui.activity.presentation.screen.activity.editor.view.ActionClickListener
import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.api.club.requester.ClubFinderRequester
import velrato.android.common.domain.model.club.ClubLocation
import velrato.android.virtuagym.data.location.LocationSettingsController
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.club.finder.view.list.ClubFinderList
import velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog.ClubFinderSearchDialog
import velrato.android.virtuagym.pro.kaisacoaching.R

/** Finds a club: the clubs on a map, close ones as one marker, and in a list; the search fab filters them by the services they offer. */
class ClubFinderActivity : FitnessBaseActivity(), GoogleApiClient.ConnectionCallbacks, OnMapReadyCallback {

    /**
     * These three are lateinit and never assigned here, so the inject call in onCreate must run
     * before any of them is used.
     */
    lateinit var navigator: Navigator
    lateinit var clubFinderRequester: ClubFinderRequester
    lateinit var locationSettingsController: LocationSettingsController

    /**
     * Built in onCreate, with this activity as connection callback and a
     * ClubFinderLocationFailureListener for failures; onStop disconnects it.
     */
    var googleApiClient: GoogleApiClient? = null
    /**
     * Created in onCreate before getMapAsync and loadClubs, which is why onMapReady and the search
     * callback can use !! on it.
     */
    var clusterManager: ClubClusterManager? = null
    val animatorHandler = ClubFinderAnimatorHandler()

    /** The clubs of the last search. */
    var clubs: List<ClubLocation> = emptyList()

    /** The services the clubs must offer. */
    var serviceIds: List<Long> = emptyList()

    /**
     * Written only by the permission result; updateAfterLocationPermission does nothing while it
     * is false.
     */
    var hasLocationPermission = false

    /** Each load of clubs; ClubFinderList takes them (MultiTypeCallback case 12). */
    val clubDataUpdates: PublishSubject<ClubDataUpdated> = PublishSubject.create()

    lateinit var listLayout: ClubFinderList
    lateinit var mapContainer: View

    private val subscriptions = CompositeSubscription()

    class ClubDataUpdated(val activity: ClubFinderActivity)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as VelratoAppBase).component.inject(this)
        setContentView(R.layout.activity_club_finder)
        // The extra is read as any ArrayList and only its Long elements are kept; a missing or
        // non-list extra gives an empty list.
        serviceIds = (intent.getSerializableExtra(EXTRA_SERVICE_IDS) as? ArrayList<*>)?.filterIsInstance<Long>() ?: emptyList()
        mapContainer = findViewById(R.id.club_finder_map)
        listLayout = findViewById(R.id.club_finder_list)
        // Must run before loadClubs: clubDataUpdates is a PublishSubject and does not replay, so
        // an update sent before the list subscribes is lost to it.
        listLayout.bind(this)
        animatorHandler.attach(this, listLayout, findViewById(R.id.club_finder_footer), findViewById(R.id.club_finder_fab))
        findViewById<View>(R.id.club_finder_back).setOnClickListener(ActionClickListener(this, 15))
        findViewById<View>(R.id.club_finder_search_fab).setOnClickListener { openSearchDialog() }

        clusterManager = ClubClusterManager()
        googleApiClient = GoogleApiClient.Builder(this)
            .addApi(LocationServices.API)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(ClubFinderLocationFailureListener(this))
            .build()
        // Only a fresh start adds a new map fragment; after recreation the fragment manager
        // restores the old one. commitNow makes the fragment present for the findFragmentById
        // lookup below.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.club_finder_map, SupportMapFragment.newInstance()).commitNow()
        }
        (supportFragmentManager.findFragmentById(R.id.club_finder_map) as SupportMapFragment).getMapAsync(this)

        animatorHandler.playOpeningAnimation()
        loadClubs()
        // The answer is stored before the runnable is posted, so case 2 runs with
        // hasLocationPermission already set.
        subscriptions.add(locationSettingsController.requestPermission().subscribe { granted ->
            hasLocationPermission = granted
            mapContainer.post(ClubFinderActionRunnable(this, 2))
        })
    }

    override fun onStart() {
        super.onStart()
        mapContainer.post(ClubFinderActionRunnable(this, 0))
    }

    override fun onStop() {
        googleApiClient?.disconnect()
        super.onStop()
    }

    override fun onDestroy() {
        subscriptions.clear()
        locationSettingsController.onDestroy()
        super.onDestroy()
    }

    override fun onConnected(bundle: Bundle?) {
    }

    override fun onConnectionSuspended(cause: Int) {
    }

    /**
     * The cluster manager draws markers only once both its map is set and its isReady flag is
     * true.
     */
    override fun onMapReady(map: GoogleMap) {
        clusterManager!!.map = map
        map.setOnMapLoadedCallback { mapContainer.post(ClubFinderActionRunnable(this, 1)) }
    }

    /** With the permission, checks the location settings and shows the user on the map. */
    fun updateAfterLocationPermission() {
        if (!hasLocationPermission) return
        // Only a usable result turns on the location layer; false or an error leaves the map as it
        // is.
        subscriptions.add(locationSettingsController.checkLocationSettings().subscribe({ usable ->
            if (usable) showUserLocation()
        }, { }))
    }

    /**
     * Lint is suppressed because the only caller reaches this after checking
     * hasLocationPermission.
     */
    @Suppress("MissingPermission")
    private fun showUserLocation() {
        clusterManager?.map?.isMyLocationEnabled = true
    }

    /**
     * Each call starts a new request with the current serviceIds and does not cancel earlier ones,
     * so overlapping searches apply in the order they complete.
     */
    fun loadClubs() {
        subscriptions.add(clubFinderRequester.search(serviceIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ loaded ->
                clubs = loaded
                // The cluster manager's clubs setter calls draw, so the markers are redrawn here
                // when the map is ready.
                clusterManager!!.clubs = loaded
                clubDataUpdates.onNext(ClubDataUpdated(this))
                animatorHandler.animateForItems()
            }, { showNetworkError() }))
    }

    /** Shows the clubs that offer every one of the services. */
    fun search(serviceIds: List<Long>) {
        // Replaces the filter rather than merging it, so passing an empty list clears it.
        this.serviceIds = serviceIds
        loadClubs()
    }

    fun openSearchDialog() {
        ClubFinderSearchDialog().show(supportFragmentManager, ClubFinderSearchDialog.TAG)
    }

    fun openClub(clubId: Long) {
        navigator.openClubDetail(clubId)
    }

    /** Moves the map by y (the list panel takes the room). */
    fun createTranslationAnimator(y: Float): Animator = ObjectAnimator.ofFloat(mapContainer, View.TRANSLATION_Y, y)

    /**
     * Two request codes are handled. The settings dialog's answer goes to the settings bus as a
     * boolean. An OK from the club detail is passed on with the detail's data to this screen's
     * caller, and the finder finishes. Any other result, including a cancelled detail, keeps the
     * finder open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            LocationSettingsController.REQUEST_CHECK_SETTINGS ->
                locationSettingsController.locationSettingsBus.onLocationSettingsDialogClicked(resultCode == RESULT_OK)
            Navigator.REQUEST_CLUB_DETAIL -> if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, data)
                finish()
            }
        }
    }

    companion object {
        const val EXTRA_SERVICE_IDS = "service_ids"
        /**
         * Same key string as ClubDetailActivity.EXTRA_CLUB_ID; ClubDetailPresenter uses this one
         * for the result it sets.
         */
        const val EXTRA_CLUB_ID = "club_id"

        /**
         * Takes an ArrayList so the ids go in as a Serializable extra, which onCreate reads back.
         */
        fun constructIntent(context: Context, serviceIds: ArrayList<Long>): Intent =
            Intent(context, ClubFinderActivity::class.java).putExtra(EXTRA_SERVICE_IDS, serviceIds)
    }
}
