package velrato.android.virtuagym.presentation.widget.card.coach.tabtip

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A coach tip shown as a card (area 12); here only the view the device rows hold. */
class TipCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
