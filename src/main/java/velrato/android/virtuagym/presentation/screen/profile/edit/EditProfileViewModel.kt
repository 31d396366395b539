package velrato.android.virtuagym.presentation.screen.profile.edit

import androidx.lifecycle.ViewModel
import velrato.android.virtuagym.presentation.screen.profile.model.EditProfileState

/**
 * Holds the edit-profile screen's state. A failed full-name save reaches showDialog through the
 * dispatcher (MultiTypeCallback case 22).
 */
class EditProfileViewModel : ViewModel() {

    var state: EditProfileState = EditProfileState()
        private set

    fun updateState(state: EditProfileState) {
        this.state = state
    }

    fun hideLoading() {
        updateState(state.copy(isLoading = false))
    }

    fun showDialog(dialogState: EditProfileState.DialogState) {
        updateState(state.copy(dialogState = dialogState))
    }
}
