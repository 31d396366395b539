package velrato.android.common.presentation.widget.image

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/** An image view of the club's branded screens. */
class BrandAwareImageView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs)
