package velrato.android.virtuagym.presentation.screen.club.detail.view.services

import ui.dispatch.UiActionRunnable
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import velrato.android.virtuagym.pro.kaisacoaching.R

/** The club detail's card of the services the club offers, one line each; hidden when it offers none. */
class ClubServicesCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val title = TextView(context).apply { setText(R.string.club_services_title) }
    val services = TextView(context)

    init {
        orientation = VERTICAL
        addView(title)
        addView(services)
    }

    /** The item is bound once set. */
    var item: ClubServicesItem? = null
        set(value) {
            field = value
            // The bind is posted rather than run here, so it happens later, on the view's UI
            // thread.
            post(UiActionRunnable(0, this, value))
        }

    companion object {
        @JvmStatic
        fun bindItem(card: ClubServicesCard, item: ClubServicesItem) {
            // One service per line, e.g. ["Sauna", "Pool"] gives two lines.
            card.services.text = item.services.joinToString("\n")
            // An empty list hides the whole card, title included.
            card.visibility = if (item.services.isEmpty()) View.GONE else View.VISIBLE
        }
    }
}
