package velrato.android.common.presentation.widget.image

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/** An image view for round avatars. */
class RoundedImageView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs)
