/*
 * Retrofit suspend endpoints for groups. Every call sends the club id as the act_as_club query,
 * and the search also sends a separate club_id. The detail and the joined list parse into
 * GroupResponse and GroupListResponse, while joining returns only a status.
 */
package velrato.android.common.data.api.service

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import velrato.android.common.domain.api.group.jsonmodel.GroupJoinRequestBody
import velrato.android.common.domain.api.group.response.GroupListResponse
import velrato.android.common.domain.api.group.response.GroupResponse

/** Groups: one group's detail, the groups joined in a club, joining (join 1) or leaving (join 0) a group, and a paged name search (page 1 is the first). */
interface GroupApi {

    @GET("v0/group/{groupId}")
    suspend fun getGroupDetail(
        @Path("groupId") groupId: Long,
        @Query("act_as_club") clubId: Long,
    ): Response<GroupResponse>

    @GET("v0/group/joined")
    suspend fun getGroupJoined(
        @Query("act_as_club") clubId: Long,
    ): Response<GroupListResponse>

    /**
     * The choice between joining and leaving travels in GroupJoinRequestBody, not in the URL, so
     * both use this one PUT.
     */
    @PUT("v0/group/{groupId}/join")
    suspend fun joinGroup(
        @Path("groupId") groupId: Long,
        @Query("act_as_club") actAsClub: Long,
        @Body requestBody: GroupJoinRequestBody,
    ): Response<Unit>

    @GET("v0/group/search")
    suspend fun searchGroup(
        @Query("query") query: String?,
        @Query("max_results") maxResults: Int,
        @Query("page") page: Int,
        @Query("club_id") clubId: Long,
        @Query("act_as_club") actAsClub: Long,
    ): Response<GroupListResponse>
}
