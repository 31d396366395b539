/*
 * Request body for following a user, serialized through a Moshi-generated adapter.
 */
package velrato.android.common.domain.api.userprofile.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FollowRequestBody(val follow: Int)
