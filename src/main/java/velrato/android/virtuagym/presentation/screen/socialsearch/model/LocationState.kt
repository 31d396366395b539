package velrato.android.virtuagym.presentation.screen.socialsearch.model

/** Whether the search may use the device's location (the view click dispatcher's case 7 turns it on). */
class LocationState {

    var isEnabled: Boolean = false
        private set

    /**
     * The only way to change isEnabled, whose setter is private.
     */
    fun setEnabled(enabled: Boolean) {
        isEnabled = enabled
    }
}
