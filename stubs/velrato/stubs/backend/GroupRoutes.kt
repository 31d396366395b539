// Stand-in for the club API backend (the vendor's HTTP JSON API, which can't be had): the group
// endpoints: a group's detail, the joined groups, joining and leaving, and the search.
package velrato.stubs.backend

/**
 * Paths below /api/ (all need a signed-in user):
 *  GET  v0/group/joined?act_as_club=C          the groups of club C (C 0: of any club) the user is a member of
 *  GET  v0/group/search?query=Q&max_results=N&page=P&club_id=C&act_as_club=A
 *                                              groups of club C whose name holds Q (any case),
 *                                              by name; pages count from 1; without max_results
 *                                              a page holds everything
 *  GET  v0/group/{id}?act_as_club=C            one group
 *  PUT  v0/group/{id}/join?act_as_club=C {join}  join (1) or leave (0); answers no result
 * Tables: "groups" {id, club_id, name, descr, avatar, header_image, language, joinable,
 * allowed_to_post, hide_memberlist}; "group_members" {group_id, user_id} (shared with the social
 * routes' member list). A group is answered with nr_members and the user's "joined".
 */
object GroupRoutes : BackendRoutes {

    override fun route(call: BackendServer.Call, store: BackendStore): BackendRoutes.Answer? {
        val s = call.segments
        val m = call.method
        return when {
            m == "GET" && call.path("v0", "group", "joined") -> {
                val userId = call.userId()
                val club = call.query["act_as_club"]?.toLongOrNull()?.takeIf { it > 0 }
                BackendRoutes.Answer(synchronized(store) {
                    store.table("groups")
                        .filter { (club == null || BackendJson.long(it["club_id"]) == club) && isMember(store, it, userId) }
                        .map { render(store, it, userId) }
                })
            }

            m == "GET" && call.path("v0", "group", "search") -> {
                val userId = call.userId()
                val club = call.query["club_id"]?.toLongOrNull()?.takeIf { it > 0 }
                val query = call.query["query"].orEmpty()
                val found = synchronized(store) {
                    store.table("groups")
                        .filter { club == null || BackendJson.long(it["club_id"]) == club }
                        .filter { (it["name"] as? String).orEmpty().contains(query, ignoreCase = true) }
                        .sortedBy { (it["name"] as? String).orEmpty() }
                        .map { render(store, it, userId) }
                }
                val maxResults = call.query["max_results"]?.toIntOrNull()?.takeIf { it > 0 } ?: found.size.coerceAtLeast(1)
                val page = call.query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
                BackendRoutes.Answer(found.drop((page - 1) * maxResults).take(maxResults))
            }

            m == "GET" && call.path("v0", "group", "*") -> {
                val userId = call.userId()
                BackendRoutes.Answer(synchronized(store) { render(store, find(store, s[2]), userId) })
            }

            m == "PUT" && call.path("v0", "group", "*", "join") -> {
                val userId = call.userId()
                val join = BackendJson.long(call.bodyObject()["join"]) ?: throw BackendServer.ApiException(400, "join is missing")
                synchronized(store) {
                    val group = find(store, s[2])
                    val groupId = BackendJson.long(group["id"])
                    val members = store.table("group_members")
                    members.removeAll { BackendJson.long(it["group_id"]) == groupId && BackendJson.long(it["user_id"]) == userId }
                    if (join == 1L) members.add(linkedMapOf("group_id" to groupId, "user_id" to userId))
                }
                BackendRoutes.Answer(null)
            }

            else -> null
        }
    }

    private fun find(store: BackendStore, text: String): Map<String, Any?> {
        val groupId = text.toLongOrNull() ?: throw BackendServer.ApiException(404, "Not found")
        return store.table("groups").firstOrNull { BackendJson.long(it["id"]) == groupId }
            ?: throw BackendServer.ApiException(404, "Group not found")
    }

    private fun isMember(store: BackendStore, group: Map<String, Any?>, userId: Long): Boolean =
        store.table("group_members").any { BackendJson.long(it["group_id"]) == BackendJson.long(group["id"]) && BackendJson.long(it["user_id"]) == userId }

    private fun render(store: BackendStore, group: Map<String, Any?>, userId: Long): Map<String, Any?> {
        val groupId = BackendJson.long(group["id"])
        return linkedMapOf(
            "group_id" to groupId,
            "name" to group["name"],
            "descr" to group["descr"],
            "language" to (group["language"] ?: "en"),
            "joinable" to (group["joinable"] ?: true),
            "allowed_to_post" to (group["allowed_to_post"] ?: true),
            "nr_members" to store.table("group_members").count { BackendJson.long(it["group_id"]) == groupId },
            "header_image" to (group["header_image"] ?: ""),
            "avatar" to group["avatar"],
            "club_id" to group["club_id"]?.toString(),
            "joined" to isMember(store, group, userId),
            "hide_memberlist" to (group["hide_memberlist"] == true),
        ).filterValues { it != null }
    }
}
