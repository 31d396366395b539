package velrato.android.common.domain.api.club.request

import velrato.android.common.data.api.request.ApiRequestGet

/** The services one club offers: GET club/<clubId>/service. */
class ClubServicesOfClubApiRequestGet(val clubId: Long) : ApiRequestGet() {
    /**
     * Example: clubId 42 gives "club/42/service".
     */
    override fun getPath(): String = "club/$clubId/service"
}
