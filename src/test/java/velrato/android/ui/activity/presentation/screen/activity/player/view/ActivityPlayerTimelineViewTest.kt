/*
 * Checks how the player timeline view lays out a five-item playlist in which the second item is a
 * group, by reading slot children, selection flags and the title text. setupTimeline takes both
 * listeners, the infos and the current item; updateCurrentActivity then moves the highlight and
 * the title count. The checkmark button's click is checked after setCheckmarkDone and
 * setupCheckmarkClick have both run.
 */
package velrato.android.ui.activity.presentation.screen.activity.player.view

import android.app.Activity
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import velrato.android.activity_core.domain.model.activity.Activity as LoggedActivity
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.ActivityPlaylistItem
import velrato.android.virtuagym.pro.kaisacoaching.R

@RunWith(RobolectricTestRunner::class)
class ActivityPlayerTimelineViewTest {

    /**
     * Each info pairs a definition and a logged activity with the same id, so ids 1 to 5 give
     * names A1 to A5.
     */
    private fun info(id: Long, isGroup: Boolean = false) =
        ActivityInfo(ActivityDefinition(id, "A$id", "activity_$id.jpg", null, false, null, null), LoggedActivity(id, isGroup = isGroup))

    @Test
    fun groupsSupersetsAndCountsTheCurrentActivity() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val timeline = ActivityPlayerTimelineView(activity, Robolectric.buildAttributeSet().build())
        activity.setContentView(timeline)
        val infos = listOf(info(1), info(2, isGroup = true), info(3), info(4), info(5))
        val listener = object : ActivityPlayerTimelineView.Listener {
            var clicks = 0
            override fun onCheckmarkClick() { clicks++ }
        }
        val itemListener = object : ActivityPlayerTimelineView.ItemListener {
            override fun onItemClick(info: ActivityInfo) {}
        }
        timeline.setupTimeline(listener, itemListener, infos, ActivityPlaylistItem(infos[2]))

        val title = timeline.findViewById<TextView>(R.id.timeline_title)
        assertEquals("Activity 3/5", title.text.toString())
        val slots = timeline.findViewById<android.widget.LinearLayout>(R.id.activity_list)
        // Expected layout: slot 0 is empty, slot 1 holds info 1, slot 2 holds the group info 2
        // together with info 3, and slots 3 and 4 hold infos 4 and 5.
        assertEquals(listOf(0, 1, 2, 1, 1), (0 until slots.childCount).map { (slots.getChildAt(it) as ActivityPlayerTimelineItemView).childCount })
        val superset = slots.getChildAt(2) as ActivityPlayerTimelineItemView
        // The current item, infos[2], is the second child of the superset slot, so only that child
        // is selected.
        assertEquals(listOf(false, true), (0 until 2).map { superset.getChildAt(it).isSelected })

        timeline.updateCurrentActivity(ActivityPlaylistItem(infos[4]))
        assertEquals("Activity 5/5", title.text.toString())
        assertEquals(true, (slots.getChildAt(4) as ActivityPlayerTimelineItemView).getChildAt(0).isSelected)
        // Moving the current item must clear the old highlight as well as set the new one.
        assertEquals(false, superset.getChildAt(1).isSelected)

        // Both calls run before the click so the button has its done state and its click handler.
        timeline.setCheckmarkDone(activity)
        timeline.setupCheckmarkClick()
        timeline.findViewById<android.view.View>(R.id.checkmark_button).performClick()
        assertEquals(1, listener.clicks)
    }
}
