/*
 * One image search hit. Moshi requires thumbnailUrl.
 */
package velrato.android.common.domain.api.imagesearch.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ImageSearchJsonModel(val thumbnailUrl: String)
