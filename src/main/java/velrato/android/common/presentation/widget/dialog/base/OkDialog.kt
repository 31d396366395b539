package velrato.android.common.presentation.widget.dialog.base

interface OkDialog {

    interface OkClickedListener {
        fun onOkClicked(dialog: SingleButtonDialog)
    }
}
