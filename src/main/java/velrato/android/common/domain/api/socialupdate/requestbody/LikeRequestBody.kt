package velrato.android.common.domain.api.socialupdate.requestbody

/**
 * Request body with a single integer field, serialized as the JSON key "like".
 */
data class LikeRequestBody(val like: Int)
