/*
 * Checks ActivityQueryBuilder against definitions synced from a seeded stub backend: each filter
 * alone, the result types, counting, the equipment list, ordering and paging. Setup stores user 1
 * and club 10 in prefs and requires the sync to report 13 definitions before any query runs.
 */
package velrato.android.activity_core.domain.db.activitydefinition

import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.activity_core.domain.db.activitydefinition.ActivityQueryBuilder.ResultType
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.ApiSettings
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.stubs.backend.BackendServer
import velrato.stubs.backend.BackendStore
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ActivityQueryBuilderTest {

    private lateinit var server: BackendServer
    private lateinit var repository: ActivityDefinitionRepository

    @Before
    fun setUp() {
        server = BackendServer(BackendStore().apply { loadSeed(File("stubs/backend-seed.json")) }).start()
        val app = ApplicationProvider.getApplicationContext<VelratoAppBase>()
        ApiSettings.setBaseUrl(app, server.baseUrl)
        ApiSettings.setCredentials("demo", "demo")
        VelratoAppBase.prefs.putLong(UserDetails.USER_ID, 1L)
        VelratoAppBase.prefs.putLong("primary_club.id", 10L)
        repository = app.component.activityDefinitionRepository()
        assertEquals(13, repository.sync().toBlocking().value())
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Applies configure to a fresh builder and returns the ids as a set, so these checks ignore
     * order.
     */
    private fun ids(configure: ActivityQueryBuilder.() -> Unit = {}, type: ResultType = ResultType.ACTIVITY_DEFINITION) =
        repository.find(ActivityQueryBuilder(type).apply(configure)).map { it.id }.toSet()

    @Test
    fun eachFilterNarrowsTheRows() {
        // Unfiltered gives ids 1 to 14 without 10, thirteen ids, matching the synced count.
        assertEquals((1L..14L).toSet() - 10L, ids())
        assertEquals(setOf(2L, 5L), ids({ searchText = "press" }))
        // The two-word search narrows to id 2 despite the run of spaces between the words.
        assertEquals(setOf(2L), ids({ searchText = "bench   press" }))
        assertEquals(setOf(2L, 3L, 6L), ids({ equipmentIds = setOf("barbell") }))
        assertEquals(setOf(1L, 7L, 11L, 13L, 14L), ids({ equipmentIds = setOf("without_equipment") }))
        assertEquals(setOf(3L, 4L, 7L, 8L, 9L, 11L), ids({ muscleGroup = "legs_quads" }))
        assertEquals(setOf(6L, 9L), ids({ difficulties = listOf(Difficulty.ADVANCED) }))
        // Choosing club 11 removes id 9 as well.
        assertEquals((1L..14L).toSet() - 9L - 10L, ids({ clubId = 11L }))
        assertEquals(setOf(12L), ids({ onlyPrivateCustom = true }))
        assertEquals(setOf(12L), ids({ onlyMine = true }))
        // The two custom flags contradict each other, so nothing matches.
        assertEquals(emptySet<Long>(), ids({ onlyPrivateCustom = true; excludeCustom = true }))
        assertEquals(false, 11L in ids({ excludeAdl = true }))
        assertEquals(false, 14L in ids({ excludeHidden = true }))
        // With no filters, the GPS result type yields only id 7.
        assertEquals(setOf(7L), ids(type = ResultType.GPS_TRACKABLES))
    }

    @Test
    fun countsListsEquipmentOrdersAndPages() {
        assertEquals(2, repository.count(ActivityQueryBuilder(ResultType.COUNT).apply { searchText = "press" }))
        // Equipment names come back sorted, each once.
        assertEquals(
            listOf("barbell", "bench", "dumbbell", "kettlebell", "resistance_band", "rowing_machine"),
            repository.findEquipment(ActivityQueryBuilder(ResultType.EQUIPMENT_LIST_ACTIVITY_DEFINITION))
        )
        // Within a muscle group the order is set by the seed, not by id, so this compares a list.
        assertEquals(listOf(3L, 7L, 11L, 9L, 4L, 8L), repository.find(ActivityQueryBuilder(ResultType.ACTIVITY_DEFINITION).apply {
            muscleGroup = "legs_quads"
        }).map { it.id })
        val all = repository.find(ActivityQueryBuilder(ResultType.ACTIVITY_DEFINITION)).map { it.name }
        // Default order is by name, ignoring case.
        assertEquals(all.sortedBy { it.lowercase() }, all)
        // pageNumber 2 with pageSize 3 returns rows 3 to 5 of the full list, so pages count from
        // 1.
        val page2 = repository.find(ActivityQueryBuilder(ResultType.ACTIVITY_DEFINITION).apply { pageSize = 3; pageNumber = 2 })
        assertEquals(all.subList(3, 6), page2.map { it.name })
    }
}
