/*
 * Opens the detail screen of one social update whose message holds a Vimeo link. The test then
 * checks that tapping the message starts a view intent for the URL that the local backend gives
 * for video 42. The backend is seeded inline with one user, the update and the video row, and
 * setUp signs in as that user.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.adapter

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.ApiSettings
import velrato.android.virtuagym.presentation.screen.streamitem.detail.view.StreamItemDetailActivity
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.stubs.backend.BackendServer
import velrato.stubs.backend.BackendStore
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StreamItemVimeoClickListenerTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        val store = BackendStore()
        // Message 5 links to Vimeo video 42, and vimeo_videos maps 42 to the player URL that is
        // expected at the end.
        store.loadSeed(
            """{"users": [{"id": 7, "username": "ann", "password": "secret"}],
              "social_updates": [{"id": 5, "user_id": 7, "message": "Watch https://vimeo.com/42", "timestamp": 100}],
              "vimeo_videos": [{"id": 42, "url": "https://player.example/42"}]}"""
        )
        server = BackendServer(store).start()
        val app = ApplicationProvider.getApplicationContext<VelratoAppBase>()
        ApiSettings.setBaseUrl(app, server.baseUrl)
        ApiSettings.setCredentials("ann", "secret")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun tapOpensTheVideoFetchedFromTheBackend() {
        // The detail screen reads the entity id and type from these extras.
        val intent = Intent(ApplicationProvider.getApplicationContext(), StreamItemDetailActivity::class.java)
            .putExtra("extra_entity_id", 5)
            .putExtra("extra_entity_type", StreamItem.Type.SOCIAL_UPDATE)
        val activity = Robolectric.buildActivity(StreamItemDetailActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        // Up to 200 rounds, each idling the looper for 50 ms and sleeping 50 ms, about 20 s in
        // all.
        repeat(200) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            // The list is measured and laid out at 480×1600 in every round, so the adapter creates
            // and binds its first row.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 480, 1600)
            val message = list.getChildAt(0)?.findViewById<View>(R.id.message)
            // The test waits for a listener, not just for the row: the click only starts an intent
            // once the message has one.
            if (message != null && message.hasOnClickListeners()) {
                message.performClick()
                val started = shadowOf(activity).nextStartedActivity
                assertEquals(Intent.ACTION_VIEW, started.action)
                assertEquals("https://player.example/42", started.dataString)
                return
            }
            Thread.sleep(50)
        }
        // Reached only when no round found a clickable message.
        throw AssertionError("The Vimeo link got no listener")
    }
}
