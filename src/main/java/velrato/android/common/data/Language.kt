package velrato.android.common.data

import java.util.Locale

/** The language the app shows its dates and numbers in: the device's current locale. */
object Language {

    /**
     * Read on every call, so a locale change shows on the next call.
     */
    @JvmStatic
    fun getLocale(): Locale = Locale.getDefault()
}
