/*
 * Reads and writes the current user's privacy settings at one path. The read wraps them in
 * UserPrivacyApiResponse, while the write sends the bare UserPrivacyJsonModel.
 */
package velrato.android.common.data.api.service

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import velrato.android.common.domain.api.userprivacy.jsonmodel.UserPrivacyJsonModel
import velrato.android.common.domain.api.userprivacy.response.UserPrivacyApiResponse

interface UserPrivacyApi {

    @GET("v1/user/current/privacy")
    suspend fun getPrivacySettings(): Response<UserPrivacyApiResponse>

    @PUT("v1/user/current/privacy")
    suspend fun sendPrivacySettings(@Body body: UserPrivacyJsonModel): Response<Unit>
}
