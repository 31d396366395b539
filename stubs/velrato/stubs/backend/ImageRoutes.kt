// Stand-in for the club API backend (the vendor's HTTP JSON API, which can't be had): the image
// upload.
package velrato.stubs.backend

/**
 * Endpoints (paths below /api/):
 *  POST v0/image        {"image": <base64 JPEG>}: keeps the file in table "images" as
 *                       {id, user_id, filename, image}; result {"filename"}, the stored file's name
 *  GET  images/{size}/{filename}  the stored file's bytes (any size)
 */
object ImageRoutes : BackendRoutes {

    override fun route(call: BackendServer.Call, store: BackendStore): BackendRoutes.Answer? {
        if (call.method == "POST" && call.path("v0", "image")) {
            val userId = call.userId()
            val image = call.bodyObject()["image"] as? String
            if (image.isNullOrEmpty()) throw BackendServer.ApiException(400, "image is missing")
            synchronized(store) {
                val images = store.table("images")
                val id = store.nextId(images)
                val filename = "image_$id.jpg"
                images.add(linkedMapOf("id" to id, "user_id" to userId, "filename" to filename, "image" to image))
                return BackendRoutes.Answer(mapOf("filename" to filename))
            }
        }
        if (call.method == "GET" && call.path("images", "*", "*")) {
            val image = synchronized(store) { store.table("images").firstOrNull { it["filename"] == call.segments[2] } }
                ?: throw BackendServer.ApiException(404, "Image not found")
            return BackendRoutes.Answer(BackendRoutes.Bare(java.util.Base64.getMimeDecoder().decode(image["image"] as String)))
        }
        return null
    }
}
