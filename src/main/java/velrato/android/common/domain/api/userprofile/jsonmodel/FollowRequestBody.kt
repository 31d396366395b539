package velrato.android.common.domain.api.userprofile.jsonmodel

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

/**
 * Sent as the request body; follow is an Int, not a Boolean.
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FollowRequestBody(val follow: Int)
