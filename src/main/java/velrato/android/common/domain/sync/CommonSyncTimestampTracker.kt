package velrato.android.common.domain.sync

import android.content.Context
import velrato.android.common.VelratoAppBase

/** Remembers, per kind of synced data, the last server edit time already held, so the next fetch asks only for what changed after it (sync_from). */
object CommonSyncTimestampTracker {

    enum class Options(val key: String) {
        CLUB("sync_timestamp_club"),
        CLUB_APP_SETTINGS("sync_timestamp_club_app_settings")
    }

    data class SyncTimestamp(val option: Options, val timestamp: Long)

    private const val PREFS_NAME = "common_sync_timestamps"

    /**
     * A file of its own, apart from VelratoPrefs, so clearing one leaves the other.
     */
    private fun prefs() = VelratoAppBase.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** 0 when nothing was synced yet, which asks for everything. */
    @JvmStatic
    fun get(option: Options): SyncTimestamp = SyncTimestamp(option, prefs().getLong(option.key, 0L))

    /** Never moves the timestamp backwards. */
    @JvmStatic
    fun set(option: Options, timestamp: Long) {
        // E.g. stored 500: set(400) keeps 500, set(600) stores 600.
        if (timestamp > get(option).timestamp) {
            prefs().edit().putLong(option.key, timestamp).apply()
        }
    }

    @JvmStatic
    fun reset(option: Options) {
        // After this get gives 0, so the next sync fetches everything again.
        prefs().edit().remove(option.key).apply()
    }
}
