package velrato.android.virtuagym.presentation.screen.training.onboarding.model

/** How large the rows of an activity list are drawn; id is the value stored in the settings. */
enum class DisplayDensity(val id: String) {
    /**
     * These ids are stored, so renaming one makes saved settings read as DEFAULT.
     */
    COMPACT("compact"),
    DEFAULT("default"),
    LARGE("large");

    companion object {
        /** The density of the stored id; an unknown id reads as DEFAULT. */
        fun fromId(id: String?): DisplayDensity = values().firstOrNull { it.id == id } ?: DEFAULT
    }
}
