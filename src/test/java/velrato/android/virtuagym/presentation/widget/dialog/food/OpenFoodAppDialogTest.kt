/*
 * Checks both ways FoodAppNavigator.navigateToFoodApp can go. When the food package is missing, it
 * shows OpenFoodAppDialog, and the dialog's OK opens the store page. When the package is installed
 * with a launcher activity, that activity starts directly.
 */
package velrato.android.virtuagym.presentation.widget.dialog.food

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.IntentFilter
import android.content.ComponentName
import android.widget.Button
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import velrato.android.virtuagym.presentation.navigation.FoodAppNavigator
import velrato.android.virtuagym.pro.kaisacoaching.R

@RunWith(RobolectricTestRunner::class)
class OpenFoodAppDialogTest {

    @Test
    fun theDialogOffersTheStorePageWhenTheAppIsMissing() {
        // A plain Activity is enough, since the navigator only needs a context that can start
        // activities and show a dialog.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        FoodAppNavigator(activity).navigateToFoodApp()
        val dialog = ShadowDialog.getLatestDialog() as OpenFoodAppDialog
        assertEquals(activity.getString(R.string.open_food_app_text), dialog.findViewById<TextView>(R.id.text).text.toString())
        // The OK click is what starts the ACTION_VIEW intent for the market URL.
        dialog.findViewById<Button>(R.id.button_ok).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("market://details?id=${FoodAppNavigator.FOOD_APP_PACKAGE}", started.dataString)
    }

    @Test
    fun theInstalledAppOpensWithoutTheDialog() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The shadow package manager is edited so that a launcher lookup for FOOD_APP_PACKAGE
        // finds the Main activity.
        val pm = shadowOf(activity.packageManager)
        val launcher = ComponentName(FoodAppNavigator.FOOD_APP_PACKAGE, "${FoodAppNavigator.FOOD_APP_PACKAGE}.Main")
        pm.installPackage(PackageInfo().apply {
            packageName = FoodAppNavigator.FOOD_APP_PACKAGE
            applicationInfo = ApplicationInfo().apply { packageName = FoodAppNavigator.FOOD_APP_PACKAGE }
        })
        pm.addActivityIfNotPresent(launcher)
        // Without the MAIN/LAUNCHER filter the package would be installed but would have no launch
        // intent.
        pm.addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        FoodAppNavigator(activity).navigateToFoodApp()
        assertEquals(launcher, shadowOf(activity).nextStartedActivity.component)
    }
}
