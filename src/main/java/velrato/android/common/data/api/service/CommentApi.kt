package velrato.android.common.data.api.service

/**
 * The Retrofit service behind RetrofitApiClient's accessor for this API. Its endpoints are added by
 * the work that brings in its callers.
 */
interface CommentApi
