/*
 * Looks up what an object of a type and id maps to, as a suspend call returning ApiResult. The
 * result is Success with the body's result list, or Error holding an HttpError (code and message)
 * or any exception the call threw.
 */
package velrato.android.common.domain.api.mapping

import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.mapping.response.MappingJsonObject
import javax.inject.Inject

class MappingRepository @Inject constructor() {

    @Inject
    lateinit var retrofitApiClient: RetrofitApiClient

    suspend fun lookup(type: String, id: Long): ApiResult<List<MappingJsonObject>> {
        return try {
            val response = retrofitApiClient.mappingApi.getMapping(type, id)
            val body = response.body()
            if (response.isSuccessful && body != null) {
                ApiResult.Success(body.result)
            } else {
                ApiResult.Error(HttpError(response.code(), response.message()))
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResult.Error(e)
        }
    }
}
