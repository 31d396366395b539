/*
 * Binds challenge tiles directly through the adapter, with no RecyclerView. The test checks the
 * time-left text, the progress and a holder being reused. Holders are created under a plain parent
 * and bound by position.
 */
package velrato.android.virtuagym.presentation.widget.card.challenge.view

import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import velrato.android.virtuagym.domain.model.challenge.Challenge
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity

@RunWith(RobolectricTestRunner::class)
class ChallengeItemAdapterTest {

    @Test
    fun tileShowsTimeLeftAndProgress() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The times are in seconds, so the offsets below are 1 hour, 3 days and 30 minutes.
        val now = System.currentTimeMillis() / 1000
        val challenges = listOf(
            Challenge("Row 10k", null, now - 3600, now + 3 * 86400, true, 1, 4),
            Challenge("Spring run", null, now + 30 * 60, 0, false, 0, 0)
        )
        val adapter = ChallengeItemAdapter(challenges) {}
        val parent = FrameLayout(activity)
        // One holder is created and bound for each challenge position.
        val holders = challenges.indices.map { position ->
            (adapter.onCreateViewHolder(parent, 0) as ChallengeItemViewHolder).also { adapter.onBindViewHolder(it, position) }
        }

        val joined = holders[0].binding
        assertEquals("3 days left", joined.textRight.text.toString())
        assertEquals("1 / 4", joined.textLeft.text.toString())
        // 1 out of 4 gives progress 25.
        assertEquals(25, joined.challengeProgressBar.progress)
        assertEquals(View.VISIBLE, joined.divider.visibility)

        val upcoming = holders[1].binding
        // The second challenge starts in 30 minutes, so the right text shows when it starts and
        // the left text is hidden.
        assertEquals(true, upcoming.textRight.text.toString().startsWith("Starts on "))
        assertEquals(View.GONE, upcoming.textLeft.visibility)

        // Binding a challenge whose values are all zero into the used holder must hide all four
        // views again, so a reused holder does not keep the earlier challenge's state.
        val recycled = ChallengeItemAdapter(listOf(Challenge("Open plank", null, 0, 0, false, 0, 0))) {}
        recycled.onBindViewHolder(holders[0], 0)
        assertEquals(listOf(View.GONE, View.GONE, View.GONE, View.GONE),
            listOf(joined.textRight, joined.textLeft, joined.divider, joined.challengeProgressBar).map { it.visibility })
    }
}
