/*
 * Answers whether the primary club has a feature on by reading booleans from the preferences under
 * FEATURE_PREFIX plus a name. PrimaryClubStore.select writes each club setting as
 * "primary_club.<name>". So a setting "feature.history" with value "1" or "true" makes
 * isHistoryEnabled return true.
 */
package velrato.android.common.domain.model.club

import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import velrato.android.common.domain.prefs.VelratoPrefs

/** Which features the user's primary club has switched on, read from the club settings stored in the preferences under "primary_club.feature.<name>". */
class ClubFeatures(private val prefs: VelratoPrefs) {

    /**
     * The option's key is appended to the prefix, so ADDITIONAL_GENDER_OPTIONS reads
     * "primary_club.feature.additional_gender_options".
     */
    fun isFeatureEnabled(option: ClubFeatureOption): Boolean = isEnabled(option.key, false)

    fun isSocialProfileDisabled(): Boolean = isEnabled("social_profile_disabled", false)

    fun isHistoryEnabled(): Boolean = isEnabled("history", false)

    fun isBodyCompositionEnabled(): Boolean = isEnabled("body_composition", false)

    fun usesFitnessAppBranding(): Boolean = isEnabled("fitness_app_branding", false)

    fun isNutritionEnabled(): Boolean = isEnabled("nutrition", false)

    fun hasNutritionPlanFeature(): Boolean = isEnabled("nutrition_plan", false)

    /**
     * Every caller passes false, so a feature whose setting was never written reads as off.
     */
    private fun isEnabled(name: String, defaultValue: Boolean): Boolean {
        return prefs.getBoolean(FEATURE_PREFIX + name, defaultValue)
    }

    companion object {
        const val FEATURE_PREFIX = "primary_club.feature."
    }
}
