/*
 * Builds one SQLite SELECT string over the activity definition table. The caller sets the public
 * filter properties and then calls buildQuery or toString. Each call rebuilds the text from the
 * current state and reads the primary club and superclub ids from app storage. The result type
 * picks the select list and the video-workout flag, and the filters are appended as AND clauses in
 * a fixed order. Ordering and paging are added only for ACTIVITY_DEFINITION and GPS_TRACKABLES, so
 * the other types return unordered, unpaged rows.
 */
package velrato.android.activity_core.domain.db.activitydefinition

import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.model.activitydefinition.ActivityCategory
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.db.DatabaseUtils
import velrato.android.common.domain.db.club.PrimaryClubStore
import velrato.android.common.domain.model.difficulty.Difficulty
import kotlin.math.max

/**
 * Holds mutable filter state; one instance can be reused, since buildQuery keeps nothing between
 * calls.
 */
class ActivityQueryBuilder(val resultType: ResultType) {
    /**
     * VIDEO_WORKOUT and EQUIPMENT_LIST_VIDEO_WORKOUT select video workouts (flag 1); every other
     * type selects non-video definitions (flag 0).
     */
    enum class ResultType { COUNT, ACTIVITY_DEFINITION, GPS_TRACKABLES, EQUIPMENT_LIST_ACTIVITY_DEFINITION, VIDEO_WORKOUT, EQUIPMENT_LIST_VIDEO_WORKOUT }

    /**
     * Split into whitespace-separated words after normalization; a row must match every word in at
     * least one of four text columns.
     */
    var searchText: String? = null
    var muscleGroup: String? = null
    var excludeCustom: Boolean = false
    var onlyPrivateCustom: Boolean = false
    var includeLastUsed: Boolean = false
    var excludeHidden: Boolean = false
    /**
     * Page numbers start at 1, and paging applies only when pageSize is also set and the result
     * type is ordered.
     */
    var pageNumber: Int? = null
    var pageSize: Int? = null
    /**
     * A value above 0 replaces the primary club and superclub in the club filter; null or 0 falls
     * back to them.
     */
    var clubId: Long? = null
    var onlyMine: Boolean = false
    var excludeAdl: Boolean = false
    /**
     * Two values are special: "all_equipment" turns the filter off and "without_equipment" matches
     * rows with no equipment.
     */
    var equipmentIds: Set<String> = emptySet()
    var difficulties: List<Difficulty> = emptyList()
    /**
     * Appended verbatim after all built-in filters and before ORDER BY, so each entry must supply
     * its own leading space and "AND".
     */
    val extraConditions: ArrayList<String> = ArrayList()

    /**
     * Joined with ", " into an IN list on the id column; an empty list adds no restriction.
     */
    var activityDefinitionIds: List<Int> = emptyList()

