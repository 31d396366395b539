/*
 * Tests the club finder against a stub backend with two clubs, two services and club locations
 * that tie each club to service ids. The first test loads the list and map clusters, opens the
 * search dialog, checks one service and expects only clubs offering it. The second denies the
 * location permission and then drives a location settings resolution through the RxBus channel.
 * idle sleeps and drains the main looper until a condition holds.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.ApiSettings
import velrato.android.virtuagym.data.location.LocationSettingsController
import velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog.ClubFinderSearchDialog
import velrato.stubs.backend.BackendServer
import velrato.stubs.backend.BackendStore

@RunWith(RobolectricTestRunner::class)
class ClubFinderActivityTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        val store = BackendStore()
        store.loadSeed(
            """{"users": [{"id": 7, "username": "ann", "password": "secret"}],
              "clubs": [{"id": 1, "name": "North", "city": "Oslo"}, {"id": 2, "name": "South", "city": "Rome"}],
              "club_services": [{"id": 5, "name": "Sauna"}, {"id": 6, "name": "Pool"}],
              "club_locations": [{"club_id": 1, "latitude": 59.9, "longitude": 10.7, "services": [5, 6]},
                                 {"club_id": 2, "latitude": 41.9, "longitude": 12.5, "services": [5]}]}"""
        )
        server = BackendServer(store).start()
        ApiSettings.setBaseUrl(ApplicationProvider.getApplicationContext<VelratoAppBase>(), server.baseUrl)
        ApiSettings.setCredentials("ann", "secret")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Sleeps 300 ms before each drain, up to 40 rounds; unlike a failing wait it simply returns on
     * timeout, and with the default condition it runs exactly one round.
     */
    private fun idle(done: () -> Boolean = { true }) {
        var tries = 0
        do {
            Thread.sleep(300)
            ShadowLooper.idleMainLooper()
        } while (!done() && ++tries < 40)
    }

    /**
     * Empty while the adapter is unset, so idle can poll it before the first load.
     */
    private fun listedClubs(activity: ClubFinderActivity): List<String?> =
        activity.listLayout.adapter?.clubs.orEmpty().map { it.club.name }

    @Test
    fun listsTheClubsThenFiltersThemByAService() {
        val activity = Robolectric.buildActivity(ClubFinderActivity::class.java).setup().get()
        idle { listedClubs(activity).size == 2 }
        assertEquals(listOf("North", "South"), listedClubs(activity))
        // Each of the two seeded locations forms its own cluster.
        assertEquals(2, activity.clusterManager!!.clusters().size)
        // Exactly one log line is expected under the activity's tag, carrying this message.
        assertEquals("Location services failed : 9", ShadowLog.getLogsForTag("ClubFinderActivity").single().msg)

        activity.openSearchDialog()
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag(ClubFinderSearchDialog.TAG) as ClubFinderSearchDialog
        // Services load after the dialog opens, so a second wait is needed.
        idle { dialog.services.size == 2 }
        val services = dialog.dialog!!.findViewById<RecyclerView>(velrato.android.virtuagym.pro.kaisacoaching.R.id.club_finder_search_services)
        // Laid out by hand so the RecyclerView creates its checkbox children.
        services.measure(0, 0)
        services.layout(0, 0, 480, 800)
        assertEquals(listOf("Sauna", "Pool"), dialog.services.map { it.name })
        (services.getChildAt(1) as CheckBox).isChecked = true
        (dialog.dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Checking the second box picks Pool, id 6, and only club 1 lists service 6, so the list
        // narrows to North.
        idle { listedClubs(activity).size == 1 }
        assertEquals(listOf(6L), activity.serviceIds)
        assertEquals(listOf("North"), listedClubs(activity))
    }

    @Test
    fun aDeniedPermissionLeavesTheClubsWithoutLocationAndASettingsResolutionAnswersThroughTheBus() {
        // The activity is read back from the controller, so both refer to the same instance.
        val controller = Robolectric.buildActivity(ClubFinderActivity::class.java).setup().get().locationSettingsController
        val activity = controller.activity as ClubFinderActivity
        idle()
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])
        val request = shadowOf(activity).lastRequestedPermission
        // Answers the pending permission request as denied by calling the callback directly.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED))
        // The clubs must still load without location access.
        idle { listedClubs(activity).size == 2 }
        assertFalse(activity.hasLocationPermission)
        assertEquals(listOf("North", "South"), listedClubs(activity))

        var usable: Boolean? = null
        // The Boolean emitted once the settings check resolves is captured here.
        controller.checkLocationSettings().subscribe { usable = it }
        // Forwards each value posted on the settings dialog bus channel to the controller's
        // current subscriber; the subscription is kept in the controller's subscriptions.
        controller.subscriptions.add(velrato.android.common.data.RxBus.subscribe(
            velrato.android.virtuagym.data.location.LocationSettingsBus.sLocationSettingsDialogClicked
        ) { controller.subscriber?.onSuccess(it) })
        // The resolution wraps an empty intent; starting it records a started-for-result entry on
        // the shadow activity.
        val resolution = PendingIntent.getActivity(activity, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
        ResolvableApiException(Status(CommonStatusCodes.RESOLUTION_REQUIRED, null, resolution)).startResolutionForResult(activity, LocationSettingsController.REQUEST_CHECK_SETTINGS)
        // Feeding RESULT_OK back for that entry must reach the subscriber above as true.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        assertEquals(true, usable)
    }
}
