/*
 * Keeps the edit-profile state as one immutable value that each change replaces with a copy.
 * saveFullName sets loading, sends the name and clears loading on success; errors go to
 * MultiTypeCallback.
 */
package velrato.android.virtuagym.presentation.screen.profile.edit

import androidx.camera.camera2.internal.compat.workaround.MultiTypeCallback
import androidx.lifecycle.ViewModel
import velrato.android.common.domain.api.user.requester.UserRequester
import velrato.android.common.extensions.applySchedulers
import velrato.android.virtuagym.presentation.screen.profile.model.EditProfileState

/** Holds the edit-profile screen's state. */
class EditProfileViewModel(private val userRequester: UserRequester) : ViewModel() {

    var state: EditProfileState = EditProfileState()
        private set

    fun updateState(state: EditProfileState) {
        this.state = state
    }

    fun saveFullName(fullName: String) {
        // Copying keeps the error message and dialog state while only the loading flag changes.
        updateState(state.copy(isLoading = true))
        userRequester.updateFullName(fullName).applySchedulers()
            .subscribe({ hideLoading() }, { MultiTypeCallback(this, 22).call(it) })
    }

    fun hideLoading() {
        updateState(state.copy(isLoading = false))
    }

    fun showDialog(dialogState: EditProfileState.DialogState) {
        updateState(state.copy(dialogState = dialogState))
    }
}
