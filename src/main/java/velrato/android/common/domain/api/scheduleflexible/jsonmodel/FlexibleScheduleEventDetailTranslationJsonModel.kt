package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonClass

/** The activity's name and description in the member's language; either may be null or absent. */
@JsonClass(generateAdapter = true)
data class FlexibleScheduleEventDetailTranslationJsonModel(
    val name: String?,
    val description: String?,
)
