package velrato.android.common.domain.api.clubmember.requestbody

import org.json.JSONObject

/** The body that connects a user account to a club member: the user's id and the member's email and/or member id, by which the club finds the member. */
class ClubMemberConnectUserJsonRequestBody @JvmOverloads constructor(
    val userId: Long,
    val email: String? = null,
    val memberId: Long? = null
) : JSONObject() {
    /**
     * A null email or memberId leaves its key out; user_id is always sent.
     */
    init {
        put("user_id", userId)
        email?.let { put("email", it) }
        memberId?.let { put("member_id", it) }
    }
}
