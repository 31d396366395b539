/*
 * Builds one ClubAppSettingsJsonModel per object in the result array and turns every non-null
 * setting into a string.
 */
package velrato.android.common.domain.api.clubsettings.response

import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.data.json.ApiResponseParser
import velrato.android.common.domain.api.clubsettings.jsonmodel.ClubAppSettingsJsonModel
import javax.inject.Inject

/** Reads "result": [{"club_id": 1, "settings": {"key": value, ...}}, ...]. */
class ClubAppSettingsApiResponseParser @Inject constructor() : ApiResponseParser<ClubAppSettingsJsonModel>() {

    override fun parse(apiResponse: ApiResponse): List<ClubAppSettingsJsonModel> {
        // A missing result array gives an empty list, not an error.
        val result = apiResponse.getResultArray() ?: return emptyList()
        val list = ArrayList<ClubAppSettingsJsonModel>(result.length())
        for (i in 0 until result.length()) {
            // Entries that are not objects are skipped, so the list can be shorter than the array.
            val item = result.optJSONObject(i) ?: continue
            // LinkedHashMap keeps the settings in the order keys() returned them.
            val settings = LinkedHashMap<String, String>()
            item.optJSONObject("settings")?.let { json ->
                val keys = json.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    // A null value leaves the key out instead of storing the text "null".
                    if (!json.isNull(key)) {
                        // toString turns any value into text: 5 becomes "5", true becomes "true",
                        // and a nested object becomes its JSON text.
                        settings[key] = json.get(key).toString()
                    }
                }
            }
            // A missing club_id gives 0; a missing settings object gives an empty map.
            list.add(ClubAppSettingsJsonModel(item.optLong("club_id"), settings))
        }
        return list
    }
}
