// Stand-in for the club API backend (the vendor's HTTP JSON API, which can't be had): the club
// finder's endpoints. The places and services of the clubs are in the store's
// "club_locations" table: {club_id, latitude, longitude, services: [service ids]}.
package velrato.stubs.backend

/**
 * Paths below /api/:
 *  GET  v0/club_location?services=1,2   the clubs that have a place, each with latitude, longitude
 *                                       and services (ids); with services, only the clubs that
 *                                       offer all of them
 *  GET  v0/club/{clubId}/service        the services (from "club_services") that the club offers
 */
object ClubFinderRoutes : BackendRoutes {

    override fun route(call: BackendServer.Call, store: BackendStore): BackendRoutes.Answer? {
        if (call.method != "GET") return null
        return when {
            call.path("v0", "club_location") -> {
                val wanted = call.query["services"]?.split(',')?.mapNotNull { it.trim().toLongOrNull() } ?: emptyList()
                BackendRoutes.Answer(synchronized(store) {
                    store.table("club_locations").filter { serviceIds(it).containsAll(wanted) }.mapNotNull { place ->
                        store.findClub(BackendJson.long(place["club_id"]) ?: 0L)?.let { club ->
                            LinkedHashMap(club).apply {
                                put("latitude", place["latitude"])
                                put("longitude", place["longitude"])
                                put("services", serviceIds(place))
                            }
                        }
                    }
                })
            }
            call.path("v0", "club", "*", "service") -> {
                val clubId = call.segments[2].toLongOrNull() ?: throw BackendServer.ApiException(404, "Not found")
                BackendRoutes.Answer(synchronized(store) {
                    if (store.findClub(clubId) == null) throw BackendServer.ApiException(404, "Club not found")
                    val ids = store.table("club_locations").filter { BackendJson.long(it["club_id"]) == clubId }
                        .flatMap { serviceIds(it) }
                    store.clubServices.filter { BackendJson.long(it["id"]) in ids }
                })
            }
            else -> null
        }
    }

    private fun serviceIds(place: Map<String, Any?>): List<Long> =
        (place["services"] as? List<*>)?.mapNotNull { BackendJson.long(it) } ?: emptyList()
}
