/*
 * Names the activity library's columns and holds its CREATE statement.
 * ActivityDefinitionRepository writes every column on save and reads a subset back.
 */
package velrato.android.activity_core.domain.db.activitydefinition

/** The local activity library: one row per activity definition of the activity API, keyed by its server id. */
object ActivityDefinitionTable {
    const val TABLE = "activity_definition"

    /**
     * The server's id, used as a plain primary key without AUTOINCREMENT; this is what lets save
     * replace a definition on conflict.
     */
    const val ID = "id"
    const val NAME = "name"
    /**
     * Read back as ActivityDefinition.name; save fills it with NAME when the API gives no display
     * name.
     */
    const val DISPLAY_NAME = "display_name"
    /**
     * NAME lowercased at save.
     */
    const val SORT_NAME = "sort_name"
    const val DESCRIPTION = "description"
    const val TAGS = "tags"
    const val THUMBNAIL = "thumbnail"
    const val IMAGE = "image"
    const val VIDEO = "video"
    const val VIDEO_THUMBNAIL = "video_thumbnail"
    const val DURATION = "duration"
    /**
     * Comma-separated equipment keys, or NULL when empty; findEquipment splits them.
     */
    const val EQUIPMENT = "equipment"
    const val MUSCLE_GROUPS = "muscle_groups"
    const val DIFFICULTY = "difficulty"
    const val CATEGORY = "category"
    const val TYPE = "type"
    const val CLUB_ID = "club_id"
    const val IS_CUSTOM = "is_custom"
    const val IS_PRIVATE = "is_private"
    /**
     * Computed locally from the definition's owner and the current user, not sent by the API.
     */
    const val IS_OWN = "is_own"
    const val IS_HIDDEN = "is_hidden"
    const val IS_VIDEO_WORKOUT = "is_video_workout"
    const val GPS_TRACKABLE = "gps_trackable"
    const val PRIORITY = "priority"
    /**
     * The only flag column that defaults to 1.
     */
    const val ENABLED = "enabled"
    const val ARCHIVED = "archived"
    const val DELETED = "deleted"
    /**
     * Its MAX is the point that sync asks the API to continue from.
     */
    const val TIMESTAMP_EDIT = "timestamp_edit"

    /**
     * IF NOT EXISTS leaves an existing table as it is, so column changes here do not reach
     * existing databases.
     */
    const val CREATE = "CREATE TABLE IF NOT EXISTS $TABLE (" +
        "$ID INTEGER PRIMARY KEY, " +
        "$NAME TEXT, " +
        "$DISPLAY_NAME TEXT, " +
        "$SORT_NAME TEXT, " +
        "$DESCRIPTION TEXT, " +
        "$TAGS TEXT, " +
        "$THUMBNAIL TEXT, " +
        "$IMAGE TEXT, " +
        "$VIDEO TEXT, " +
        "$VIDEO_THUMBNAIL TEXT, " +
        "$DURATION INTEGER, " +
        "$EQUIPMENT TEXT, " +
        "$MUSCLE_GROUPS TEXT, " +
        "$DIFFICULTY INTEGER, " +
        "$CATEGORY TEXT, " +
        "$TYPE TEXT, " +
        "$CLUB_ID INTEGER, " +
        "$IS_CUSTOM INTEGER NOT NULL DEFAULT 0, " +
        "$IS_PRIVATE INTEGER NOT NULL DEFAULT 0, " +
        "$IS_OWN INTEGER NOT NULL DEFAULT 0, " +
        "$IS_HIDDEN INTEGER NOT NULL DEFAULT 0, " +
        "$IS_VIDEO_WORKOUT INTEGER NOT NULL DEFAULT 0, " +
        "$GPS_TRACKABLE INTEGER NOT NULL DEFAULT 0, " +
        "$PRIORITY INTEGER NOT NULL DEFAULT 0, " +
        "$ENABLED INTEGER NOT NULL DEFAULT 1, " +
        "$ARCHIVED INTEGER NOT NULL DEFAULT 0, " +
        "$DELETED INTEGER NOT NULL DEFAULT 0, " +
        "$TIMESTAMP_EDIT INTEGER NOT NULL DEFAULT 0)"
}
