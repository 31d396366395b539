package velrato.android.common.presentation.image.loader

/** The stored size of an image: the folder of the image server that holds it in that size. */
enum class ImageQualityPath(val path: String) {
    ACTIVITY_STREAM_THUMB_64_64("thumb_64_64"),
    NOTIFICATION_THUMB_140_140("thumb_140_140"),
    GROUP_CARD_485_485("thumb_485_485"),
    CHALLENGE_THUMB_600_600("thumb_600_600"),
    ACTIVITY_EQUIPMENT_600_600("thumb_600_600")
}
