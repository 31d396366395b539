package velrato.android.virtuagym.presentation.widget.stream.view.adapter

import android.content.Intent
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.ApiSettings
import velrato.android.features.vod.presentation.screen.overview.view.VideoWorkoutOverviewActivity
import velrato.stubs.backend.BackendServer
import velrato.stubs.backend.BackendStore

/** A Vimeo stream item tap: the details come from the stand-in backend, then the video opens. */
@RunWith(RobolectricTestRunner::class)
class StreamItemVimeoClickListenerTest {

    private lateinit var server: BackendServer
    private lateinit var app: VelratoAppBase

    @Before
    fun setUp() {
        val store = BackendStore()
        store.loadSeed(
            """{"users": [{"id": 7, "username": "ann", "password": "secret"}],
              "vimeo_videos": [{"id": 42, "url": "https://vimeo.com/42"}]}"""
        )
        server = BackendServer(store).start()
        app = ApplicationProvider.getApplicationContext()
        ApiSettings.setBaseUrl(app, server.baseUrl)
        ApiSettings.setCredentials("ann", "secret")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun tapOpensTheVideoFetchedFromTheBackend() {
        val activity = Robolectric.buildActivity(VideoWorkoutOverviewActivity::class.java).setup().get()
        val holder = StreamItemDefaultDelegateAdapter().onCreateViewHolder(FrameLayout(activity))
            as StreamItemDefaultDelegateAdapter.StreamItemDefaultViewHolder
        val details = app.component.vimeoMetaDetailRequester().getVimeoMetaData(42).toBlocking().value()

        StreamItemVimeoClickListener(holder, details).onClick(holder.itemView)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://vimeo.com/42", started.dataString)
    }
}
