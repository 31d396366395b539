/*
 * Shows a PromptDialog titled with R.string.info and the message
 * R.string.bluetooth_enabling_failed; its own listener opens the system Bluetooth settings on OK
 * and cancels the dialog on Cancel.
 */
package velrato.android.common.presentation.widget.dialog.bluetooth

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.provider.Settings
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.dialog.prompt.PromptDialog
import velrato.android.virtuagym.pro.kaisacoaching.R

class RequestBluetoothEnabledDialog(context: Context) : PromptDialog(context, R.string.info, R.string.bluetooth_enabling_failed) {

    init {
        listener = Listener()
    }

    open class Listener : OkCancelDialog.Listener {
        override fun onOkClicked(dialog: Dialog?) {
            val intent = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
            // The non-null assertion throws if OK is reported without a dialog. The settings
            // screen starts from the dialog's own context, and the dialog is dismissed only after
            // that.
            dialog!!.context.startActivity(intent)
            dialog.dismiss()
        }

        override fun onCancelClicked(dialog: Dialog?) {
            // cancel() runs any cancel listener before dismissing, unlike the dismiss() used for
            // OK.
            dialog?.cancel()
        }
    }
}
