package velrato.android.features.progress.domain.bodymetric

import velrato.android.virtuagym.pro.kaisacoaching.R

/** The body metrics the app tracks, by the type key the API uses; percent metrics are shares of the body, weight is in kilograms. */
enum class BodyMetricType(val key: String, val nameResId: Int, val colorResId: Int, val isPercent: Boolean, val isPro: Boolean) {
    /**
     * The keys must match the API's type strings and are stored in preferences, so renaming one
     * drops it from saved choices.
     */
    WEIGHT("weight", R.string.body_metric_weight, R.color.body_metric_weight, false, false),
    FAT("fat", R.string.body_composition_card_fat, R.color.body_metric_fat, true, true),
    MUSCLE("muscle_perc", R.string.body_composition_card_muscle, R.color.body_metric_muscle, true, true),
    BONE("bonemass_percent", R.string.body_composition_card_bone, R.color.body_metric_bone, true, true),
    WATER("bodywater", R.string.water, R.color.body_metric_water, true, true);

    companion object {
        /**
         * An unknown key gives null, so callers can skip it.
         */
        @JvmStatic
        fun fromKey(key: String): BodyMetricType? = values().firstOrNull { it.key == key }
    }
}
