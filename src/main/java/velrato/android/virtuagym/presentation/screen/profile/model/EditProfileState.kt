package velrato.android.virtuagym.presentation.screen.profile.model

/** The edit-profile screen's state: the last server error and the dialog to show. */
data class EditProfileState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val dialogState: DialogState = DialogState.NONE,
) {
    /**
     * NONE means no dialog is shown.
     */
    enum class DialogState { NONE, FULL_NAME_ERROR }
}
