/*
 * Fetches clubs from the API and turns the responses into Club entities through an Rx Single
 * pipeline: executeApiRequest, then a parser that yields JSON models, then clubMapper. The list
 * lookup and the single lookup differ only in which injected parser they compose and in the final
 * GetOne step. All injected fields must be set before any method runs. addClub sends a PUT that
 * links the current user to a club and returns the raw ApiResponse without parsing it.
 */
package velrato.android.common.domain.api.club.requester

import velrato.android.common.data.api.jsonModel.MapJsonModelsToEntities
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.data.json.ParseApiResponseToJsonModels
import velrato.android.common.data.rxjava.GetOne
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.club.request.ClubAddApiRequestPut
import velrato.android.common.domain.api.club.request.ClubApiRequestGet
import velrato.android.common.domain.api.club.response.ClubV0ApiResponseParser
import velrato.android.common.domain.api.club.response.ClubV0SingleApiResponseParser
import velrato.android.common.domain.model.club.Club
import velrato.android.common.domain.model.club.ClubMapper
import rx.Single
import javax.inject.Inject

open class ClubRequester @Inject constructor() : ApiRequester(), IClubRequester {

    @Inject lateinit var apiResponseParser: ClubV0ApiResponseParser
    @Inject lateinit var apiResponseParserSingle: ClubV0SingleApiResponseParser
    @Inject lateinit var clubMapper: ClubMapper
    @Inject lateinit var userDetails: UserDetails

    /**
     * Uses the list parser, so the result stays a list even when the request names one clubId.
     */
    fun executeGet(request: ClubApiRequestGet): Single<List<Club>> {
        return executeApiRequest(request)
                .compose(ParseApiResponseToJsonModels(apiResponseParser))
                .compose(MapJsonModelsToEntities(clubMapper))
    }

    /**
     * Uses the single-item parser, and GetOne turns the mapped list into the Single<Club> this
     * method returns.
     */
    fun getClub(clubId: Long): Single<Club> {
        val request = ClubApiRequestGet(clubId)

        return executeApiRequest(request)
                .compose(ParseApiResponseToJsonModels(apiResponseParserSingle))
                .compose(MapJsonModelsToEntities(clubMapper))
                .compose(GetOne())
    }

    /**
     * The userId is read at call time, so the PUT carries whichever user is current when addClub
     * runs.
     */
    fun addClub(clubId: Long): Single<ApiResponse> {
        val userId = userDetails.getUserId()
        return executeApiRequest(ClubAddApiRequestPut(userId, clubId))
    }

    /**
     * Passes no clubId, so the request is the plain "club" listing with sync_from.
     */
    override fun getAllForLoggedInUser(): Single<List<Club>> {
        return executeGet(ClubApiRequestGet())
    }

}
