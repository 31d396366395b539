package velrato.android.common

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import androidx.work.Configuration
import velrato.android.common.domain.prefs.VelratoPrefs
import velrato.android.common.injection.AppComponent

/** The application: holds the app-wide preferences and the injection root, both set up in onCreate. */
open class VelratoAppBase : Application(), Configuration.Provider {

    // WorkManager starts on demand with this configuration; the app's own process runs the work
    // (the host's application info names no process).
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setDefaultProcessName(packageName).build()


    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var component: AppComponent

    override fun onCreate() {
        super.onCreate()
        // The statics are filled before anything else in onCreate. Companion members read before
        // this point throw.
        context = applicationContext
        instancePrefs = VelratoPrefs(this)
        appInfo = AppInfo(this)
        component = AppComponent(this)
    }

    class AppInfo(private val context: Context) {

        /** The manifest's versionName, or an empty string when the package declares none. */
        fun getVersionName(): String {
            return try {
                // A package may declare no versionName, in which case it is null and reads as "".
                context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
            } catch (e: PackageManager.NameNotFoundException) {
                ""
            }
        }
    }

    companion object {
        /**
         * Holds the application context, not an activity's, so keeping it statically ties no
         * screen to it.
         */
        lateinit var context: Context

        private lateinit var instancePrefs: VelratoPrefs
        private lateinit var appInfo: AppInfo

        val prefs: VelratoPrefs
            get() = instancePrefs

        @JvmStatic
        fun getAppInfo(): AppInfo = appInfo
    }
}
