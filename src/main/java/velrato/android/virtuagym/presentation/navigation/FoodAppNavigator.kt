package velrato.android.virtuagym.presentation.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Opens the separate food-logging app, or its store page when it is not installed. */
class FoodAppNavigator(private val activity: Activity) {

    fun navigateToFoodApp() {
        val launch = activity.packageManager.getLaunchIntentForPackage(FOOD_APP_PACKAGE)
        activity.startActivity(
            launch ?: Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$FOOD_APP_PACKAGE"))
        )
    }

    companion object {
        const val FOOD_APP_PACKAGE = "velrato.android.food"
    }
}
