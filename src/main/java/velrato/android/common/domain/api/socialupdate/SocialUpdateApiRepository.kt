/*
 * Reads social updates through the Retrofit client's socialUpdateApi and posts likes through it,
 * returning each outcome as an ApiResult. Every method hands a lambda holding one endpoint call to
 * a helper inherited from ApiRepository. getMapper lends that base class the injected
 * SocialUpdateMapper for the read calls. Both fields are injected after construction, so no method
 * may run before injection.
 */
package velrato.android.common.domain.api.socialupdate

import velrato.android.common.data.Mapper
import velrato.android.common.data.api.ApiRepository
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.socialupdate.jsonmodel.SocialUpdateJsonModel
import velrato.android.common.domain.api.socialupdate.requestbody.LikeRequestBody
import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.common.domain.model.socialupdate.SocialUpdateMapper
import javax.inject.Inject

class SocialUpdateApiRepository @Inject constructor() :
    ApiRepository<SocialUpdateJsonModel, SocialUpdate>() {
    @Inject
    lateinit var retrofitApiClient: RetrofitApiClient

    @Inject
    lateinit var socialUpdateMapper: SocialUpdateMapper

    /**
     * Returns the injected mapper itself, so it has the same injection precondition as the API
     * client.
     */
    override fun getMapper(): Mapper.JsonModelMapper<SocialUpdateJsonModel, SocialUpdate> {
        return socialUpdateMapper
    }

    suspend fun getCoachSocialUpdates(
        clubId: Long,
        coachMemberId: Long,
        maxResults: Int,
        page: Int
    ): ApiResult<List<SocialUpdate>> {
        return executeAndMapList {
            retrofitApiClient.socialUpdateApi.getCoachSocialUpdates(clubId, coachMemberId, maxResults, page)
        }
    }

    suspend fun getSocialUpdate(id: Long): ApiResult<SocialUpdate> {
        // Unlike the paged lookups, this takes only an id and uses the single-result helper, whose
        // ApiResult<SocialUpdate> holds one mapped item, not a list.
        return executeAndMapListToSingleResult {
            retrofitApiClient.socialUpdateApi.getSocialUpdate(id)
        }
    }

    suspend fun getChallengeSocialUpdates(
        challengeId: Long,
        maxResults: Int,
        page: Int
    ): ApiResult<List<SocialUpdate>> {
        return executeAndMapList {
            retrofitApiClient.socialUpdateApi.getChallengeSocialUpdates(challengeId, maxResults, page)
        }
    }

    suspend fun getUserSocialUpdates(
        userId: Int,
        clubId: Long,
        contentTypeId: String,
        maxResults: Int,
        page: Int
    ): ApiResult<List<SocialUpdate>> {
        return executeAndMapList {
            retrofitApiClient.socialUpdateApi.getUserSocialUpdates(userId, clubId, contentTypeId, maxResults, page)
        }
    }

    suspend fun likeSocialUpdate(id: Int, value: Int): ApiResult<Unit> {
        // The like value travels in a LikeRequestBody, and nothing is mapped back, so success
        // carries only Unit.
        return executeApiCallVoid {
            retrofitApiClient.socialUpdateApi.likeSocialUpdate(id, LikeRequestBody(value))
        }
    }

    suspend fun likeMessage(id: Int, value: Int): ApiResult<Unit> {
        // Mirrors likeSocialUpdate against the message endpoint, with the same body and result.
        return executeApiCallVoid {
            retrofitApiClient.socialUpdateApi.likeMessage(id, LikeRequestBody(value))
        }
    }
}
