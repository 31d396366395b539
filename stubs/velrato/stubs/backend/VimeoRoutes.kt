// Stand-in for the club API backend (the vendor's HTTP JSON API, which can't be had): the Vimeo
// video details.
package velrato.stubs.backend

/**
 * Endpoints (paths below /api/):
 *  GET v1/vimeo/{id}    the video of table "vimeo_videos" ({id, url}); result {id, url}, 404 for
 *                       an unknown id
 */
object VimeoRoutes : BackendRoutes {

    override fun route(call: BackendServer.Call, store: BackendStore): BackendRoutes.Answer? {
        if (call.method == "GET" && call.path("v1", "vimeo", "*")) {
            call.requireUser()
            val id = call.segments[2].toLongOrNull()
            synchronized(store) {
                val video = store.table("vimeo_videos").firstOrNull { BackendJson.long(it["id"]) == id }
                    ?: throw BackendServer.ApiException(404, "Video not found")
                return BackendRoutes.Answer(video)
            }
        }
        return null
    }
}
