package velrato.android.common.presentation.widget.text

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/** A text view of the club's branded screens. */
class BrandAwareTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs)
