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
import velrato.android.common.presentation.widget.dialog.base.OkDialog
import velrato.android.common.presentation.widget.dialog.base.SingleButtonDialog
import velrato.android.virtuagym.presentation.navigation.FoodAppNavigator
import velrato.android.virtuagym.pro.kaisacoaching.R

/** The open-food-app dialog: OK opens the food app, or its store page when it is not installed. */
@RunWith(RobolectricTestRunner::class)
class OpenFoodAppDialogTest {

    private fun okOnDialog(activity: Activity) {
        val dialog = OpenFoodAppDialog(activity, "Log your meals in the food app", R.string.nutrition_plan_card_title)
        dialog.okClickedListener = object : OkDialog.OkClickedListener {
            override fun onOkClicked(dialog: SingleButtonDialog) {
                FoodAppNavigator(activity).navigateToFoodApp()
            }
        }
        dialog.show()
        assertEquals("Log your meals in the food app", dialog.findViewById<TextView>(R.id.text).text.toString())
        dialog.findViewById<Button>(R.id.button_ok).performClick()
    }

    @Test
    fun okOpensTheStorePageWhenTheAppIsMissing() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        okOnDialog(activity)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("market://details?id=${FoodAppNavigator.FOOD_APP_PACKAGE}", started.dataString)
    }

    @Test
    fun okOpensTheInstalledApp() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val pm = shadowOf(activity.packageManager)
        val launcher = ComponentName(FoodAppNavigator.FOOD_APP_PACKAGE, "${FoodAppNavigator.FOOD_APP_PACKAGE}.Main")
        pm.installPackage(PackageInfo().apply {
            packageName = FoodAppNavigator.FOOD_APP_PACKAGE
            applicationInfo = ApplicationInfo().apply { packageName = FoodAppNavigator.FOOD_APP_PACKAGE }
        })
        pm.addActivityIfNotPresent(launcher)
        pm.addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        okOnDialog(activity)
        assertEquals(launcher, shadowOf(activity).nextStartedActivity.component)
    }
}
