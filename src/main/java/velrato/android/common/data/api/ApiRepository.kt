package velrato.android.common.data.api

import kotlinx.coroutines.CancellationException
import org.json.JSONObject
import retrofit2.Response
import velrato.android.common.data.Mapper
import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.common.domain.api.ApiResult
import velrato.android.networking.api.response.GetResponseWithResult

/** Base of the coroutine repositories: runs a Retrofit call, turns failures into ApiResult.Error (an HttpError for an unsuccessful answer) and maps the JSON models through getMapper. */
abstract class ApiRepository<J, E> {

    /**
     * Called for each mapping, so it may return the same mapper every time.
     */
    abstract fun getMapper(): Mapper.JsonModelMapper<J, E>

    /** Runs the call and wraps whatever it returns; only a thrown exception becomes an Error. */
    suspend fun <T> executeApiCall(call: suspend () -> T): ApiResult<T> {
        return try {
            ApiResult.Success(call())
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a cancelled coroutine stops instead of reporting an
            // Error. This catch must stay before the Exception catch, which would otherwise take
            // it.
            throw e
        } catch (e: Exception) {
            // Every other exception, including a JSON parse failure, becomes an Error rather than
            // a crash.
            ApiResult.Error(e)
        }
    }

    /** The answer's body is ignored; a 2xx answer is Success(Unit). */
    suspend fun executeApiCallVoid(call: suspend () -> Response<*>): ApiResult<Unit> {
        // Retrofit returns non-2xx answers without throwing, so they are turned into an HttpError
        // here.
        return when (val result = executeApiCall(call)) {
            is ApiResult.Success ->
                if (result.data.isSuccessful) ApiResult.Success(Unit) else ApiResult.Error(toHttpError(result.data))
            is ApiResult.Error -> result
            is ApiResult.Loading -> result
        }
    }

    /** The answer's "result" is one JSON model; a missing result is an Error. */
    suspend fun executeAndMapSingleResult(
        call: suspend () -> Response<out GetResponseWithResult<J>>
    ): ApiResult<E> {
        // An exception thrown by the mapper, or the missing-result error, also becomes an Error
        // through mapBody.
        return mapBody(call) { body ->
            val jsonModel = body?.result ?: throw NoSuchElementException("The response has no result")
            getMapper().fromJsonModel(jsonModel)
        }
    }

    /** The answer's "result" is a list of JSON models; a missing result maps to an empty list. */
    suspend fun executeAndMapList(
        call: suspend () -> Response<out GetResponseWithResult<List<J>>>
    ): ApiResult<List<E>> {
        // A null body or result gives an empty list, not an Error.
        return mapBody(call) { body ->
            val mapper = getMapper()
            (body?.result ?: emptyList()).map { mapper.fromJsonModel(it) }
        }
    }

    /** The answer's "result" is a list; its first model is the result, an empty list an Error. */
    suspend fun executeAndMapListToSingleResult(
        call: suspend () -> Response<out GetResponseWithResult<List<J>>>
    ): ApiResult<E> {
        // Entries after the first are ignored.
        return mapBody(call) { body ->
            val jsonModel = body?.result?.firstOrNull() ?: throw NoSuchElementException("The response has no result")
            getMapper().fromJsonModel(jsonModel)
        }
    }

    private suspend fun <B, T> mapBody(call: suspend () -> Response<out B>, map: (B?) -> T): ApiResult<T> {
        return try {
            val response = call()
            // Only 2xx answers are mapped. The body may still be null, which map has to handle.
            if (response.isSuccessful) {
                ApiResult.Success(map(response.body()))
            } else {
                ApiResult.Error(toHttpError(response))
            }
        } catch (e: CancellationException) {
            // Rethrown for the same reason as in executeApiCall.
            throw e
        } catch (e: Exception) {
            ApiResult.Error(e)
        }
    }

    private fun toHttpError(response: Response<*>): HttpError {
        // An error body can be read only once, and a failed read gives null.
        val errorBody = try {
            response.errorBody()?.string()
        } catch (e: Exception) {
            null
        }
        // The message comes from the envelope's statusmessage, else the HTTP reason phrase. For
        // example, a body of {"statusmessage":"Not found"} gives "Not found", and a non-JSON body
        // gives response.message().
        val message = try {
            errorBody?.let { JSONObject(it).optString("statusmessage") }?.takeIf { it.isNotEmpty() }
        } catch (e: Exception) {
            null
        } ?: response.message()
        // statusCode is the HTTP status here, not the envelope's statuscode.
        return HttpError(response.code(), message, errorBody)
    }
}
