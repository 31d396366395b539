/*
 * Checks, against a local stub backend seeded with one user, that uploading a profile and a cover
 * bitmap through the interactor saves both returned image ids on the stored user. It also checks
 * that the success callback runs and that the unique full-sync work is enqueued. setUp must start
 * the server and point ApiSettings at its URL with the seeded credentials before any call, and
 * tearDown stops it after each test.
 */
package velrato.android.virtuagym.presentation.screen.profile.model

import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.ApiSettings
import velrato.android.common.domain.db.user.UserDataMapper
import velrato.android.common.domain.db.user.operation.InsertUser
import velrato.android.common.domain.model.user.User
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.stubs.backend.BackendServer
import velrato.stubs.backend.BackendStore

@RunWith(RobolectricTestRunner::class)
class UserProfileImageInteractorTest {

    private lateinit var server: BackendServer
    private val app = ApplicationProvider.getApplicationContext<VelratoAppBase>()

    @Before
    fun setUp() {
        val store = BackendStore()
        store.loadSeed("""{"users": [{"id": 7, "username": "ann", "password": "secret"}]}""")
        server = BackendServer(store).start()
        ApiSettings.setBaseUrl(app, server.baseUrl)
        ApiSettings.setCredentials("ann", "secret")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun uploadsBothImagesStoresTheirIdsAndStartsAFullSync() = runBlocking {
        // The user must already exist in the local database, because the test reads it back
        // through the repository and expects the image ids to have been written onto it.
        InsertUser(User(7, username = "ann"), UserDataMapper()).execute()
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        var completed = false

        // The same 4×4 bitmap serves as both images, and the error callback throws so that any
        // reported failure fails the test. The assertions follow straight after this call, so it
        // must have finished and called back by the time it returns. The expected ids put the
        // profile upload first (image_1) and the cover second (image_2).
        app.component.userProfileImageInteractor()
            .uploadProfileAndCoverImageAndSync(bitmap, bitmap, { completed = true }, { throw AssertionError(it) })

        val user = app.component.userRepository().user!!
        assertEquals("image_1.jpg", user.profileImageId)
        assertEquals("image_2.jpg", user.coverImageId)
        assertEquals(true, completed)
        // A non-empty list of work infos under the FULL_SYNC unique name proves the sync was
        // enqueued, without needing it to run.
        assertFalse(WorkManager.getInstance(app).getWorkInfosForUniqueWork(FitnessSyncWorkerType.FULL_SYNC.type).get().isEmpty())
    }
}
