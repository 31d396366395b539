/*
 * Converts dp to pixels with the context's display metrics; for example, 8dp at density 2.0 gives
 * 16px.
 */
package velrato.android.common.domain.conversion

import android.content.Context
import android.util.TypedValue

class DimensionConverter(private val context: Context) {

    fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
    }
}
