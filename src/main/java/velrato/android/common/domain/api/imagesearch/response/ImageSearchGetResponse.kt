/*
 * The image search answer: Moshi reads its required value array, which ImageSearchApiRepository
 * returns.
 */
package velrato.android.common.domain.api.imagesearch.response

import com.squareup.moshi.JsonClass
import velrato.android.common.domain.api.imagesearch.jsonmodel.ImageSearchJsonModel

@JsonClass(generateAdapter = true)
class ImageSearchGetResponse(val value: List<ImageSearchJsonModel>)
