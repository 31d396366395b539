package velrato.android.virtuagym.presentation.screen.home.me.view.devices

/** The me tab's devices row; its click (ActionClickListener case 28) goes straight to [view]. */
class DevicesConnectionsPresenter(val view: View) {

    /**
     * Implemented by the widget itself, which opens the connection settings.
     */
    interface View {
        fun openDeviceList()
    }
}
