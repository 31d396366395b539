/*
 * Turns two platform callbacks into Rx Singles for a screen. requestPermission wraps the
 * fine-location permission dialog, and checkLocationSettings wraps the Play services settings
 * check. Each Single stores its subscriber in a field when it is subscribed. The result arrives
 * later through MultiTypeCallback case 6 for the permission, or ListenerDispatcher case 1 for the
 * settings task, both given this controller. The launcher is registered without a lifecycle owner,
 * so it stays registered until onDestroy unregisters it.
 */
package velrato.android.virtuagym.data.location

import com.google.android.gms.tasks.Task
import velrato.android.ui.activity.presentation.screen.training.gpstracking.view.ListenerDispatcher
import androidx.camera.camera2.internal.compat.workaround.MultiTypeCallback
import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import rx.Single
import rx.SingleSubscriber
import rx.subscriptions.CompositeSubscription

/** Asks for the location permission and checks the device's location settings for a screen. */
class LocationSettingsController(val activity: FragmentActivity) {

    /**
     * Reading this before it is assigned throws.
     */
    lateinit var locationSettingsBus: LocationSettingsBus

    /** Waits for the permission result. */
    var permissionSubscriber: SingleSubscriber<in Boolean>? = null

    /** Waits for the settings check. */
    var subscriber: SingleSubscriber<in Boolean>? = null

    /**
     * onDestroy clears this rather than unsubscribing it, so the composite can still take new
     * subscriptions afterwards.
     */
    val subscriptions = CompositeSubscription()

    /**
     * Each permission result (true when granted) is passed to MultiTypeCallback case 6 with this
     * controller.
     */
    val permissionRequester: ActivityResultLauncher<String> = activity.activityResultRegistry.register(
        PERMISSION_KEY, ActivityResultContracts.RequestPermission()
    ) { MultiTypeCallback(this, 6).call(it) }

    fun hasPermission(): Boolean = ContextCompat.checkSelfPermission(
        activity, Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

    /** true when the permission is held or the user grants it. */
    fun requestPermission(): Single<Boolean> {
        // When the permission is already held, no dialog opens and no subscriber is stored.
        if (hasPermission()) {
            return Single.just(true)
        }
        // Single.create runs this block on every subscribe. Each subscription relaunches the
        // dialog and replaces permissionSubscriber, so only the latest subscriber is kept.
        return Single.create { subscriber ->
            permissionSubscriber = subscriber
            permissionRequester.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    /** true when the settings allow a location fix, after the resolution dialog where it helps. */
    fun checkLocationSettings(): Single<Boolean> = Single.create { subscriber ->
        this.subscriber = subscriber
        // Asks whether the settings support a balanced-power request with a 10_000 ms interval,
        // that is, one update every 10 seconds.
        val request = LocationSettingsRequest.Builder()
            .addLocationRequest(LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 10_000L).build())
            .build()
        // The task is cast to Task<Any> so that one ListenerDispatcher type can serve as its
        // completion listener; the cast is unchecked.
        @Suppress("UNCHECKED_CAST")
        (LocationServices.getSettingsClient(activity).checkLocationSettings(request) as Task<Any>)
            .addOnCompleteListener(ListenerDispatcher(this, 1))
    }

    /**
     * After this runs, permissionRequester can no longer launch.
     */
    fun onDestroy() {
        subscriptions.clear()
        permissionRequester.unregister()
    }

    companion object {
        const val PERMISSION_KEY = "location_permission"
        /**
         * This is the request code under which the resolution dialog's answer comes back.
         */
        const val REQUEST_CHECK_SETTINGS = 15
    }
}
