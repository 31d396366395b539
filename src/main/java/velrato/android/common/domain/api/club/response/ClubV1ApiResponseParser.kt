/*
 * Reads the v1 club list through LoganSquare with ClubV1ApiResponse, giving ClubV1JsonModel items
 * keyed by club_id.
 */
package velrato.android.common.domain.api.club.response

import velrato.android.common.data.json.LoganSquareApiResponseParser
import velrato.android.common.domain.api.club.jsonmodel.ClubV1JsonModel
import javax.inject.Inject

class ClubV1ApiResponseParser @Inject constructor() :
    LoganSquareApiResponseParser<ClubV1JsonModel, ClubV1ApiResponse>(ClubV1ApiResponse::class.java)
