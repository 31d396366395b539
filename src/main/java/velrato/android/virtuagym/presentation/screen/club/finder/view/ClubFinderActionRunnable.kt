/*
 * Runs one deferred step on the club finder activity, picked by an integer action code.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view

class ClubFinderActionRunnable(
    val activity: ClubFinderActivity,
    val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                // The `!!` throws if googleApiClient is still null when this runs.
                activity.googleApiClient!!.connect()
            }
            2 -> {
                activity.updateAfterLocationPermission()
            }
            else -> activity.clusterManager!!.isReady = true
        }
    }
}
