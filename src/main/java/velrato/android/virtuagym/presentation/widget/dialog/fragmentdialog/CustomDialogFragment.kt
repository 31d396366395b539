/*
 * Shows any content view as a dialog inside one base layout: a title, a content slot, negative,
 * neutral and positive buttons (each made visible by its own setter), a close button and an
 * outside touch field. Callers set a Listener, fill in the title, content and buttons, and then
 * call show() to scale the panel in. hide() scales the panel down, fades out the outside field and
 * calls dialogClosed() once the animation ends. A button tap notifies the Listener before it runs
 * that button's extra action.
 */
package velrato.android.virtuagym.presentation.widget.dialog.fragmentdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import velrato.android.common.extensions.fadeIn
import velrato.android.common.extensions.fadeOut
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.visible
import velrato.android.virtuagym.data.injection.Injector
import velrato.virtuagym.client.android.databinding.FragmentDialogBaseBinding
import kotlin.LazyThreadSafetyMode
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.ViewClickDispatcher

/**
 * The main purpose of this custom dialog is to make it possible to show anything (more or less) as a dialog instead of
 * having to reinvent the wheel (read: make a custom dialog layout) every single time.
 */
abstract class CustomDialogFragment : Fragment() {

    companion object {

        private const val SHOW_ANIMATION_DURATION_MILLIS = 400L
        /**
         * The hide value sets the length of both the outside fade and the scale-down, so the two
         * finish together.
         */
        private const val HIDE_ANIMATION_DURATION_MILLIS = 150L

        /** A click on an action button: runs the button's action. */
        fun onActionButtonClicked(action: () -> Unit, view: View?) {
            action()
        }

        /** A click on the close button: hides the dialog. */
        fun onCloseButtonClicked(dialog: CustomDialogFragment, view: View?) {
            dialog.hide()
        }
    }

    /**
     * Must be set through setListener before any button tap or before hide() finishes. Reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: Listener
    /**
     * Inflated once, on first access, and reused by every member. NONE skips synchronisation, so
     * this must be touched only from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentDialogBaseBinding.inflate(layoutInflater)
    }

    val dialogView: ConstraintLayout
        get() = binding.customDialog

    interface Listener {
        fun onNegativeClicked()
        fun onNeutralClicked()
        fun onPositiveClicked()
        fun dialogClosed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection runs once the view exists. The outside field then gets its default hide-on-tap
        // handler, which setOutsideFieldListener can replace.
        inject()
        initOutsideField()
        binding.closeButton.setOnClickListener(ViewClickDispatcher(this, 25))
    }

    private fun inject() {
        Injector.fragmentComponent(this).inject()
    }

    /** Set custom view */
    fun setContentView(contentView: View) {
        binding.customDialog.addView(contentView)
        // The cast depends on addView running first, because ConstraintLayout gives the child
        // params of its own type.
        val lp = contentView.layoutParams as ConstraintLayout.LayoutParams
        // Places the content between the title above and the neutral button below. Assigning lp
        // back applies these constraints.
        lp.apply {
            topToBottom = binding.title.id
            bottomToTop = binding.neutralButton.id
        }
        contentView.layoutParams = lp
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun getListener(): Listener {
        return listener
    }

    fun setNegativeButton(
        buttonText: String,
        extraAction: () -> Unit
    ) {
        binding.negativeButton.visible()
        binding.negativeButton.text = buttonText
        binding.negativeButton.setOnClickListener {
            // The Listener hears about the tap before extraAction runs. Both run on every tap.
            listener.onNegativeClicked()
            extraAction.invoke()
        }
    }

    fun setNeutralButton(
        buttonText: String,
        extraAction: () -> Unit
    ) {
        binding.neutralButton.visible()
        binding.neutralButton.text = buttonText
        binding.neutralButton.setOnClickListener {
            listener.onNeutralClicked()
            extraAction.invoke()
        }
    }

    fun setOutsideFieldListener(action: () -> Unit) {
        // Replaces the default handler from initOutsideField, so an outside tap no longer hides
        // the dialog unless the action does so.
        binding.outsideTouchField.setOnClickListener(ViewClickDispatcher(action, 24))
    }

    fun setPositiveButton(
        buttonText: String,
        extraAction: () -> Unit
    ) {
        binding.positiveButton.visible()
        binding.positiveButton.text = buttonText
        binding.positiveButton.setOnClickListener {
            listener.onPositiveClicked()
            extraAction.invoke()
        }
    }

    fun setTitle(@StringRes textId: Int) {
        binding.title.setText(textId)
    }

    fun setTitle(titleText: String) {
        binding.title.text = titleText
    }

    fun show() {
        binding.outsideTouchField.fadeIn(200L)
        // Scales from 0 to 1 around the panel's centre. With tension 1.2, the panel briefly grows
        // past full size before it settles, and fillAfter then holds it at 1.
        val showAnimation = ScaleAnimation(
            0f,
            1f,
            0f,
            1f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        showAnimation.apply {
            interpolator = OvershootInterpolator(1.2f)
            duration = SHOW_ANIMATION_DURATION_MILLIS
            fillAfter = true
        }
        binding.customDialog.animation = showAnimation
        showAnimation.start()
    }

    fun hide() {
        // Cancels any running show animation so that the scale-down starts from full size.
        binding.customDialog.clearAnimation()
        binding.outsideTouchField.fadeOut(HIDE_ANIMATION_DURATION_MILLIS)
        // Shrinks the panel only to 75 percent, over 150 ms.
        val hideAnimation = ScaleAnimation(
            1f,
            0.75f,
            1f,
            0.75f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        hideAnimation.apply {
            duration = HIDE_ANIMATION_DURATION_MILLIS
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    // Drops the held 0.75 scale, removes the outside field from layout and then
                    // tells the Listener that the dialog has closed.
                    binding.customDialog.clearAnimation()
                    binding.outsideTouchField.gone()
                    listener.dialogClosed()
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
        binding.customDialog.animation = hideAnimation
        hideAnimation.start()
    }

    private fun initOutsideField() {
        // By default, tapping outside the panel hides the dialog.
        binding.outsideTouchField.setOnClickListener { hide() }
    }
}
