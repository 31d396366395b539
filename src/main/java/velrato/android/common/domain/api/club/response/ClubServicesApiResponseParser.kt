/*
 * Reads the club service list through LoganSquare, using ClubServicesApiResponse as the response
 * type.
 */
package velrato.android.common.domain.api.club.response

import velrato.android.common.data.json.LoganSquareApiResponseParser
import velrato.android.common.domain.api.club.jsonmodel.ClubServiceJsonModel
import javax.inject.Inject

class ClubServicesApiResponseParser @Inject constructor() :
    LoganSquareApiResponseParser<ClubServiceJsonModel, ClubServicesApiResponse>(ClubServicesApiResponse::class.java)
