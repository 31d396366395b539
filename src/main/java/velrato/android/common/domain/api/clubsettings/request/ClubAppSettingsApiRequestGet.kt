/*
 * Requests the club app settings: GET club/app_settings, with getVersion overridden to V1.
 */
package velrato.android.common.domain.api.clubsettings.request

import velrato.android.common.data.api.request.ApiRequest
import velrato.android.common.data.api.request.ApiRequestGet

class ClubAppSettingsApiRequestGet : ApiRequestGet() {
    override fun getPath(): String = "club/app_settings"

    override fun getVersion(): ApiRequest.Version = ApiRequest.Version.V1
}