    fun buildQuery(): String {
        val queryBuilder = StringBuilder()
        when (resultType) {
            // COUNT returns a single row, so the ordering and paging below are never added for it.
            ResultType.COUNT -> queryBuilder.append("SELECT COUNT(0) AS count")
            ResultType.ACTIVITY_DEFINITION,
            ResultType.GPS_TRACKABLES ->
                queryBuilder
                        .append("SELECT def." + ActivityDefinitionTable.ID)
                        .append(", def." + ActivityDefinitionTable.THUMBNAIL)
                        .append(", def." + ActivityDefinitionTable.IMAGE)
                        .append(", def." + ActivityDefinitionTable.IS_CUSTOM)
                        .append(", def." + ActivityDefinitionTable.SORT_NAME)
                        .append(", def." + ActivityDefinitionTable.TAGS)
                        .append(", def." + ActivityDefinitionTable.DISPLAY_NAME)
                        .append(", def." + ActivityDefinitionTable.TYPE)
            ResultType.EQUIPMENT_LIST_VIDEO_WORKOUT,
            ResultType.EQUIPMENT_LIST_ACTIVITY_DEFINITION ->
                queryBuilder
                        .append("SELECT def." + ActivityDefinitionTable.DISPLAY_NAME)
                        .append(", def." + ActivityDefinitionTable.EQUIPMENT)
            ResultType.VIDEO_WORKOUT ->
                queryBuilder
                        .append("SELECT def." + ActivityDefinitionTable.ID)
                        .append(", def." + ActivityDefinitionTable.VIDEO_THUMBNAIL)
                        .append(", def." + ActivityDefinitionTable.IS_CUSTOM)
                        .append(", def." + ActivityDefinitionTable.SORT_NAME)
                        .append(", def." + ActivityDefinitionTable.TAGS)
                        .append(", def." + ActivityDefinitionTable.DISPLAY_NAME)
                        .append(", def." + ActivityDefinitionTable.DIFFICULTY)
                        .append(", def." + ActivityDefinitionTable.VIDEO)
                        .append(", def." + ActivityDefinitionTable.DURATION)
                        .append(", def." + ActivityDefinitionTable.TYPE)
                        .append(", def." + ActivityDefinitionTable.CATEGORY)
        }
        // Correlated subquery giving the newest timestamp of a non-deleted activity for each
        // definition; it is NULL when the definition was never used.
        if (resultType == ResultType.ACTIVITY_DEFINITION || resultType == ResultType.GPS_TRACKABLES) {
            if (includeLastUsed) {
                queryBuilder.append(
                    " ,( SELECT MAX(i." + ActivityTable.TIMESTAMP + ") " +
                            "FROM " + ActivityTable.TABLE + " AS i " +
                            "WHERE i." + ActivityTable.DELETED + " = 0 " +
                            "AND i." + ActivityTable.ACTIVITY_DEFINITION_ID + " = def." + ActivityDefinitionTable.ID + " " +
                            ") as last_used"
                )
            }
        }
        // These three flags are always required, whatever the other settings.
        queryBuilder.append(" FROM " + ActivityDefinitionTable.TABLE + " AS def")
        queryBuilder.append(" WHERE def." + ActivityDefinitionTable.DELETED + " = 0")
        queryBuilder.append(" AND def." + ActivityDefinitionTable.ENABLED + " = 1")
        queryBuilder.append(" AND def." + ActivityDefinitionTable.ARCHIVED + " = 0")
        queryBuilder.append(
            if (activityDefinitionIds.isNotEmpty())
                " AND ${ActivityDefinitionTable.ID} IN (${activityDefinitionIds.joinToString()})"
            else
                ""
        )
        // Copied to a local val so the nullable property can be smart-cast in the comparisons
        // below.
        val clubId = this@ActivityQueryBuilder.clubId
        val primaryClubId = PrimaryClubStore.primaryClubId(VelratoAppBase.context)
        // A missing key yields 0, which hasSuperclub treats as no superclub.
        val superclubId = VelratoAppBase.prefs.getLong("primary_club.superclub_id", 0L)
        val hasPrimaryClub = primaryClubId > 0
        val hasSuperclub = superclubId > 0
        val clubIdQueries: MutableList<String> = mutableListOf()
        // Global activities are left out only for video workouts when a primary club is set
        if (
            resultType !in listOf(ResultType.VIDEO_WORKOUT, ResultType.EQUIPMENT_LIST_VIDEO_WORKOUT)
            || !hasPrimaryClub
        ) {
            // A null or 0 club id marks a global definition.
            clubIdQueries.add("${ActivityDefinitionTable.CLUB_ID} IS NULL")
            clubIdQueries.add("${ActivityDefinitionTable.CLUB_ID} = 0")
        }
        // A specific club id adds that club, otherwise the primary club and its superclub are added
        if (clubId != null && clubId > 0) {
            clubIdQueries.add("${ActivityDefinitionTable.CLUB_ID} = $clubId")
        } else if (hasPrimaryClub) {
            clubIdQueries.add("${ActivityDefinitionTable.CLUB_ID} = $primaryClubId")
            if (hasSuperclub) {
                clubIdQueries.add("${ActivityDefinitionTable.CLUB_ID} = $superclubId")
            }
        }
        queryBuilder.append(
            if (clubIdQueries.isNotEmpty())
                " AND (${clubIdQueries.joinToString(" OR ")}) "
            else
                ""
        )

        // Do we have a search text?
        val searchText = searchText

        queryBuilder.append(
            if (searchText.isNullOrEmpty()) {
                ""
            } else {
                val searchStringWords = DatabaseUtils.normalizeSearchText(searchText).split("\\s+".toRegex())
                if (searchStringWords.isEmpty()) {
                    ""
                } else {
                    val filterByString = StringBuilder(" AND (")
                    // Words are ANDed and columns ORed. "push up" gives (NAME LIKE '%push%' OR ...
                    // TAGS LIKE '%push%') AND (NAME LIKE '%up%' OR ...).
                    searchStringWords.forEachIndexed { index, word ->
                        val part = escapeLiteral(word)
                        if (index > 0) {
                            filterByString.append(" AND ")
                        }
                        filterByString.append("(")
                        filterByString.append(ActivityDefinitionTable.NAME + " LIKE '%" + part + "%'")
                        filterByString.append(" OR ")
                        filterByString.append(ActivityDefinitionTable.DESCRIPTION + " LIKE '%" + part + "%'")
                        filterByString.append(" OR ")
                        filterByString.append(ActivityDefinitionTable.DISPLAY_NAME + " LIKE '%" + part + "%'")
                        filterByString.append(" OR ")
                        filterByString.append(ActivityDefinitionTable.TAGS + " LIKE '%" + part + "%'")
                        filterByString.append(")")
                    }
                    filterByString.append(") ").toString()
                }
            }
        )
        // Any one listed equipment id is enough, because the ids are ORed.
        queryBuilder.append(
            if (equipmentIds.isNotEmpty() && !equipmentIds.contains("all_equipment")) {
                val filterByString = StringBuilder(" AND (")
                equipmentIds.forEachIndexed { index, equipmentId ->
                    if (index > 0) {
                        filterByString.append(" OR ")
                    }
                    if (equipmentId == "without_equipment") {
                        filterByString.append(ActivityDefinitionTable.EQUIPMENT + " IS NULL")
                    } else {
                        // Wrapping the stored list in commas makes only whole ids match. Stored
                        // "bar,kettlebell" becomes ",bar,kettlebell,", which matches '%,bar,%' but
                        // would not match an id "barb".
                        filterByString.append("(',' || " + ActivityDefinitionTable.EQUIPMENT + " || ',') LIKE '%,").append(escapeLiteral(equipmentId)).append(",%'")
                    }
                }
                filterByString.append(") ").toString()
            } else {
                ""
            }
        )
        // The group is widened before filtering. "shoulders_front" becomes shoulders_front,
        // fullbody_all, shoulders_all and shoulders_deltoidsmiddle. fullbody_all must equal the
        // whole column; the others match as substrings.
        queryBuilder.append(
            if (muscleGroup.isNullOrEmpty()) {
                ""
            } else {
                val muscleGroupToFilter = muscleGroup!!
                val muscleGroups = ArrayList<String>()
                muscleGroups.add(muscleGroupToFilter)
                muscleGroups.add("fullbody_all")
                if (muscleGroupToFilter.contains("_")) {
                    // indexOf("_") + 1 keeps the underscore, so the prefix "shoulders_" plus "all"
                    // gives "shoulders_all".
                    muscleGroups.add(muscleGroupToFilter.substring(0, muscleGroupToFilter.indexOf("_") + 1) + "all")
                }
                if (muscleGroupToFilter.contains("shoulders_")) {
                    muscleGroups.add("shoulders_deltoidsmiddle")
                }
                val filterByString = StringBuilder(" AND (")
                muscleGroups.forEachIndexed { index, muscleGroupPart ->
                    if (index > 0) {
                        filterByString.append(" OR ")
                    }
                    if (muscleGroupPart == "fullbody_all") {
                        filterByString.append(ActivityDefinitionTable.MUSCLE_GROUPS + " = '" + escapeLiteral(muscleGroupPart) + "'")
                    } else {
                        filterByString.append(ActivityDefinitionTable.MUSCLE_GROUPS + " LIKE '%" + escapeLiteral(muscleGroupPart) + "%'")
                    }
                }
                filterByString.append(") ").toString()
            }
        )
        // Difficulties are ORed by their numeric id, so [1, 3] gives " AND (DIFFICULTY = 1 OR
        // DIFFICULTY = 3)".
        queryBuilder.append(
            if (difficulties.isNotEmpty()) {
                var query = " AND ("
                difficulties.forEachIndexed { index, difficulty ->
                    if (index > 0) {
                        query += " OR "
                    }
                    query += ActivityDefinitionTable.DIFFICULTY + " = " + difficulty.id
                }
                query + ")"
            } else {
                ""
            }
        )
        // The category id is compared as a quoted string literal.
        if (excludeAdl) {
            queryBuilder.append(
                " AND ${ActivityDefinitionTable.CATEGORY} != '${ActivityCategory.ADL.id}' "
            )
        }
        if (excludeCustom) {
            queryBuilder.append(" AND ${ActivityDefinitionTable.IS_CUSTOM} = 0 ")
        }
        // Custom definitions that are private, like onlyMine a subset of the custom ones.
        if (onlyPrivateCustom) {
            queryBuilder.append(
                " AND (${ActivityDefinitionTable.IS_CUSTOM} = 1" + " AND ${ActivityDefinitionTable.IS_PRIVATE} = 1) "
            )
        }
        if (onlyMine) {
            queryBuilder.append(
                " AND (${ActivityDefinitionTable.IS_CUSTOM} = 1 AND ${ActivityDefinitionTable.IS_OWN} = 1)"
            )
        }
        // This clause is always appended, so a video-workout query and a definition query never
        // return the same row.
        queryBuilder.append(
            " AND ${ActivityDefinitionTable.IS_VIDEO_WORKOUT} = " + when (resultType) {
                ResultType.EQUIPMENT_LIST_VIDEO_WORKOUT -> "1"
                ResultType.VIDEO_WORKOUT -> "1"
                else -> "0"
            }
        )
        // GPS results accept tracking values 1 or 2 and exclude custom definitions, whatever
        // excludeCustom says.
        if (resultType == ResultType.GPS_TRACKABLES) {
            queryBuilder.append(
                " AND ${ActivityDefinitionTable.GPS_TRACKABLE} IN (1, 2) AND ${ActivityDefinitionTable.IS_CUSTOM} = 0"
            )
        }
        if (excludeHidden) {
            queryBuilder.append(" AND ${ActivityDefinitionTable.IS_HIDDEN} = 0 ")
        }

        // Runs after the video and GPS clauses, so an extra condition can narrow those results but
        // cannot widen them.
        extraConditions.forEach { queryBuilder.append(it) }

        if (resultType == ResultType.ACTIVITY_DEFINITION || resultType == ResultType.GPS_TRACKABLES) {
            queryBuilder.append(" ORDER BY ")
            // Rows whose name equals the raw, un-normalized search text, ignoring case, rank 1 and
            // sort before all others. Only null skips this clause, so an empty string still adds
            // it.
            queryBuilder.append(
                if (searchText == null) {
                    ""
                } else {
                    // Double quotes in the search text are doubled so the quoted value stays intact
                    "(CASE WHEN UPPER(${ActivityDefinitionTable.NAME}) = " +
                            "UPPER(\"${searchText.replace("\"", "\"\"")}\")" +
                            " THEN 1 ELSE 2 END), "
                }
            )
            // The ranks are 1 for "<prefix>_all", then shoulders_deltoidsmiddle, then the exact
            // group; DESC puts the exact group first. The first matching WHEN wins, so a row
            // listing both shoulders_all and shoulders_front ranks 1. Rows matching none get NULL,
            // which SQLite sorts last in DESC.
            queryBuilder.append(
                if (muscleGroup.isNullOrEmpty()) {
                    ""
                } else {
                    val muscleGroupToFilter = muscleGroup!!
                    val muscleGroups = ArrayList<String>()
                    if (muscleGroupToFilter.contains("_")) {
                        muscleGroups.add(muscleGroupToFilter.substring(0, muscleGroupToFilter.indexOf("_") + 1) + "all")
                    }
                    if (muscleGroupToFilter.contains("shoulders_")) {
                        muscleGroups.add("shoulders_deltoidsmiddle")
                    }
                    muscleGroups.add(muscleGroupToFilter)
                    val filterByString = StringBuilder(" CASE")
                    for ((index, muscleGroup) in muscleGroups.withIndex()) {
                        filterByString.append(" WHEN")
                                .append(" def.")
                                .append(ActivityDefinitionTable.MUSCLE_GROUPS + " LIKE '%" + escapeLiteral(muscleGroup) + "%'")
                        filterByString.append(" THEN " + (index + 1))
                    }
                    filterByString.append(" END DESC, ").toString()
                }
            )
            // last_used exists only when the select list added it, and both places check
            // includeLastUsed under the same result types.
            if (includeLastUsed) {
                queryBuilder.append(" last_used DESC, ")
            }
            // Priority and then sort name break the remaining ties, which keeps paging stable.
            queryBuilder.append(" def." + ActivityDefinitionTable.PRIORITY + " DESC, ")
            queryBuilder.append(" def." + ActivityDefinitionTable.SORT_NAME + " ASC ")

            if (pageNumber != null && pageSize != null) {
                // Example: pageNumber 3 and pageSize 20 give LIMIT 20 OFFSET 40; pageNumber 0 or
                // below is treated as page 1.
                val pageIndex = max(0, pageNumber!! -1)
                val offset = pageSize!! * pageIndex
                queryBuilder.append(" LIMIT " + pageSize)
                queryBuilder.append(" OFFSET " + offset)
            }
        }

        return queryBuilder.toString()
    }

    /**
     * Makes a value fit inside a single-quoted SQL literal by doubling each single quote, so
     * "it's" becomes "it''s".
     */
    private fun escapeLiteral(value: String): String {
        return value.replace("'", "''")
    }

    /**
     * Returns the full SQL, so each call re-runs buildQuery and re-reads the stored club ids.
     */
    override fun toString(): String {
        return buildQuery()
    }
}
