package velrato.android.common.presentation.widget.nocontent

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The empty state of a list: holds what its layout puts in it (an image, a message). */
class NoContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
