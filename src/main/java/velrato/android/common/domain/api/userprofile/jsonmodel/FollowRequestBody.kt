package velrato.android.common.domain.api.userprofile.jsonmodel

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Sent as the request body; follow is an Int, not a Boolean.
 */
@StabilityInferred(parameters = 0)
data class FollowRequestBody(val follow: Int)
