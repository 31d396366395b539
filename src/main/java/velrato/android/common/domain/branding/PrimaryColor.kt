package velrato.android.common.domain.branding

import android.content.Context
import androidx.core.content.ContextCompat
import velrato.android.common.domain.prefs.VelratoPrefs
import velrato.android.virtuagym.pro.kaisacoaching.R

/** The club's primary colour: the one stored with the primary club's branding ("#RRGGBB" under primary_club.primary_color), else the app's primary colour. */
class PrimaryColor(private val context: Context, private val prefs: VelratoPrefs) {

    /**
     * A missing, blank or unparsable stored colour falls back to R.color.primary, so this always
     * returns a colour.
     */
    fun getColor(): Int = BrandColor.read(prefs, KEY) ?: ContextCompat.getColor(context, R.color.primary)

    companion object {
        const val KEY = "primary_club.primary_color"
    }
}
