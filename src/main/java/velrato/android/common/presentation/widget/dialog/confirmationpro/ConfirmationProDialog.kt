/*
 * Shows a rounded-corner dialog fragment with one get-started button, reporting that click to an
 * OkCancelDialog.Listener as OK and any cancel, such as back or an outside tap, as Cancel. Callers
 * build it with the listener and call showDialog. showDialog removes an earlier fragment with the
 * same tag and puts the new one on the back stack. The listener lives only in a field, so onCreate
 * closes an instance restored without one. The binding set in onCreateView is read in
 * onViewCreated, so it must be inflated first.
 */
package velrato.android.common.presentation.widget.dialog.confirmationpro

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import velrato.android.common.presentation.dialog.RoundedCornerDialogFragment
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.features.common.databinding.DialogConfirmationProBinding
import velrato.android.logging.Logger

class ConfirmationProDialog() : RoundedCornerDialogFragment() {
    // Only the caller hands the listener in: a dialog that the fragment manager recreates after a
    // rotation or a process restore has none, and closes.
    var listener: OkCancelDialog.Listener? = null
    /**
     * Valid only from onCreateView on; reading it earlier throws.
     */
    lateinit var binding: DialogConfirmationProBinding

    constructor(listener: OkCancelDialog.Listener) : this() {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null) dismissAllowingStateLoss()
    }

    fun showDialog(activity: FragmentActivity) {
        try {
            val dialogTag = "proConfirmationDialog"
            val previousDialog = activity.supportFragmentManager.findFragmentByTag(dialogTag)
            val ft = activity.supportFragmentManager.beginTransaction()
            // Removing a dialog still shown under this tag keeps two copies from stacking when
            // showDialog is called twice.
            previousDialog?.let { ft.remove(it) }
            // On the back stack, a back press pops this transaction and so removes the dialog
            // again.
            ft.addToBackStack(null)
            show(ft, dialogTag)
        } catch (ex: Exception) {
            Logger.logException(ex)
        }
    }

    override fun onCancel(dialogInterface: DialogInterface) {
        // Hands the listener the fragment's Dialog rather than the interface argument, before the
        // base class handles the cancel.
        listener?.onCancelClicked(dialog)
        super.onCancel(dialogInterface)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogConfirmationProBinding.inflate(
            layoutInflater,
            container, false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.getStartedButton.setOnClickListener {
            listener?.onOkClicked(dialog)
        }
        // Sets the dialog's custom root to 90 percent of the width through the base class helper.
        super.setDialogWidthPercentage(binding.customDialog, 90)
        super.onViewCreated(view, savedInstanceState)
    }
}
