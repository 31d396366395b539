/*
 * Checks that the image search repository parses results served by the stub backend. It also
 * checks that the Moshi adapter behind the repository refuses responses that lack required fields.
 * The repository is built by hand and given the component's Retrofit client.
 */
package velrato.android.common.domain.api.imagesearch

import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.JsonDataException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.ApiSettings
import velrato.android.common.domain.api.imagesearch.response.ImageSearchGetResponse
import velrato.stubs.backend.BackendServer
import velrato.stubs.backend.BackendStore
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImageSearchApiTest {

    private lateinit var server: BackendServer
    private val component get() = ApplicationProvider.getApplicationContext<VelratoAppBase>().component

    @Before
    fun setUp() {
        server = BackendServer(BackendStore().apply { loadSeed(File("stubs/backend-seed.json")) }).start()
        ApiSettings.setBaseUrl(ApplicationProvider.getApplicationContext(), server.baseUrl)
        ApiSettings.setCredentials("demo", "demo")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun theFoundImagesAreParsed() {
        val repository = ImageSearchApiRepository().also { it.retrofitApiClient = component.retrofitApiClient }
        // The seed file answers this query with two images, in order. A query with no matches
        // gives an empty list, not an error.
        val found = repository.search("strength weights").toBlocking().value()
        assertEquals(
            listOf("http://127.0.0.1:1/images/strength-barbell.png", "http://127.0.0.1:1/images/strength-dumbbells.png"),
            found.map { it.thumbnailUrl }
        )
        assertEquals(emptyList<Any>(), repository.search("swimming").toBlocking().value())
    }

    @Test
    fun aMissingOrNullFieldIsRefused() {
        val adapter = component.retrofitApiClient.moshi.adapter(ImageSearchGetResponse::class.java)
        // Unknown fields such as extra are ignored.
        assertEquals(listOf("a.png"), adapter.fromJson("""{"value":[{"thumbnailUrl":"a.png","name":"x"}],"extra":1}""")!!.value.map { it.thumbnailUrl })
        // In each of these the value list or a thumbnailUrl is missing or null, and each must
        // throw JsonDataException.
        for (json in listOf("""{}""", """{"value":null}""", """{"value":[{}]}""", """{"value":[{"thumbnailUrl":null}]}""")) {
            try {
                adapter.fromJson(json)
                // Thrown inside the try but not caught, since the catch takes only
                // JsonDataException, so any document that parses fails the test.
                throw AssertionError("parsed $json")
            } catch (expected: JsonDataException) {
            }
        }
    }
}
