package velrato.android.networking.api.response

/** A Retrofit (Moshi) response whose payload is in "result": one JSON model, or a list of them. */
interface GetResponseWithResult<T> {
    /**
     * Nullable, so callers must handle a response that has no result.
     */
    var result: T?
}
