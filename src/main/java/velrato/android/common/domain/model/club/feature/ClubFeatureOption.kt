package velrato.android.common.domain.model.club.feature

/** Club features that screens ask about by option. */
enum class ClubFeatureOption(val key: String) {
    /**
     * key is appended to ClubFeatures.FEATURE_PREFIX to find the stored setting.
     */
    ADDITIONAL_GENDER_OPTIONS("additional_gender_options")
}
