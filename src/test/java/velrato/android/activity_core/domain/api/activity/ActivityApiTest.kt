/*
 * Runs ActivityApiRepository against a local stub backend seeded per test: one test reads, creates
 * and batch-creates definitions, the other expects a refused overwrite of another user's private
 * definition.
 */
package velrato.android.activity_core.domain.api.activity

import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.activity_core.domain.api.activity.jsonmodel.ActivityJsonModel
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.ApiSettings
import velrato.android.common.data.api.errorhandling.HttpError
import velrato.stubs.backend.BackendServer
import velrato.stubs.backend.BackendStore

@RunWith(RobolectricTestRunner::class)
class ActivityApiTest {

    private lateinit var server: BackendServer
    private lateinit var api: ActivityApiRepository

    @Before
    fun setUp() {
        // Two users and two definitions: a public one and a private custom one owned by user 8,
        // which the signed-in user must not see or replace.
        val store = BackendStore()
        store.loadSeed(
            """{"users": [{"id": 7, "username": "ann", "password": "secret"}, {"id": 8, "username": "bob", "password": "pw"}],
              "activity_definitions": [{"id": 1, "name": "Squat", "equipment": "barbell", "timestamp_edit": 100},
                                       {"id": 2, "name": "Bob's secret", "is_custom": 1, "is_private": 1, "owner_id": 8, "timestamp_edit": 200}]}"""
        )
        server = BackendServer(store).start()
        val app = ApplicationProvider.getApplicationContext<VelratoAppBase>()
        // The app is pointed at the stub server and signs in as user 7.
        ApiSettings.setBaseUrl(app, server.baseUrl)
        ApiSettings.setCredentials("ann", "secret")
        api = app.component.activityApiRepository()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun getsPutsOneAndPutsABatch() {
        // single() fails unless exactly one definition comes back, so user 8's private one must be
        // filtered out.
        val squat = api.getActivities(0).toBlocking().value().single()
        assertEquals("Squat" to "barbell", squat.name to squat.equipment)

        val put = api.putActivity(ActivityJsonModel(id = 0, name = "My plank", is_private = 1)).toBlocking().value()
        val batch = api.putActivities(listOf(ActivityJsonModel(id = 0, name = "A"), ActivityJsonModel(id = 0, name = "B")))
            .toBlocking().value()
        // Ids continue from the single put: if it gets 3, the batch gets 4 and 5.
        assertEquals(listOf(put.id + 1, put.id + 2), batch.activities.map { it.id })

        // Passing 100 drops the seeded definition, edited at 100, leaving the three created here
        // in creation order, all marked custom.
        val mine = api.getActivities(100).toBlocking().value()
        assertEquals(listOf("My plank", "A", "B"), mine.map { it.name })
        assertEquals(listOf(1, 1, 1), mine.map { it.is_custom })
    }

    @Test
    fun anotherUsersDefinitionCannotBeReplaced() {
        try {
            api.putActivity(ActivityJsonModel(id = 2, name = "Taken")).toBlocking().value()
            // AssertionError is not a RuntimeException, so it escapes the catch and fails the
            // test.
            throw AssertionError("The put went through")
        } catch (e: RuntimeException) {
            // The HTTP error may come wrapped by toBlocking, so the cause is checked when present.
            assertTrue((e.cause ?: e) is HttpError)
            assertEquals(403, ((e.cause ?: e) as HttpError).statusCode)
        }
    }
}
