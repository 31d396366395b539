/*
 * Holds the integer "join" value that joinGroup sends as its request body.
 */
package velrato.android.common.domain.api.group.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupJoinRequestBody(
    val join: Int
)
