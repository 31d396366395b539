package velrato.android.common.presentation.widget.contentwidget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import velrato.android.common.presentation.widget.card.base.BaseCardView

/** A card whose content can be switched off: the content shows only while isContentEnabled(). */
open class ContentBaseWidget(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs) {

    /** Shows or hides the content by isContentEnabled(). */
    fun setUpContent() {
        contentView?.visibility = if (isContentEnabled()) View.VISIBLE else View.GONE
    }

    fun setActionButton(textResId: Int, listener: () -> Unit) {
        setActionButton(resources.getString(textResId), listener)
    }

    open fun isContentEnabled(): Boolean = true
}
