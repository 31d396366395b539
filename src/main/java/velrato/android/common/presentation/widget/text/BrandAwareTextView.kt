package velrato.android.common.presentation.widget.text

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class BrandAwareTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs)
