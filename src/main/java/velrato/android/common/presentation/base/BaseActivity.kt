package velrato.android.common.presentation.base

import android.graphics.Color
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowCompat
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.branding.AccentColor

/** Base of the app's screens: toolbar navigation buttons, system bar styling and the club's accent colour. */
open class BaseActivity : AppCompatActivity() {

    /**
     * NONE skips locking, so first access must not race across threads; the cast throws unless the
     * application is a VelratoAppBase.
     */
    val accentColor: AccentColor by lazy(LazyThreadSafetyMode.NONE) {
        (application as VelratoAppBase).component.accentColor
    }

    enum class SystemUiDisplayOptions {
        // White status bar with dark icons; transparent navigation bar with dark buttons.
        WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV,

        // White status bar with dark icons; the theme's navigation bar.
        WHITE_STATUSBAR_REGULAR_NAV
    }

    /** Shows the back arrow on the toolbar (already set as support action bar); tapping it goes back. */
    fun displayBackArrow(toolbar: Toolbar, color: Int? = null) {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (color != null) {
            // mutate() gives this icon its own state, so the tint does not spread to other uses of
            // the same drawable.
            toolbar.navigationIcon?.mutate()?.setTint(color)
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    /** Shows a close (cancel) button in the back arrow's place; tapping it goes back. */
    fun displayCancel(toolbar: Toolbar) {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(android.R.drawable.ic_menu_close_clear_cancel)
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    fun setSystemUI(options: SystemUiDisplayOptions) {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        window.statusBarColor = Color.WHITE
        // A light appearance draws dark icons, keeping them readable on the white bar.
        controller.isAppearanceLightStatusBars = true
        when (options) {
            SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV -> {
                window.navigationBarColor = Color.TRANSPARENT
                controller.isAppearanceLightNavigationBars = true
            }
            // The navigation bar keeps whatever colour it already has.
            SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV -> {}
        }
    }
}
