package velrato.android.common.domain.model.club.appsettings

data class ClubAppSettings(
    val clubId: Long,
    val settings: Map<String, String>
) {
    /**
     * Null when the key is missing.
     */
    fun getString(key: String): String? = settings[key]

    /** "1" and "true" are true; anything else, or a missing key, gives the default. */
    fun getBoolean(key: String, default: Boolean = false): Boolean =
        settings[key]?.let { it == "1" || it.equals("true", ignoreCase = true) } ?: default

    /**
     * A value that is not a whole number, e.g. "12.5", also gives the default.
     */
    fun getLong(key: String, default: Long = 0L): Long = settings[key]?.toLongOrNull() ?: default
}
