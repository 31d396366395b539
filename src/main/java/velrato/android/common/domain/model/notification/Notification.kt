package velrato.android.common.domain.model.notification

/** One entry of the signed-in user's notification center. */
data class Notification(
    val id: Long,
    val title: String,
    val message: String,
    val timestamp: Long,
)
