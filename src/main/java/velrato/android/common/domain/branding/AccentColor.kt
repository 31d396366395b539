package velrato.android.common.domain.branding

import android.content.Context
import androidx.core.content.ContextCompat
import velrato.android.common.domain.prefs.VelratoPrefs
import velrato.android.virtuagym.pro.kaisacoaching.R

/** The club's accent colour: the one stored with the primary club's branding ("#RRGGBB" under primary_club.accent_color), else the app's accent colour. */
class AccentColor(private val context: Context, private val prefs: VelratoPrefs) {

    /**
     * A missing, blank or unparsable stored colour falls back to R.color.accent, so this always
     * returns a colour.
     */
    fun getColor(): Int = BrandColor.read(prefs, KEY) ?: ContextCompat.getColor(context, R.color.accent)

    companion object {
        const val KEY = "primary_club.accent_color"
    }
}
