/*
 * Retrofit suspend endpoints for social updates. All four reads parse into
 * SocialUpdateApiResponse, so a single update comes back in the same list envelope as the paged
 * feeds. Likes are PUTs with a LikeRequestBody and return only a status.
 */
package velrato.android.common.data.api.service

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import velrato.android.common.domain.api.socialupdate.requestbody.LikeRequestBody
import velrato.android.common.domain.api.socialupdate.response.SocialUpdateApiResponse

/** Social updates (newest first, paged; page 1 is the first): a coach's, one update, a challenge's and a user's; and liking an update or a message (like 1, unlike 0). */
interface SocialUpdateApi {

    /**
     * Both the club id and the coach member id go in the path. Paging uses max_results and page,
     * as the other feeds do.
     */
    @GET("v0/club/{clubId}/coach/{coachMemberId}/socialupdate")
    suspend fun getCoachSocialUpdates(
        @Path("clubId") clubId: Long,
        @Path("coachMemberId") coachMemberId: Long,
        @Query("max_results") maxResults: Int,
        @Query("page") page: Int,
    ): Response<SocialUpdateApiResponse>

    @GET("v0/socialupdate/{updateId}")
    suspend fun getSocialUpdate(@Path("updateId") updateId: Long): Response<SocialUpdateApiResponse>

    @GET("v0/challenge/{challengeId}/socialupdate")
    suspend fun getChallengeSocialUpdates(
        @Path("challengeId") challengeId: Long,
        @Query("max_results") maxResults: Int,
        @Query("page") page: Int,
    ): Response<SocialUpdateApiResponse>

    /**
     * The club goes out as act_as_club, and content_type_id is sent as a string exactly as given.
     */
    @GET("v0/user/{userId}/socialupdate")
    suspend fun getUserSocialUpdates(
        @Path("userId") userId: Int,
        @Query("act_as_club") clubId: Long,
        @Query("content_type_id") contentTypeId: String,
        @Query("max_results") maxResults: Int,
        @Query("page") page: Int,
    ): Response<SocialUpdateApiResponse>

    /**
     * Updates and messages share the same LikeRequestBody; only the path picks the target.
     */
    @PUT("v0/socialupdate/{updateId}/like")
    suspend fun likeSocialUpdate(@Path("updateId") updateId: Int, @Body body: LikeRequestBody): Response<Unit>

    @PUT("v0/message/{messageId}/like")
    suspend fun likeMessage(@Path("messageId") messageId: Int, @Body body: LikeRequestBody): Response<Unit>
}
