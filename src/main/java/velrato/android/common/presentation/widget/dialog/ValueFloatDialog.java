package velrato.android.common.presentation.widget.dialog;

/** A dialog that hands a picked number back to its OkCancelDialog.Listener, which casts the dialog it gets to this type. */
public interface ValueFloatDialog {
    float getValue();
}
