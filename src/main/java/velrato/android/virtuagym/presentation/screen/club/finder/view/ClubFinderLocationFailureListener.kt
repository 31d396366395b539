/*
 * Logs the error code of a failed location-services connection for the club finder screen, with no
 * further recovery.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view

import android.util.Log
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient

class ClubFinderLocationFailureListener(
    val activity: ClubFinderActivity
) : GoogleApiClient.OnConnectionFailedListener {

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        // Nothing besides this log entry happens on failure.
        Log.e(
            "ClubFinderActivity",
            "Location services failed : " + connectionResult.errorCode
        )
    }
}
