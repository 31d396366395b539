/*
 * Retrofit suspend endpoints keyed by the user id in the path. The profile read and the follow
 * call send the club as act_as_club; liking does not.
 */
package velrato.android.common.data.api.service

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import velrato.android.common.domain.api.socialupdate.requestbody.LikeRequestBody
import velrato.android.common.domain.api.userprofile.jsonmodel.FollowRequestBody
import velrato.android.common.domain.api.userprofile.response.UserProfileApiResponse

/** A user's profile as one club shows it; following (follow 1, unfollow 0) and liking a user. */
interface UserProfileApi {

    @GET("v0/user/{userId}/profile")
    suspend fun getUserProfile(@Path("userId") userId: Int, @Query("act_as_club") clubId: Long): Response<UserProfileApiResponse>

    /**
     * The choice between following and unfollowing is in FollowRequestBody. The answer gives only
     * a status.
     */
    @PUT("v0/user/{userId}/follow")
    suspend fun followUser(
        @Path("userId") userId: Int,
        @Query("act_as_club") clubId: Long,
        @Body body: FollowRequestBody,
    ): Response<Unit>

    /**
     * Reuses LikeRequestBody from social updates, so liking a user takes the same body as liking
     * an update.
     */
    @PUT("v0/user/{userId}/like")
    suspend fun likeUser(@Path("userId") userId: Int, @Body body: LikeRequestBody): Response<Unit>
}
