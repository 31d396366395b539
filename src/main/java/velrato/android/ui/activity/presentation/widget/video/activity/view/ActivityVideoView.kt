/*
 * Wraps a platform VideoView in a FrameLayout and implements the presenter's View, so the
 * presenter's play and pause reach videoView.start and videoView.pause. A tap on the frame goes to
 * ActionClickListener case 7 with this view, and the source comes from setVideoUrl.
 */
package velrato.android.ui.activity.presentation.widget.video.activity.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.VideoView
import velrato.android.ui.activity.presentation.widget.video.activity.presenter.ActivityVideoPresenter
import velrato.android.ui.activity.presentation.screen.activity.editor.view.ActionClickListener

/** An activity's video; a tap on the frame plays or pauses it (ActionClickListener case 7). */
class ActivityVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), ActivityVideoPresenter.View {

    val presenter = ActivityVideoPresenter(this)

    /**
     * The VideoView is added as the frame's only child as soon as it is created.
     */
    val videoView = VideoView(context).also { addView(it) }

    init {
        setOnClickListener(ActionClickListener(this, 7))
    }

    /**
     * The string is parsed with Uri.parse, and the result is handed to the VideoView as its
     * source.
     */
    fun setVideoUrl(url: String) {
        videoView.setVideoURI(Uri.parse(url))
    }

    override fun startVideo() = videoView.start()

    override fun pauseVideo() = videoView.pause()
}
