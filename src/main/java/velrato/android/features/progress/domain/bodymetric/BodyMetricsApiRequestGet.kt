package velrato.android.features.progress.domain.bodymetric

import velrato.android.common.data.api.request.ApiRequestGet

/** The signed-in user's body metric values, oldest first. */
class BodyMetricsApiRequestGet : ApiRequestGet() {
    /**
     * Relative to the root of the API version given below.
     */
    override fun getPath(): String = "user/current/bodymetric"

    override fun getVersion(): Version = Version.V1
}
