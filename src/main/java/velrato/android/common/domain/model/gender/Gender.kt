package velrato.android.common.domain.model.gender

import velrato.android.virtuagym.pro.kaisacoaching.R

/** The genders the app offers; initial is the API's one-letter form, nameResId the label. */
enum class Gender(val initial: String, val nameResId: Int) {
    /**
     * The initial is what the user table stores in its gender column.
     */
    MALE("m", R.string.gender_male),
    FEMALE("f", R.string.gender_female),
    OTHER("o", R.string.gender_other),
    PREFER_NOT_TO_SAY("x", R.string.gender_prefer_not_to_say),
    UNKNOWN("", R.string.gender_unknown);

    companion object {
        /** Unknown or missing initials give UNKNOWN. */
        @JvmStatic
        fun fromInitial(initial: String?): Gender =
            values().firstOrNull { it != UNKNOWN && it.initial.equals(initial, ignoreCase = true) } ?: UNKNOWN
    }
}
