package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonClass

/** One category of the club's flexible schedule; both keys are required. */
@JsonClass(generateAdapter = true)
data class FlexibleScheduleCategoryJsonModel(
    val category_guid: String,
    val name: String,
)
