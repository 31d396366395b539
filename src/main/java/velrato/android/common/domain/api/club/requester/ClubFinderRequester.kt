/*
 * Each call runs one GET through executeApiRequest. search reads the result array with org.json
 * and turns every club object back into a string for LoganSquare to parse as ClubV0JsonModel.
 * clubMapper then builds the Club, with latitude, longitude and the "services" ids read beside it.
 * The two service reads go through servicesParser. Neither the constructor nor the fields carry
 * @Inject, so clubMapper and servicesParser must be assigned before any call, or reading them
 * throws UninitializedPropertyAccessException.
 */
package velrato.android.common.domain.api.club.requester

import com.bluelinelabs.logansquare.LoganSquare
import rx.Single
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.data.json.ParseApiResponseToJsonModels
import velrato.android.common.domain.api.club.jsonmodel.ClubServiceJsonModel
import velrato.android.common.domain.api.club.jsonmodel.ClubV0JsonModel
import velrato.android.common.domain.api.club.request.ClubSearchApiRequestGet
import velrato.android.common.domain.api.club.request.ClubServicesApiRequestGet
import velrato.android.common.domain.api.club.request.ClubServicesOfClubApiRequestGet
import velrato.android.common.domain.api.club.response.ClubServicesApiResponseParser
import velrato.android.common.domain.model.club.ClubLocation
import velrato.android.common.domain.model.club.ClubMapper

/** The club finder's data: the clubs with their places, the services a club can offer and those that one club offers. */
class ClubFinderRequester : ApiRequester() {

    lateinit var clubMapper: ClubMapper
    lateinit var servicesParser: ClubServicesApiResponseParser

    /** The clubs that offer every one of the given services (all clubs when none is given). */
    fun search(serviceIds: List<Long>): Single<List<ClubLocation>> =
        executeApiRequest(ClubSearchApiRequestGet(serviceIds)).map { response ->
            val results = response.getResultArray()
            (0 until (results?.length() ?: 0)).map { index ->
                val json = results!!.getJSONObject(index)
                // A club without a "services" array gets an empty id list; [3, 7] gives listOf(3L,
                // 7L).
                val services = json.optJSONArray("services")
                // A missing latitude or longitude becomes NaN, the optDouble default.
                ClubLocation(
                    club = clubMapper.fromJsonModel(LoganSquare.parse(json.toString(), ClubV0JsonModel::class.java)),
                    latitude = json.optDouble("latitude"),
                    longitude = json.optDouble("longitude"),
                    serviceIds = (0 until (services?.length() ?: 0)).map { services!!.getLong(it) }
                )
            }
        }

    /**
     * Every service the API knows, read through servicesParser.
     */
    fun getServices(): Single<List<ClubServiceJsonModel>> =
        executeApiRequest(ClubServicesApiRequestGet()).compose(ParseApiResponseToJsonModels(servicesParser))

    /**
     * Uses the same parser as getServices; only the path differs, by clubId.
     */
    fun getServicesOfClub(clubId: Long): Single<List<ClubServiceJsonModel>> =
        executeApiRequest(ClubServicesOfClubApiRequestGet(clubId)).compose(ParseApiResponseToJsonModels(servicesParser))
}
