/*
 * Lists the signed-in user's notifications. onCreate injects the presenter, binds the layout,
 * wires the list and pull-to-refresh, then starts the first load. The presenter answers through
 * the NotificationCenterView methods, which fill the adapter or toggle the empty state, and both
 * result paths clear the refresh spinner. onDestroy cancels any load still running.
 */
package velrato.android.virtuagym.presentation.screen.notificationcenter.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.model.notification.Notification
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity
import velrato.android.virtuagym.presentation.screen.notificationcenter.presenter.NotificationCenterPresenter
import velrato.virtuagym.client.android.databinding.ActivityNotificationCenterBinding
import velrato.android.ui.activity.presentation.screen.training.gpstracking.view.ListenerDispatcher

/** The signed-in user's notifications; pull to refresh loads them again (ListenerDispatcher's refresh case). */
class NotificationCenterActivity : FitnessBaseActivity(), NotificationCenterView {

    lateinit var presenter: NotificationCenterPresenter

    lateinit var binding: ActivityNotificationCenterBinding

    private val adapter = NotificationCenterAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as VelratoAppBase).component.inject(this)
        binding = ActivityNotificationCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.notificationList.layoutManager = LinearLayoutManager(this)
        binding.notificationList.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener(ListenerDispatcher(this, 12))
        // Started last, so the binding and adapter exist when results arrive.
        presenter.loadNotifications()
    }

    override fun onDestroy() {
        // Cancels the pending load so no result arrives after the activity is gone.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun showNotifications(notifications: List<Notification>) {
        binding.swipeRefresh.isRefreshing = false
        adapter.setItems(notifications)
    }

    override fun setEmptyStateVisible(visible: Boolean) {
        // GONE also frees the layout space the empty state takes.
        binding.emptyState.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showNetworkError() {
        binding.swipeRefresh.isRefreshing = false
        super.showNetworkError()
    }
}
