package velrato.android.common.extensions

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.unit.Dp
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.math.roundToInt

/** View helpers in static form (UIExtensionsUtils.applyScrollElevation(context, view, scrollY), ...). */
object UIExtensionsUtils {

    private const val SCROLL_ELEVATION_DP = 4f

    /** The view is lifted (4dp) while the content under it is scrolled, and flat at the top. */
    @JvmStatic
    fun applyScrollElevation(context: Context, view: View, scrollY: Int) {
        // Any positive offset lifts the view; zero and negative offsets leave it flat.
        view.elevation = if (scrollY > 0) {
            // 4dp at density 2.75 gives 11px.
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SCROLL_ELEVATION_DP, context.resources.displayMetrics)
        } else {
            0f
        }
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // When the platform has no such resource the height is 0 rather than an error.
        return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
    }

    @JvmStatic
    fun dpToPx(context: Context, dp: Dp): Int {
        // Rounded to the nearest pixel; 16dp at density 2.625 gives 42px.
        return (dp.value * context.resources.displayMetrics.density).roundToInt()
    }

    /** Pins the button to the bottom of the bottom sheet dialog, above the sheet's content. */
    @JvmStatic
    fun attachButton(dialog: BottomSheetDialog, button: View) {
        // Nothing is attached when the sheet's container is not found. A view can have only one
        // parent, so the button is detached from any earlier one before being added.
        val container = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.container) ?: return
        (button.parent as? ViewGroup)?.removeView(button)
        container.addView(
            button,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
        )
    }
}
