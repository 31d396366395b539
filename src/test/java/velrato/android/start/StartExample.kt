/*
 * Boots the app under Robolectric with native graphics, signs a seeded user in against an
 * in-process backend, then launches one activity, prints its visible texts and saves a screenshot.
 * System properties choose the user (start.user, else "demo"), the activity (start.activity, else
 * the first launcher activity of the package) and the intent extras (start.extras). Order matters
 * in start: the base URL and credentials are set before the club and current user are fetched, and
 * the user id and flags go into prefs before the screen starts. The backend stops in a finally
 * block, so it shuts down even when launching throws.
 */
package velrato.android.start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import velrato.android.common.data.api.ApiSettings
import velrato.stubs.backend.BackendServer
import velrato.stubs.backend.BackendStore
import java.io.File
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartExample {

    @Test
    fun start() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        println("Application booted: ${application.javaClass.name}")
        // The seed file path is relative to the working directory of the test run.
        val store = BackendStore().apply { loadSeed(File("stubs/backend-seed.json")) }
        val backend = BackendServer(store).start()
        ApiSettings.setBaseUrl(application, backend.baseUrl)
        // first throws NoSuchElementException when no seeded user has the requested username.
        val user = store.users.first { it["username"] == (System.getProperty("start.user") ?: "demo") }
        ApiSettings.setCredentials(user["username"] as String, user["password"] as String, application)
        // Numbers parsed from the seed may arrive as any Number type, so toLong normalizes the id.
        velrato.android.common.VelratoAppBase.prefs.putLong(velrato.android.common.domain.UserDetails.USER_ID, (user["id"] as Number).toLong())
        // Comparing with true treats a missing or non-boolean flag as false.
        velrato.android.common.VelratoAppBase.prefs.putBoolean(velrato.android.common.domain.UserDetails.IS_COACH, user["is_coach"] == true)
        (application as velrato.android.common.VelratoAppBase).component.primaryClubStore().load().toBlocking().value()
        // Fetches the current user from the backend, blocking like the club load just before it,
        // and runs InsertUser on it with a UserDataMapper.
        velrato.android.common.domain.db.user.operation.InsertUser(application.component.accessRequester().getCurrentUser().toBlocking().value(), velrato.android.common.domain.db.user.UserDataMapper()).execute()
        velrato.android.common.VelratoAppBase.prefs.putBoolean(velrato.android.common.domain.UserDetails.CAN_BLOCK_USERS, user["can_block_users"] == true)
        println("Stand-in backend: ${backend.baseUrl}, signed in as the seed's user ${user["username"]}")
        try {
            startActivity(application)
        } finally {
            backend.stop()
        }
    }

    private fun startActivity(application: Application) {
        // A blank value or one starting with "$" counts as unset, and then the package's launcher
        // activity is used.
        val name = System.getProperty("start.activity").orEmpty().takeUnless { it.isBlank() || it.startsWith("$") }
            ?: launcherActivity(application)
        // Null only when no usable property was given and the package has no launcher activity.
        if (name == null) {
            println("No activity to start: the manifest names no launcher yet")
            return
        }
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(name) as Class<Activity>
        val activity = Robolectric.buildActivity(activityClass, startIntent(application, activityClass)).setup().get()
        // Twenty rounds of a 100 ms sleep plus 100 ms of looper time give background loading about
        // two seconds to settle before the texts are read.
        repeat(20) {
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
        println("Started $name")
        val root = activity.window.decorView
        texts(root).forEach { println("  $it") }
        // Texts and screenshot both come from the same decor view after the wait above.
        screenshot(root)
    }

    private fun startIntent(application: Application, activityClass: Class<Activity>): Intent {
        val intent = Intent(application, activityClass)
        // start.extras is a comma-separated list of key=value pairs. Pairs without "=" are
        // dropped, and a property starting with "$" is ignored as a whole.
        System.getProperty("start.extras").orEmpty().takeUnless { it.startsWith("$") }.orEmpty()
            .split(',').filter { it.contains('=') }.forEach { pair ->
                val key = pair.substringBefore('=')
                // substringAfter takes everything after the first "=", so a value may itself
                // contain further "=" signs.
                val value = pair.substringAfter('=')
                // The branches are tried in order: "12" becomes an Int, "12L" a Long, "true" or
                // "false" a Boolean, "pkg.Type#NAME" an enum constant, and anything else a String.
                // A numeric value such as "12" can therefore never be sent as a String.
                when {
                    value.toIntOrNull() != null -> intent.putExtra(key, value.toInt())
                    value.endsWith("L") && value.dropLast(1).toLongOrNull() != null -> intent.putExtra(key, value.dropLast(1).toLong())
                    value == "true" || value == "false" -> intent.putExtra(key, value.toBoolean())
                    value.contains('#') -> {
                        @Suppress("UNCHECKED_CAST")
                        val enumClass = Class.forName(value.substringBefore('#')) as Class<out Enum<*>>
                        // first throws when the enum has no constant with the name after "#".
                        intent.putExtra(key, enumClass.enumConstants.first { it.name == value.substringAfter('#') })
                    }
                    else -> intent.putExtra(key, value)
                }
            }
        return intent
    }

    private fun launcherActivity(application: Application): String? {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(application.packageName)
        // Takes the first matching launcher entry, whose fully qualified class name in
        // activityInfo.name is what Class.forName expects.
        return application.packageManager.queryIntentActivities(intent, 0).firstOrNull()?.activityInfo?.name
    }

    /**
     * Walks the view tree depth first and skips any view that is not visible, together with its
     * children. A Compose host is read through its semantics tree instead of its child views.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        // ViewRootForTest is the Compose root view's test hook, and its unmerged semantics tree
        // keeps each text element separate.
        view is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Collects a node's own text values and then its children's, depth first. Unlike the view
     * walk, it does not check visibility.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    private fun screenshot(root: View) {
        // Falls back to 1080 by 1920 when the decor view has not been laid out and reports zero
        // size.
        val width = root.width.takeIf { it > 0 } ?: 1080
        val height = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Written relative to the working directory and overwritten on every run.
        val file = File("target/screenshot.png")
        // The quality of 100 has no effect for PNG, which is lossless.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
