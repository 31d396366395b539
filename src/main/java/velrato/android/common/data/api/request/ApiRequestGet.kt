/*
 * Subclasses only give the path; ApiClient sends a GET without a body.
 */
package velrato.android.common.data.api.request

abstract class ApiRequestGet : ApiRequest() {
    override fun getMethod(): Method = Method.GET
}
