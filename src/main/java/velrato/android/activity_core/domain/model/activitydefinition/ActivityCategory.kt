package velrato.android.activity_core.domain.model.activitydefinition

/** The kind of an activity definition; id is the value stored in its CATEGORY column. */
enum class ActivityCategory(val id: String) {
    /**
     * Renaming an id stops it matching the category text already stored.
     */
    STRENGTH("strength"),
    CARDIO("cardio"),
    FLEXIBILITY("flexibility"),

    /** Activities of daily living (walking the dog, gardening). */
    ADL("adl");
}
