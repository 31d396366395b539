/*
 * Holds one notification: its id, title, message text and timestamp.
 */
package velrato.android.common.domain.model.notification

data class Notification(
    val id: Long,
    val title: String,
    val message: String,
    val timestamp: Long,
)
