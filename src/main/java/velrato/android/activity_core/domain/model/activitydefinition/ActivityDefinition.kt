package velrato.android.activity_core.domain.model.activitydefinition

class ActivityDefinition(
    val id: Long,
    val name: String,
    val thumbnail: String?,
    val image: String?,
    val isCustom: Boolean,
    val tags: String?,
    val type: String?
) {
    /** The picture of the player's timeline: the thumbnail, else the image, else none (""). */
    val timelineImageUrl: Lazy<String> = lazy { thumbnail ?: image ?: "" }
}
