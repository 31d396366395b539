/*
 * Fetches the club app settings from the API as an Rx Single. The raw response goes through the
 * injected parser into JSON models, and the injected mapper then turns those into ClubAppSettings
 * entities. Both collaborators are lateinit fields filled by injection, so get must not run before
 * injection has finished.
 */
package velrato.android.common.domain.api.clubsettings.requester

import velrato.android.common.data.api.jsonModel.MapJsonModelsToEntities
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.data.json.ParseApiResponseToJsonModels
import velrato.android.common.domain.api.clubsettings.request.ClubAppSettingsApiRequestGet
import velrato.android.common.domain.api.clubsettings.response.ClubAppSettingsApiResponseParser
import velrato.android.common.domain.model.club.appsettings.ClubAppSettings
import velrato.android.common.domain.model.club.appsettings.ClubAppSettingsMapper
import rx.Single
import javax.inject.Inject

class ClubAppSettingsRequester @Inject constructor() : ApiRequester() {
    @Inject
    lateinit var apiResponseParser: ClubAppSettingsApiResponseParser

    @Inject
    lateinit var mapper: ClubAppSettingsMapper

    /**
     * Parsing has to come before mapping, because the mapping step works on the JSON models that
     * the parser produces.
     */
    fun get(): Single<List<ClubAppSettings>> {
        return executeApiRequest(ClubAppSettingsApiRequestGet())
                .compose(ParseApiResponseToJsonModels(apiResponseParser))
                .compose(MapJsonModelsToEntities(mapper))
    }
}
