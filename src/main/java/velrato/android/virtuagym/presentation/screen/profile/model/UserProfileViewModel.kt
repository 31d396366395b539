package velrato.android.virtuagym.presentation.screen.profile.model

import androidx.lifecycle.ViewModel

/** Holds the profile screen's state; the screen reads the current UserProfileState from it. */
class UserProfileViewModel : ViewModel() {

    /**
     * Starts from DEFAULT until onCreate sets the profile id.
     */
    var state: UserProfileState = UserProfileState.DEFAULT
        private set

    /**
     * Replaces the whole state. Callers copy the current state to change one field.
     */
    fun updateState(state: UserProfileState) {
        this.state = state
    }

    /** The tabs of the profile's lower list. */
    enum class Page { POSTS, UPDATES }

    enum class BottomSheetType { NONE }

    enum class DialogType { NONE }

    /** Which image an upload started from the profile is for. */
    enum class UploadImageFlowType { NONE, PROFILE_IMAGE, COVER_IMAGE }
}
