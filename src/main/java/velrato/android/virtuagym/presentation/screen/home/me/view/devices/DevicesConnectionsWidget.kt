/*
 * Shows the me tab's devices row as a frame that is also its presenter's view. A click goes
 * through ActionClickListener, and openDeviceList hands the context to
 * SettingsActivity.showConnections.
 */
package velrato.android.virtuagym.presentation.screen.home.me.view.devices

import velrato.android.ui.activity.presentation.screen.activity.editor.view.ActionClickListener
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import velrato.android.virtuagym.presentation.screen.settings.main.view.SettingsActivity

/** The me tab's devices row; a click (ActionClickListener case 28) opens the device list. */
class DevicesConnectionsWidget(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs),
    DevicesConnectionsPresenter.View {

    /**
     * Built during construction with this widget as its view, so the presenter exists before any
     * click.
     */
    val presenter = DevicesConnectionsPresenter(this)

    init {
        setOnClickListener(ActionClickListener(this, 28))
    }

    override fun openDeviceList() {
        SettingsActivity.showConnections(context)
    }
}
