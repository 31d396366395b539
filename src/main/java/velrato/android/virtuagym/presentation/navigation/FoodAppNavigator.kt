package velrato.android.virtuagym.presentation.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import velrato.android.common.presentation.widget.dialog.base.OkDialog
import velrato.android.common.presentation.widget.dialog.base.SingleButtonDialog
import velrato.android.virtuagym.presentation.widget.dialog.food.OpenFoodAppDialog
import velrato.android.virtuagym.pro.kaisacoaching.R

/** Opens the separate food-logging app; when it is not installed, the open-food-app dialog offers its store page. */
class FoodAppNavigator(private val activity: Activity) {

    fun navigateToFoodApp() {
        // Null when the package is not installed or has no launcher activity; the dialog below
        // covers that case.
        val launch = activity.packageManager.getLaunchIntentForPackage(FOOD_APP_PACKAGE)
        // Returning here means the dialog is built only when the app could not be launched.
        if (launch != null) return activity.startActivity(launch)
        OpenFoodAppDialog(activity, activity.getString(R.string.open_food_app_text), R.string.nutrition_plan_card_title).apply {
            okClickedListener = object : OkDialog.OkClickedListener {
                override fun onOkClicked(dialog: SingleButtonDialog) {
                    dialog.dismiss()
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$FOOD_APP_PACKAGE")))
                }
            }
        }.show()
    }

    companion object {
        const val FOOD_APP_PACKAGE = "velrato.android.food"
    }
}
