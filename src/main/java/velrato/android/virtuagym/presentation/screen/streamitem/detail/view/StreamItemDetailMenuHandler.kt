/*
 * Handles comment popup-menu clicks and pull-to-refresh on the stream item detail screen, with the
 * untyped owner deciding the role: menu clicks need the comment view holder, refresh needs the
 * activity.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.view

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import velrato.android.virtuagym.domain.reporting.ReportPresenter
import velrato.android.virtuagym.pro.kaisacoaching.R

class StreamItemDetailMenuHandler(val owner: Any) : PopupMenu.OnMenuItemClickListener, SwipeRefreshLayout.OnRefreshListener {
  override fun onMenuItemClick(item: MenuItem): Boolean {
    // Any other owner type throws ClassCastException here.
    owner as StreamItemDetailCommentItemDelegateAdapter.StreamItemDetailCommentItemViewHolder
    when (item.itemId) {
      // Block and unblock rebind the same item so the row is redrawn after the listener call.
      R.id.menu_unblock_user -> {
        owner.adapter.listener.onUnblockUser(owner.item)
        owner.bindItem(owner.item)
      }
      R.id.menu_block_user -> {
        owner.adapter.listener.onBlockUser(owner.item)
        owner.bindItem(owner.item)
      }
      R.id.menu_report -> owner.reportPresenter.report(ReportPresenter.Type.COMMENT, owner.item.id)
      R.id.menu_reply -> owner.adapter.listener.onReplyClicked(owner.item)
      R.id.menu_delete -> owner.adapter.listener.onDeleteClicked(owner.item)
    }
    // True is returned even for unmatched ids.
    return true
  }

  override fun onRefresh() {
    (owner as StreamItemDetailActivity).presenter.reloadContent()
  }
}
