/*
 * Wraps one private SharedPreferences file with typed put and get calls. Each put opens its own
 * editor and calls apply: gets in this process see the value at once, while the disk write happens
 * in the background. Several puts in a row, as in PrimaryClubStore.select, are separate edits.
 */
package velrato.android.common.domain.prefs

import android.content.Context
import android.content.SharedPreferences

/** The app-wide key/value settings, kept in one SharedPreferences file. */
class VelratoPrefs(context: Context) {

    /**
     * Every instance opens the same file by name, so separate instances share one store.
     */
    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Passing null removes the key, as SharedPreferences.putString does with a null value.
     */
    fun put(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun putLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    fun putFloat(key: String, value: Float) {
        preferences.edit().putFloat(key, value).apply()
    }

    /**
     * Falls back to the default even when a null string is stored, so the result is never null.
     */
    fun getString(key: String, defaultValue: String): String {
        return preferences.getString(key, defaultValue) ?: defaultValue
    }

    /**
     * The default comes back only when the key is missing.
     */
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return preferences.getLong(key, defaultValue)
    }

    fun getFloat(key: String, defaultValue: Float): Float {
        return preferences.getFloat(key, defaultValue)
    }

    companion object {
        /**
         * File name shared by every VelratoPrefs instance.
         */
        const val PREFERENCES_NAME = "velrato_prefs"

        // Values stored under "profile.authtype".
        const val AUTH_TYPE_OAUTH = "oauth"
    }
}
