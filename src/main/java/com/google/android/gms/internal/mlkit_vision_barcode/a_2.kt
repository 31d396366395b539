package com.google.android.gms.internal.mlkit_vision_barcode

import android.content.Context
import velrato.android.common.domain.prefs.VelratoPrefs
import velrato.android.logging.Logger

/** Project helper that the files reach under this package and these short names: a boolean setting, the primary club id and a log line. */
object a_2 {

    /** The boolean stored under key, or defaultValue when it was never saved. */
    @JvmStatic
    fun B(prefs: VelratoPrefs, key: String, defaultValue: Boolean): Boolean {
        return prefs.getBoolean(key, defaultValue)
    }

    /** The id of the user's primary club; 0 when none is set. */
    @JvmStatic
    fun c(context: Context): Long {
        return VelratoPrefs(context).getLong(PRIMARY_CLUB_ID, 0L)
    }

    @JvmStatic
    fun A(message: String?) {
        Logger.log(message)
    }

    const val PRIMARY_CLUB_ID = "primary_club.id"
}
