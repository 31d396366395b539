package velrato.android.common.presentation.widget.dialog;

/**
 * A dialog that hands a picked number back to its OkCancelDialog.Listener, which casts the dialog it
 * gets to this type. Java, so that Kotlin callers read it as the property {@code value} while
 * Kotlin implementers override {@code getValue()}.
 */
public interface ValueFloatDialog {
    float getValue();
}
