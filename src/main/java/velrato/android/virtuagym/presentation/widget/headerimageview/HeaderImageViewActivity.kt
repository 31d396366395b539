/*
 * Builds its layout in code: a FrameLayout stacking a list and a nested scroll view, both full
 * size, under a header image, keeps them in binding for subclasses, and posts a UiActionRunnable
 * to run after layout.
 */
package velrato.android.virtuagym.presentation.widget.headerimageview

import velrato.android.virtuagym.presentation.screen.club.finder.view.UiActionRunnable
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity

/** A screen with a header image over its content: a list, or a scroll view for other content. */
open class HeaderImageViewActivity : FitnessBaseActivity() {

    class Binding(
        val root: FrameLayout,
        val header: ImageView,
        val list: RecyclerView,
        val scrollView: NestedScrollView
    )

    lateinit var binding: Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        // clipToPadding false lets content scroll through any padding the list or scroll view is
        // given.
        val list = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@HeaderImageViewActivity)
            clipToPadding = false
        }
        val scrollView = NestedScrollView(this).apply { clipToPadding = false }
        val header = ImageView(this).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            // With WRAP_CONTENT height, adjustViewBounds sizes the header to the image's aspect
            // ratio while CENTER_CROP fills the width.
            adjustViewBounds = true
        }
        root.addView(list, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        root.addView(scrollView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Added last, the header is drawn above the list and scroll view in the FrameLayout.
        root.addView(header, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        binding = Binding(root, header, list, scrollView)
        setContentView(root)
        // Posting defers the action until the root is attached and laid out, when view sizes are
        // known.
        header.post(UiActionRunnable(this, 11))
    }
}
