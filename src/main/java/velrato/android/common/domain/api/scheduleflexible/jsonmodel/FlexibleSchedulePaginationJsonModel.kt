package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonClass

/** The page of a paged answer: pages count from 1; total counts the records of all pages. */
@JsonClass(generateAdapter = true)
data class FlexibleSchedulePaginationJsonModel(
    val current_page: Int,
    val last_page: Int,
    val per_page: Int,
    val total: Int,
)
