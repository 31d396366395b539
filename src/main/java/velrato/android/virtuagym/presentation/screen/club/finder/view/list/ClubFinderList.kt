/*
 * Hosts the club finder's club list as a RecyclerView that fills the frame. bind creates the
 * adapter for the activity and subscribes MultiTypeCallback case 12 to the activity's
 * clubDataUpdates. Because that subject does not replay, bind must run before the first search
 * result is emitted.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.list

import androidx.camera.camera2.internal.compat.workaround.MultiTypeCallback
import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.android.virtuagym.presentation.screen.club.finder.view.ClubFinderActivity

class ClubFinderList @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val recyclerView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }

    /**
     * Null until bind runs.
     */
    var adapter: ClubFinderListAdapter? = null

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun bind(activity: ClubFinderActivity) {
        adapter = ClubFinderListAdapter(activity).also { recyclerView.adapter = it }
        // The returned subscription is not kept, so it lasts as long as the subject keeps
        // emitting.
        activity.clubDataUpdates.subscribe(MultiTypeCallback(this, 12))
    }

    /** Slides the panel back to its place from wherever it was moved. */
    val toTopAnimator: Animator
        get() = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 0f)
}
