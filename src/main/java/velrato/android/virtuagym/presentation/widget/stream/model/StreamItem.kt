package velrato.android.virtuagym.presentation.widget.stream.model

import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.common.presentation.adapter.ListItem
import java.io.Serializable

/** One item of the social stream: a social update, or a message shown as one. */
data class StreamItem(
    val type: Type,
    val socialUpdate: SocialUpdate,
) : ListItem, Serializable {

    enum class Type {
        SOCIAL_UPDATE,
        MESSAGE
    }

    /**
     * Both types return this same view type, so one delegate adapter draws every stream item.
     */
    override fun getViewType(): Int = VIEW_TYPE

    companion object {
        const val VIEW_TYPE = 100
    }
}
