package velrato.android.common.data.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Fetches and activates the remote config, then tells the listener that new values may apply. */
class FirebaseRemoteConfigInteractor(val listener: Listener) {

    /**
     * Called once new remote values may be active.
     */
    interface Listener {
        fun onConfigUpdated()
    }

    /** Starts the fetch; the outcome goes to the completion listener given (the dispatcher case that notifies this interactor's listener, or logs the failure). */
    fun fetchAndActivate(onComplete: com.google.android.gms.tasks.OnCompleteListener<Boolean>) {
        // Uses the default app's config; the task's Boolean says whether fetched values were
        // activated.
        FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(onComplete)
    }
}
