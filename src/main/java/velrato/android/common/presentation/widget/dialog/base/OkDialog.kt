package velrato.android.common.presentation.widget.dialog.base

/** The OK answer of a single-button dialog. */
interface OkDialog {

    interface OkClickedListener {
        fun onOkClicked(dialog: SingleButtonDialog)
    }
}
