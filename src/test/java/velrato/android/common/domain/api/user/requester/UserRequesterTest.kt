/*
 * Checks that the component's user requester loads the signed-in user from a seeded local backend.
 * It also checks that the user settings requester comes out of the graph with a mapper and with
 * the same user details object the component holds.
 */
package velrato.android.common.domain.api.user.requester

import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.ApiSettings
import velrato.stubs.backend.BackendServer
import velrato.stubs.backend.BackendStore

@RunWith(RobolectricTestRunner::class)
class UserRequesterTest {

    /**
     * Built in a field initializer, so the server starts when JUnit creates the test instance,
     * before the test method sets the base URL.
     */
    private val server = BackendServer(BackendStore().apply {
        loadSeed("""{"users": [{"id": 7, "username": "ann", "password": "secret", "firstname": "Ann", "email": "ann@example.com"}]}""")
    }).start()

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun loadsTheCurrentUserAndInjectsTheSettingsRequester() {
        val app = ApplicationProvider.getApplicationContext<VelratoAppBase>()
        ApiSettings.setBaseUrl(app, server.baseUrl)
        ApiSettings.setCredentials("ann", "secret")
        // toBlocking().value() waits on the test thread for the single result and throws if the
        // request fails.
        val user = app.component.userRequester().getCurrentUser().toBlocking().value()
        assertEquals(7L, user.id)
        assertEquals("ann@example.com", user.email)
        val settings = app.component.userSettingsRequester()
        assertNotNull(settings.mapper)
        assertEquals(app.component.userDetails, settings.userDetails)
    }
}
