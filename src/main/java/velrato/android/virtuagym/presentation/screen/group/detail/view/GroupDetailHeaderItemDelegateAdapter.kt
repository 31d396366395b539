package velrato.android.virtuagym.presentation.screen.group.detail.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The group detail's header row; its title is set through UiActionRunnable case 5. */
class GroupDetailHeaderItemDelegateAdapter {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Stays empty until set; updateTitle then shows an empty title.
         */
        var name: CharSequence = ""

        companion object {
            @JvmStatic
            fun updateTitle(title: TextView, holder: ViewHolder) {
                title.text = holder.name
            }
        }
    }
}
