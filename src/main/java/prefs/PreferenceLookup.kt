package prefs

import velrato.android.common.VelratoAppBase

object PreferenceLookup {

    @JvmStatic
    fun getString(app: VelratoAppBase.Companion, key: String, defaultValue: String): String {
        return app.prefs.getString(key, defaultValue)
    }
}
