package velrato.android.virtuagym.domain.sync.worker

/** The sync jobs of the fitness app, each under its worker type name. */
enum class FitnessSyncWorkerType(val type: String) {
    /**
     * type, not the constant name, is each job's string identifier.
     */
    FULL_SYNC("full_sync"),
    CHALLENGE_UPDATE_SYNC("challenge_update_sync"),
    COACH_SELECTED_CLIENT_SYNC("coach_selected_client_sync")
}
