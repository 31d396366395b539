/*
 * Checks image upload and image loading through the app component against a seeded local backend.
 * It covers the name and row stored for an upload, an upload made without credentials, the URL
 * built for a quality path, and the error drawable shown after a failed load. setUp keeps the
 * store in a field so that tests can read the images table directly.
 */
package velrato.android.common.presentation.image

import android.graphics.Bitmap
import android.os.Looper
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.ApiSettings
import velrato.android.common.injection.AppComponent
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.stubs.backend.BackendServer
import velrato.stubs.backend.BackendStore

@RunWith(RobolectricTestRunner::class)
class ImageTest {

    private lateinit var server: BackendServer
    private lateinit var store: BackendStore
    private lateinit var component: AppComponent

    @Before
    fun setUp() {
        store = BackendStore()
        store.loadSeed("""{"users": [{"id": 7, "username": "ann", "password": "secret"}]}""")
        server = BackendServer(store).start()
        val app = ApplicationProvider.getApplicationContext<VelratoAppBase>()
        ApiSettings.setBaseUrl(app, server.baseUrl)
        ApiSettings.setCredentials("ann", "secret")
        component = app.component
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Blocks on the single until the uploader returns the stored file name.
     */
    private fun upload(): String {
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        return component.imageUploaderInteractor().uploadImage(bitmap).toBlocking().value()
    }

    @Test
    fun uploadsAnImageAndGetsItsStoredName() {
        assertEquals("image_1.jpg", upload())
        // single() also asserts that exactly one image row was written.
        val stored = store.table("images").single()
        assertEquals(7L, stored["user_id"])
        assertEquals("image_1.jpg", stored["filename"])
    }

    @Test
    fun aRefusedUploadGivesAnEmptyName() {
        // With the credentials cleared, the server refuses the upload, and the uploader is
        // expected to give an empty string rather than throw.
        ApiSettings.clearCredentials()
        assertEquals("", upload())
    }

    @Test
    fun aFailedLoadShowsTheErrorImage() {
        val loader = component.imageLoader
        // The URL joins the base URL, "images/", the quality path segment and the file name. The
        // base URL must end with a slash for this concatenation to match.
        assertEquals(server.baseUrl + "images/thumb_64_64/a.png", loader.getImageUrl("a.png", ImageQualityPath.ACTIVITY_STREAM_THUMB_64_64))

        val view = ImageView(ApplicationProvider.getApplicationContext())
        // missing.png was never uploaded, so this load fails and the error image is expected.
        val builder = loader.load("missing.png", ImageQualityPath.GROUP_CARD_485_485)
        builder.errorImage(android.R.drawable.ic_delete)
        builder.into(view)
        // Polls for up to 10 seconds. Sleeping lets the loader's background thread finish, and
        // idling the main looper lets its callback set the drawable.
        val deadline = System.currentTimeMillis() + 10_000L
        while (view.drawable == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertNotNull(view.drawable)
        // createdFromResId shows that the drawable came from the error resource and not from
        // downloaded data.
        assertEquals(android.R.drawable.ic_delete, shadowOf(view.drawable).createdFromResId)
    }
}
