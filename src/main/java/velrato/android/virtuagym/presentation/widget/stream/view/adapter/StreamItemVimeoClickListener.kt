/*
 * Click listener that opens a Vimeo video by passing the url from the stored metadata to the view
 * holder's navigator when the view is tapped.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.adapter

import android.view.View
import velrato.android.common.domain.vimeothumbnail.VimeoMetaDetailRequester

class StreamItemVimeoClickListener(
    val holder: StreamItemDefaultDelegateAdapter.StreamItemDefaultViewHolder,
    val vimeoMetaData: VimeoMetaDetailRequester.VimeoMetaData
) : View.OnClickListener {

    override fun onClick(view: View) {
        holder.navigator.openVimeoVideo(vimeoMetaData.url)
    }
}
