/*
 * Fetches a user's profile and sends follow and like requests through the injected Retrofit
 * client's user profile API. Each call is wrapped in an ApiRepository helper, so every method
 * returns an ApiResult. A profile fetch yields a UserProfile built from the JSON model, while
 * follow and like yield Unit. Both collaborators are lateinit fields set by injection after
 * construction, so no method may run before injection completes.
 */
package velrato.android.common.domain.api.userprofile

import velrato.android.common.data.Mapper
import velrato.android.common.data.api.ApiRepository
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.socialupdate.requestbody.LikeRequestBody
import velrato.android.common.domain.api.userprofile.jsonmodel.FollowRequestBody
import velrato.android.common.domain.api.userprofile.jsonmodel.UserProfileJsonModel
import velrato.android.common.domain.model.userprofile.UserProfile
import velrato.android.common.domain.model.userprofile.UserProfileMapper
import javax.inject.Inject

class UserProfileApiRepository @Inject constructor() : ApiRepository<UserProfileJsonModel, UserProfile>() {

    /**
     * Reading this before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var retrofitApiClient: RetrofitApiClient

    @Inject
    lateinit var userProfileMapper: UserProfileMapper

    /**
     * Unlike follow and like, this goes through the mapping helper, so the response body becomes a
     * UserProfile.
     */
    suspend fun getUserProfile(userId: Int, clubId: Long): ApiResult<UserProfile> {
        return executeAndMapSingleResult { retrofitApiClient.userProfileApi.getUserProfile(userId, clubId) }
    }

    suspend fun followUser(userId: Int, clubId: Long, followBody: FollowRequestBody): ApiResult<Unit> {
        return executeApiCallVoid { retrofitApiClient.userProfileApi.followUser(userId, clubId, followBody) }
    }

    suspend fun likeUser(userId: Int, likeBody: LikeRequestBody): ApiResult<Unit> {
        return executeApiCallVoid { retrofitApiClient.userProfileApi.likeUser(userId, likeBody) }
    }

    /**
     * Hands the base class the injected mapper for UserProfileJsonModel to UserProfile.
     */
    override fun getMapper(): Mapper.JsonModelMapper<UserProfileJsonModel, UserProfile> {
        return userProfileMapper
    }
}
