/*
 * Retrofit suspend endpoints that are all GETs returning UserCompactResponse. One list parser and
 * one paging scheme therefore serve the search, the follow lists, the three liker lists and the
 * group members. Every call takes max_results and page. Only the group member list also sends the
 * club, as act_as_club.
 */
package velrato.android.common.data.api.service

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import velrato.android.common.domain.api.socialupdate.response.UserCompactResponse

/** Lists of users (paged; page 1 is the first): a name search, a user's followers and followings, the users who like a user, an update or a message, and a group's members. */
interface UserCompactApi {

    /**
     * query is non-null here, unlike the group search, so every call sends the query parameter.
     */
    @GET("v0/user/search")
    suspend fun searchUsers(
        @Query("query") query: String,
        @Query("max_results") maxResults: Int,
        @Query("page") page: Int,
    ): Response<UserCompactResponse>

    @GET("v0/user/{userId}/followers")
    suspend fun getFollowers(
        @Path("userId") userId: Int,
        @Query("max_results") maxResults: Int,
        @Query("page") page: Int,
    ): Response<UserCompactResponse>

    @GET("v0/user/{userId}/followings")
    suspend fun getFollowings(
        @Path("userId") userId: Int,
        @Query("max_results") maxResults: Int,
        @Query("page") page: Int,
    ): Response<UserCompactResponse>

    /**
     * Lists the likers of a user profile. The update likers and message likers below take the same
     * paging.
     */
    @GET("v0/user/{userId}/likers")
    suspend fun getUserLikers(
        @Path("userId") userId: Int,
        @Query("max_results") maxResults: Int,
        @Query("page") page: Int,
    ): Response<UserCompactResponse>

    @GET("v0/socialupdate/{updateId}/likers")
    suspend fun getSocialUpdateLikers(
        @Path("updateId") updateId: Int,
        @Query("max_results") maxResults: Int,
        @Query("page") page: Int,
    ): Response<UserCompactResponse>

    @GET("v0/message/{messageId}/likers")
    suspend fun getMessageLikers(
        @Path("messageId") messageId: Int,
        @Query("max_results") maxResults: Int,
        @Query("page") page: Int,
    ): Response<UserCompactResponse>

    /**
     * The parameter is named clubId, but it is sent as act_as_club, the same query the other
     * club-scoped calls use.
     */
    @GET("v0/group/{groupId}/member")
    suspend fun getGroupMembers(
        @Path("groupId") groupId: Int,
        @Query("act_as_club") clubId: Long,
        @Query("max_results") maxResults: Int,
        @Query("page") page: Int,
    ): Response<UserCompactResponse>
}
