package velrato.android.common.domain.api.clubsettings.jsonmodel

import velrato.android.common.data.api.jsonModel.JsonModel

/** One club's app settings as the API sends them: the club id and its settings as key/value pairs. */
data class ClubAppSettingsJsonModel(
    val clubId: Long,
    val settings: Map<String, String>
) : JsonModel
