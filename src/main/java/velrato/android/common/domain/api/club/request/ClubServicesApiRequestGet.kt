/*
 * The list of club services: GET club/service.
 */
package velrato.android.common.domain.api.club.request

import velrato.android.common.data.api.request.ApiRequestGet

class ClubServicesApiRequestGet : ApiRequestGet() {
    override fun getPath(): String = "club/service"
}
