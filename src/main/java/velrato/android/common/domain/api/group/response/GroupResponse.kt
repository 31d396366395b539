package velrato.android.common.domain.api.group.response

import com.squareup.moshi.JsonClass
import velrato.android.common.domain.api.group.jsonmodel.GroupJsonModel
import velrato.android.networking.api.response.GetResponseWithResult

/**
 * The answer to a single-group read: "result" is one group object, null when absent.
 */
@JsonClass(generateAdapter = true)
data class GroupResponse(override var result: GroupJsonModel?) : GetResponseWithResult<GroupJsonModel>

/** The answer to the joined and search reads: "result" is a list of groups. */
@JsonClass(generateAdapter = true)
data class GroupListResponse(override var result: List<GroupJsonModel>?) : GetResponseWithResult<List<GroupJsonModel>>
