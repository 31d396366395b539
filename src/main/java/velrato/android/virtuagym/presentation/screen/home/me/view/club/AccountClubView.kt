package velrato.android.virtuagym.presentation.screen.home.me.view.club

import velrato.android.ui.activity.presentation.screen.activity.editor.view.ActionClickListener
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import velrato.android.virtuagym.data.injection.Injector

/** The me tab's club row; a click (ActionClickListener case 27) opens the coach club switcher. */
class AccountClubView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    lateinit var presenter: AccountClubPresenter

    init {
        // Injection precedes the click listener, so presenter is set before any click can reach
        // it.
        Injector.viewComponent(this).injectAccountClubView(this)
        setOnClickListener(ActionClickListener(this, 27))
    }
}
