/*
 * A single Retrofit suspend endpoint that looks up the mapping for an item given by its type and
 * numeric id.
 */
package velrato.android.common.data.api.service

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import velrato.android.common.domain.api.mapping.response.MappingGetResponse

interface MappingApi {

    @GET("v1/mapping")
    suspend fun getMapping(@Query("type") type: String, @Query("id") id: Long): Response<MappingGetResponse>
}
