/*
 * Fetches lists of compact user records (search results, followers, followings, likers, group
 * members) from the remote API as domain models. Each method runs one call on
 * retrofitApiClient.userCompactApi inside executeAndMapList from the ApiRepository base, and the
 * result is typed as an ApiResult of UserCompact lists. getMapper supplies the injected
 * userCompactMapper to the base class. Both lateinit fields must be injected before any method
 * runs.
 */
package velrato.android.common.domain.api.usercompact

import velrato.android.common.data.Mapper
import velrato.android.common.data.api.ApiRepository
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.model.usercompact.UserCompact
import velrato.android.common.domain.model.usercompact.UserCompactMapper
import velrato.android.common.domain.api.usercompact.jsonmodel.UserCompactJsonModel
import javax.inject.Inject

class UserCompactApiRepository @Inject constructor() :
    ApiRepository<UserCompactJsonModel, UserCompact>() {

    @Inject
    lateinit var retrofitApiClient: RetrofitApiClient

    @Inject
    public lateinit var userCompactMapper: UserCompactMapper

    /**
     * Returns the lateinit mapper, so calling this before injection throws
     * UninitializedPropertyAccessException.
     */
    override fun getMapper(): Mapper.JsonModelMapper<UserCompactJsonModel, UserCompact> = userCompactMapper

    /**
     * The API call takes pageSize before page, so the arguments are swapped here; callers pass
     * page first.
     */
    suspend fun searchUsers(
        query: String,
        page: Int,
        pageSize: Int
    ) = executeAndMapList { retrofitApiClient.userCompactApi.searchUsers(query, pageSize, page) }

    suspend fun getFollowers(
        userId: Int,
        page: Int,
        pageSize: Int
    ) = executeAndMapList { retrofitApiClient.userCompactApi.getFollowers(userId, pageSize, page) }

    suspend fun getFollowings(
        userId: Int,
        page: Int,
        pageSize: Int
    ) = executeAndMapList { retrofitApiClient.userCompactApi.getFollowings(userId, pageSize, page) }

    suspend fun getUserLikers(
        userId: Int,
        page: Int,
        pageSize: Int
    ) = executeAndMapList { retrofitApiClient.userCompactApi.getUserLikers(userId, pageSize, page) }

    /**
     * Makes a single request for page 1 with a size of 200; no later pages are requested.
     */
    suspend fun getUpdateLikers(
        updateRemoteId: Int
    ): ApiResult<List<UserCompact>> =
        executeAndMapList {
            retrofitApiClient.userCompactApi.getSocialUpdateLikers(
                updateRemoteId,
                MAX_RESULTS,
                FIRST_PAGE
            )
        }

    /**
     * Uses the same fixed single-page request as getUpdateLikers.
     */
    suspend fun getMessageLikers(
        messageRemoteId: Int
    ): ApiResult<List<UserCompact>> =
        executeAndMapList {
            retrofitApiClient.userCompactApi.getMessageLikers(
                messageRemoteId,
                MAX_RESULTS,
                FIRST_PAGE
            )
        }

    /**
     * clubId is a Long while groupId is an Int; both are passed through unchanged, again with
     * pageSize ahead of page.
     */
    suspend fun getGroupMembers(
        groupId: Int,
        clubId: Long,
        page: Int,
        pageSize: Int
    ) = executeAndMapList { retrofitApiClient.userCompactApi.getGroupMembers(groupId, clubId, pageSize, page) }

    companion object {
        private const val FIRST_PAGE = 1
        private const val MAX_RESULTS = 200
    }
}
