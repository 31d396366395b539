/*
 * Shows the me tab header as a frame holding one ImageView, which the presenter fills through
 * setImage; the click is wired to ActionClickListener.
 */
package velrato.android.virtuagym.presentation.screen.home.me.view.profile.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import velrato.android.ui.activity.presentation.screen.activity.editor.view.ActionClickListener
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.home.me.view.profile.presenter.HomeMeHeaderPresenter

/** The me tab's header: the profile image (MultiTypeCallback case 19); a click (ActionClickListener else, id 29) opens the profile picker. */
class HomeMeHeaderView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs),
    HomeMeHeaderPresenter.View {

    lateinit var presenter: HomeMeHeaderPresenter

    private val imageView = ImageView(context)

    /**
     * Order matters here. Injection must set presenter before loadImage, or the lateinit throws.
     * The image view is added first, so setImage has a target.
     */
    init {
        addView(imageView)
        Injector.viewComponent(this).injectHomeMeHeaderView(this)
        presenter.loadImage(this)
        setOnClickListener(ActionClickListener(this, 29))
    }

    override fun setImage(image: Bitmap) {
        imageView.setImageBitmap(image)
    }
}
