/*
 * Sets up the video workout overview screen. onCreate injects the presenter, inflates the binding,
 * makes its toolbar the action bar, puts a MultiTypeCallback (case 0) on the content as its scroll
 * listener, and only then hands itself to the presenter as its view.
 */
package velrato.android.features.vod.presentation.screen.overview.view

import android.os.Bundle
import velrato.android.common.VelratoAppBase
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.features.vod.presentation.screen.overview.presenter.VideoWorkoutOverviewPresenter
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.virtuagym.client.android.databinding.ActivityVideoWorkoutOverviewBinding
import androidx.camera.camera2.internal.compat.workaround.MultiTypeCallback

/** The video workout overview: a toolbar and a filter bar over the scrolling content; both bars are lifted while the content is scrolled. */
class VideoWorkoutOverviewActivity : BaseActivity(), VideoWorkoutOverviewPresenter.View {

    /**
     * Filled by the inject call in onCreate; any read before that throws.
     */
    lateinit var presenter: VideoWorkoutOverviewPresenter

    lateinit var binding: ActivityVideoWorkoutOverviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as VelratoAppBase).component.inject(this)
        // The binding must exist before setContentView, setSupportActionBar and the listener setup
        // read its views.
        binding = ActivityVideoWorkoutOverviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        binding.content.setOnScrollChangeListener(MultiTypeCallback(this, 0))
        setTitle(R.string.video_workout_overview_title)
        // Comes last, so the presenter is given a view whose layout is already in place.
        presenter.onCreate(this)
    }

    override fun onContentScrolled() {
    }
}
