/*
 * Turns the API's per-club app settings into ClubAppSettings, keeping the club id and the
 * name-to-value map.
 */
package velrato.android.common.domain.model.club.appsettings

import velrato.android.common.data.Mapper
import velrato.android.common.domain.api.clubsettings.jsonmodel.ClubAppSettingsJsonModel
import javax.inject.Inject

class ClubAppSettingsMapper @Inject constructor() :
    Mapper.JsonModelMapper<ClubAppSettingsJsonModel, ClubAppSettings> {

    /**
     * Passes the map on unchanged; ClubAppSettings parses booleans and longs out of its string
     * values when read.
     */
    override fun fromJsonModel(jsonModel: ClubAppSettingsJsonModel): ClubAppSettings =
        ClubAppSettings(jsonModel.clubId, jsonModel.settings)
}
