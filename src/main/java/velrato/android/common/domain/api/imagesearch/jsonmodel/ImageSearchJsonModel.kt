package velrato.android.common.domain.api.imagesearch.jsonmodel

import com.squareup.moshi.JsonClass

/** One image search result: the address of its thumbnail. */
@JsonClass(generateAdapter = true)
class ImageSearchJsonModel(val thumbnailUrl: String)
