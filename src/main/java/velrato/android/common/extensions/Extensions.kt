package velrato.android.common.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.suspendCancellableCoroutine
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import velrato.android.common.VelratoAppBase
import velrato.android.common.presentation.color.ColorConverter
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.fadeIn(durationMillis: Long) {
    // Cancelling first stops a running fadeOut, whose end action would otherwise set GONE after
    // this fade-in has started.
    animate().cancel()
    alpha = 0f
    visibility = View.VISIBLE
    // The animator is shared by the view, so a listener left by an earlier animation is cleared
    // here.
    animate().alpha(1f).setDuration(durationMillis).setListener(null)
}

fun View.fadeOut(durationMillis: Long) {
    animate().cancel()
    animate().alpha(0f).setDuration(durationMillis).withEndAction {
        visibility = View.GONE
        // Restored after hiding so a later visible() shows the view fully opaque, not at the alpha
        // of 0 the fade ended on.
        alpha = 1f
    }
}

fun View.onClick(action: () -> Unit) {
    setOnClickListener { action() }
}

/** A ripple in a strong (40% black) colour, seen on light and on coloured backgrounds. */
fun View.highContrastRipple() {
    // 102 of 255 is 40% alpha. The white mask only bounds the ripple to the view; with null
    // content no background is drawn under it.
    background = RippleDrawable(
        ColorStateList.valueOf(ColorConverter.withAlpha(Color.BLACK, 102)),
        null,
        ColorDrawable(Color.WHITE)
    )
}

/** The text raised and reduced, as a unit after a number. */
fun String.asSuperscript(): Spanned {
    val spannable = SpannableString(this)
    spannable.setSpan(SuperscriptSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    // 0.6f draws the text at 60% of the surrounding size.
    spannable.setSpan(RelativeSizeSpan(0.6f), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
}

/** Sets text that may carry simple HTML markup. */
fun TextView.applyText(text: String) {
    // Compact mode separates block elements with one line break instead of two.
    this.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
}

/** Typeface style: 0 normal, 1 bold, 2 italic, 3 bold italic. */
fun TextView.setTextStyle(style: Int) {
    // Typeface.create keeps the current family and changes only the style.
    setTypeface(Typeface.create(typeface, style))
}

fun Drawable.setTintColor(color: Int) {
    DrawableCompat.setTint(this, color)
}

/** The colour of toolbar icons in the current theme (colorControlNormal). */
fun Context.getBackArrowColor(): Int {
    val value = TypedValue()
    theme.resolveAttribute(android.R.attr.colorControlNormal, value, true)
    // A colour given as a resource reference has to be looked up by id; a literal colour is
    // already in data.
    return if (value.resourceId != 0) getColor(value.resourceId) else value.data
}

fun FloatingActionButton.brandAwareFab() {
    // The application must be VelratoAppBase, or the cast throws ClassCastException.
    backgroundTintList = ColorStateList.valueOf((context.applicationContext as VelratoAppBase).component.accentColor.getColor())
}

/** Gives the toolbar the club's primary colour. */
fun Toolbar.showBrandColor() {
    setBackgroundColor((context.applicationContext as VelratoAppBase).component.primaryColor.getColor())
}

/** Makes title and icons white, for a toolbar on the club's colour. */
fun Toolbar.changeTheme() {
    setTitleTextColor(Color.WHITE)
    setSubtitleTextColor(Color.WHITE)
    // mutate gives this toolbar its own drawable state, so the white tint does not reach other
    // users of the same icon resource.
    navigationIcon?.mutate()?.setTint(Color.WHITE)
    overflowIcon?.mutate()?.setTint(Color.WHITE)
}

/** Gives the toolbar above this scrolling view the club's primary colour and lifts it while the view is scrolled. */
fun View.toBrandColor(toolbar: Toolbar) {
    toolbar.showBrandColor()
    attachToolbar(toolbar)
}

fun Toolbar.disableElevation() {
    elevation = 0f
}

/** Lifts the toolbar while this view is scrolled away from its top. */
fun View.attachToolbar(toolbar: Toolbar) {
    // A view holds one scroll listener, so this replaces any set before.
    setOnScrollChangeListener { view, _, _, _, _ ->
        val offset = if (view is androidx.recyclerview.widget.RecyclerView) {
            // A RecyclerView scrolls its items without changing scrollY, so its offset has to be
            // computed from the content.
            view.computeVerticalScrollOffset()
        } else {
            view.scrollY
        }
        UIExtensionsUtils.applyScrollElevation(context, toolbar, offset)
    }
}

/** Scrolls without the overscroll glow. */
fun View.configureScrolling() {
    overScrollMode = View.OVER_SCROLL_NEVER
}

/** Touching this view brings up the soft keyboard for the focused field of the window. */
@SuppressLint("ClickableViewAccessibility")
fun View.showKeyboardOnTouch() {
    setOnTouchListener { view, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            val focused = view.rootView.findFocus()
            if (focused != null) {
                val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(focused, InputMethodManager.SHOW_IMPLICIT)
            }
        }
        // Returning false leaves the touch to the view's own handling, so clicks and focus still
        // work.
        false
    }
}

fun View.addStatusBarPadding() {
    // Captured once, so each inset pass adds the bar height to the layout's padding instead of
    // stacking on the previous result.
    val initialTop = paddingTop
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        view.setPadding(view.paddingLeft, initialTop + top, view.paddingRight, view.paddingBottom)
        // Returned unconsumed, so child views still receive the insets.
        insets
    }
    // Asks for a new inset pass, because insets dispatched before the listener was set are not
    // delivered to it.
    ViewCompat.requestApplyInsets(this)
}

fun View.addNavigationBarMargin() {
    // Without margin layout params there is no margin to adjust and no listener is set.
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    val initialBottom = params.bottomMargin
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.bottomMargin = initialBottom + bottom
            // Assigning layoutParams again requests a layout, so the new margin takes effect.
            view.layoutParams = it
        }
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

/** Keeps this view's content clear of the navigation bar. */
fun View.applySystemInsets() {
    val initialBottom = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, initialBottom + bottom)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

/** Subscribes on the io scheduler and delivers on the main thread. */
fun <T> Single<T>.applySchedulers(): Single<T> {
    // subscribeOn picks where the work runs; observeOn moves both the value and the error to the
    // main thread.
    return subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

/** Waits for the Single's value without blocking; cancelling the coroutine unsubscribes. */
suspend fun <T> Single<T>.await(): T = suspendCancellableCoroutine { continuation ->
    val subscription = subscribe(
        { value -> continuation.resume(value) },
        { error -> continuation.resumeWithException(error) }
    )
    // Unsubscribing stops the upstream work once the coroutine is cancelled.
    continuation.invokeOnCancellation { subscription.unsubscribe() }
}
