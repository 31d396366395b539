// Stand-in for the club API backend (the vendor's HTTP JSON API, which can't be had): the data the
// stand-in server holds. It starts from a seed and keeps whatever requests send it.
package velrato.stubs.backend

import java.io.File

/**
 * An in-memory store of users, clubs, memberships (user in club), club services, club app settings,
 * club members and mappings. Every record is a JSON object (MutableMap). All access is synchronized
 * on the store.
 */
class BackendStore {

    val users = ArrayList<MutableMap<String, Any?>>()
    val clubs = ArrayList<MutableMap<String, Any?>>()
    val memberships = ArrayList<MutableMap<String, Any?>>()
    val clubServices = ArrayList<MutableMap<String, Any?>>()
    val clubAppSettings = ArrayList<MutableMap<String, Any?>>()
    val clubMembers = ArrayList<MutableMap<String, Any?>>()
    val mappings = ArrayList<MutableMap<String, Any?>>()

    /** Every other array of the seed, by name, and the records that the area routes add. */
    val tables = LinkedHashMap<String, MutableList<MutableMap<String, Any?>>>()

    @Synchronized
    fun table(name: String): MutableList<MutableMap<String, Any?>> = tables.getOrPut(name) { ArrayList() }

    @Synchronized
    fun nextId(records: List<Map<String, Any?>>): Long = (records.mapNotNull { BackendJson.long(it["id"]) }.maxOrNull() ?: 0L) + 1L

    private var lastNow = 0L

    @Synchronized
    fun now(): Long {
        val seconds = System.currentTimeMillis() / 1000L
        lastNow = if (seconds > lastNow) seconds else lastNow + 1
        return lastNow
    }

    /** Loads a seed: a JSON object with any of the arrays "users", "clubs", "memberships", "club_services", "club_app_settings", "club_members", "mappings". */
    @Synchronized
    fun loadSeed(json: String) {
        @Suppress("UNCHECKED_CAST")
        val seed = BackendJson.parse(json) as? Map<String, Any?> ?: throw IllegalArgumentException("The seed is not a JSON object")
        fun load(name: String, into: MutableList<MutableMap<String, Any?>>) {
            (seed[name] as? List<*>)?.forEach { item ->
                @Suppress("UNCHECKED_CAST")
                (item as? MutableMap<String, Any?>)?.let { into.add(it) }
            }
        }
        load("users", users)
        load("clubs", clubs)
        load("memberships", memberships)
        load("club_services", clubServices)
        load("club_app_settings", clubAppSettings)
        load("club_members", clubMembers)
        load("mappings", mappings)
        seed.keys.filter { it !in BUILT_IN && !it.startsWith("_") }.forEach { load(it, table(it)) }
    }

    private companion object {
        val BUILT_IN = setOf("users", "clubs", "memberships", "club_services", "club_app_settings", "club_members", "mappings")
    }

    @Synchronized
    fun loadSeed(file: File) = loadSeed(file.readText())

    /** The user whose username or email and password match, or null. */
    @Synchronized
    fun findUserByCredentials(login: String, password: String): MutableMap<String, Any?>? = users.firstOrNull {
        (it["username"] == login || (it["email"] as? String)?.equals(login, ignoreCase = true) == true) &&
            it["password"] == password
    }

    /** The user without its password, as the API shows it. */
    fun publicUser(user: Map<String, Any?>): Map<String, Any?> = LinkedHashMap(user).apply { remove("password") }

    @Synchronized
    fun findClub(clubId: Long): MutableMap<String, Any?>? = clubs.firstOrNull { BackendJson.long(it["id"]) == clubId }

    private fun membership(userId: Long, clubId: Long) = memberships.firstOrNull {
        BackendJson.long(it["user_id"]) == userId && BackendJson.long(it["club_id"]) == clubId
    }

