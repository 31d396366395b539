/*
 * Request body holding one integer, written to JSON under key like.
 */
package velrato.android.common.domain.api.socialupdate.requestbody

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LikeRequestBody(@Json(name = "like") val like: Int)
