package velrato.android.common.presentation.adapter

/** One row of a delegate list; its view type picks the ViewTypeDelegateAdapter that shows it. */
interface ListItem {
    /**
     * Rows returning the same value are created and bound by the same delegate adapter.
     */
    fun getViewType(): Int
}
