package velrato.android.virtuagym.presentation.screen.coach.client.note.overview.view

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velrato.android.virtuagym.presentation.screen.coach.client.note.compose.view.ComposeNoteActivity
import velrato.android.virtuagym.presentation.screen.progress.overview.view.ProgressOverviewActivity

/** The client note list's add button opens the note composer. */
@RunWith(RobolectricTestRunner::class)
class NoteOverviewFragmentTest {

    @Test
    fun addNoteOpensTheComposer() {
        val activity = Robolectric.buildActivity(ProgressOverviewActivity::class.java).setup().get()
        val fragment = NoteOverviewFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        fragment.binding.addNoteButton.performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ComposeNoteActivity::class.java.name, started.component?.className)
    }
}
