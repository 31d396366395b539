/*
 * Success carries the data and Error carries the exception. Loading is a single shared object with
 * no data.
 */
package velrato.android.common.domain.api

sealed class ApiResult<out T> {

    data class Success<out T>(val data: T) : ApiResult<T>()

    data class Error(val exception: Exception) : ApiResult<Nothing>()

    object Loading : ApiResult<Nothing>()
}