    private fun clubForUser(club: Map<String, Any?>, userId: Long?): MutableMap<String, Any?> {
        val result = LinkedHashMap(club)
        val joined = userId?.let { membership(it, BackendJson.long(club["id"]) ?: 0L) }
        val clubEdit = BackendJson.long(club["timestamp_edit"]) ?: 0L
        val joinEdit = BackendJson.long(joined?.get("timestamp_edit")) ?: 0L
        result["timestamp_edit"] = maxOf(clubEdit, joinEdit)
        return result
    }

    /** The user's clubs changed after syncFrom (0 gives all of them). */
    @Synchronized
    fun clubsOfUser(userId: Long, syncFrom: Long): List<Map<String, Any?>> = memberships
        .filter { BackendJson.long(it["user_id"]) == userId && it["active"] != 0L }
        .mapNotNull { findClub(BackendJson.long(it["club_id"]) ?: 0L) }
        .map { clubForUser(it, userId) }
        .filter { (BackendJson.long(it["timestamp_edit"]) ?: 0L) > syncFrom }

    @Synchronized
    fun clubIdsOfUser(userId: Long): Set<Long> = memberships
        .filter { BackendJson.long(it["user_id"]) == userId && it["active"] != 0L }
        .mapNotNull { BackendJson.long(it["club_id"]) }
        .toSet()

    @Synchronized
    fun clubForUserView(clubId: Long, userId: Long?): Map<String, Any?>? = findClub(clubId)?.let { clubForUser(it, userId) }

    /** Adds the club to the user's clubs (again active if it was left); returns the club as seen. */
    @Synchronized
    fun addMembership(userId: Long, clubId: Long): Map<String, Any?> {
        val existing = membership(userId, clubId)
        if (existing != null) {
            existing["active"] = 1L
            existing["timestamp_edit"] = now()
        } else {
            memberships.add(linkedMapOf("user_id" to userId, "club_id" to clubId, "active" to 1L, "timestamp_edit" to now()))
        }
        return clubForUser(findClub(clubId)!!, userId)
    }

    @Synchronized
    fun appSettingsOfClubs(clubIds: Set<Long>): List<Map<String, Any?>> =
        clubAppSettings.filter { BackendJson.long(it["club_id"]) in clubIds }

    @Synchronized
    fun findMember(clubId: Long, memberId: Long): MutableMap<String, Any?>? = clubMembers.firstOrNull {
        BackendJson.long(it["club_id"]) == clubId && BackendJson.long(it["id"]) == memberId
    }

    /** Writes the fields sent over the member's (its id and club stay); null if there is no such member. */
    @Synchronized
    fun updateMember(clubId: Long, memberId: Long, fields: Map<String, Any?>): Map<String, Any?>? {
        val member = findMember(clubId, memberId) ?: return null
        fields.forEach { (key, value) -> if (key != "id" && key != "club_id") member[key] = value }
        member["timestamp_edit"] = now()
        return member
    }

    /** Connects the user to the club's member found by member_id, else by email; the member becomes active and the club one of the user's clubs. */
    @Synchronized
    fun connectUserToMember(clubId: Long, userId: Long, memberId: Long?, email: String?): Map<String, Any?>? {
        val member = when {
            memberId != null -> findMember(clubId, memberId)
            email != null -> clubMembers.firstOrNull {
                BackendJson.long(it["club_id"]) == clubId && (it["email"] as? String)?.equals(email, ignoreCase = true) == true
            }
            else -> null
        } ?: return null
        member["user_id"] = userId
        member["active"] = 1L
        member["timestamp_edit"] = now()
        if (findClub(clubId) != null) {
            addMembership(userId, clubId)
        }
        return member
    }

    /** What (type, id) maps to: the targets of every mapping whose source is (type, id). */
    @Synchronized
    fun lookupMapping(type: String, id: Long): List<Map<String, Any?>> = mappings
        .filter { it["from_type"] == type && BackendJson.long(it["from_id"]) == id }
        .map { linkedMapOf("type" to it["type"], "id" to BackendJson.long(it["id"])) }

    @Synchronized
    fun addMapping(mapping: Map<String, Any?>) {
        mappings.add(LinkedHashMap(mapping))
    }
}
