package velrato.android.common.domain.branding

import android.graphics.Color
import velrato.android.common.domain.prefs.VelratoPrefs

internal object BrandColor {

    /** The colour stored under key, or null when none is stored or it does not parse. */
    fun read(prefs: VelratoPrefs, key: String): Int? {
        val stored = prefs.getString(key, "")
        // Blank includes the "" default, which is returned when nothing is stored.
        if (stored.isBlank()) return null
        return try {
            // A value without '#' gets one, so "FF8800" and "#FF8800" both parse.
            Color.parseColor(if (stored.startsWith("#")) stored else "#$stored")
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
