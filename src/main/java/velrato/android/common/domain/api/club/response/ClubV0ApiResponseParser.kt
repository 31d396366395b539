package velrato.android.common.domain.api.club.response

import velrato.android.common.data.json.LoganSquareApiResponseParser
import velrato.android.common.domain.api.club.jsonmodel.ClubV0JsonModel
import javax.inject.Inject

/** Reads a list of clubs ("result" is an array) through the ClubV0ApiResponse mapper. */
class ClubV0ApiResponseParser @Inject constructor() :
    LoganSquareApiResponseParser<ClubV0JsonModel, ClubV0ApiResponse>(ClubV0ApiResponse::class.java)
