/*
 * The calls the notification presenter makes on its screen: the list, the empty state and the
 * network error.
 */
package velrato.android.virtuagym.presentation.screen.notificationcenter.view

import velrato.android.common.domain.model.notification.Notification

interface NotificationCenterView {

    fun showNotifications(notifications: List<Notification>)

    fun setEmptyStateVisible(visible: Boolean)

    fun showNetworkError()
}
