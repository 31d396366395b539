package velrato.android.common.presentation.widget.userProfile

import android.app.Activity
import android.app.Dialog
import android.widget.EditText
import androidx.camera.camera2.internal.compat.workaround.MultiTypeCallback
import velrato.android.common.VelratoAppBase
import velrato.android.common.extensions.applySchedulers
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.virtuagym.pro.kaisacoaching.R

class EditUserEmailDialog(activity: Activity) : Dialog(activity) {

    var loadingDialog: Dialog? = null

    val dialogFactory = DialogFactory(activity)

    val field: EditText

    init {
        setContentView(R.layout.dialog_edit_user_field)
        field = findViewById(R.id.field)
        field.setHint(R.string.profile_email)
        findViewById<android.view.View>(R.id.save_button).setOnClickListener {
            loadingDialog = dialogFactory.createLoadingDialog(context.getString(R.string.loading)).apply { show() }
            val requester = (activity.application as VelratoAppBase).component.userRequester()
            field.text.toString().let { requester.updateCurrentUser(mapOf("email" to it)) }
                .applySchedulers()
                .subscribe({ loadingDialog?.dismiss(); dismiss() }, { MultiTypeCallback(this, 3).call(it) })
        }
    }
}
