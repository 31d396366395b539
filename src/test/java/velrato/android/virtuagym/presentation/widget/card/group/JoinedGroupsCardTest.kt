/*
 * Tests the joined groups card and its tile adapter on a plain activity. One test clicks the
 * card's "Show all" entry. The other lays out a horizontal list to a fixed size, then checks a
 * tile's width, its text, its placeholder image and its click. findText searches the view tree for
 * a view by its exact text.
 */
package velrato.android.virtuagym.presentation.widget.card.group

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velrato.android.virtuagym.presentation.screen.group.detail.view.GroupDetailActivity
import velrato.android.virtuagym.presentation.screen.group.overview.view.GroupOverviewActivity
import velrato.android.virtuagym.presentation.screen.home.community.view.groups.model.GroupCardGroupItem
import velrato.android.virtuagym.presentation.screen.home.community.view.groups.view.GroupCardItemAdapter
import velrato.android.virtuagym.pro.kaisacoaching.R

@RunWith(RobolectricTestRunner::class)
class JoinedGroupsCardTest {

    /**
     * Built when the class is created, so each test gets its own activity.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun showAllOpensTheGroupsOverview() {
        val card = JoinedGroupsCard(activity, Robolectric.buildAttributeSet().build())
        activity.setContentView(card)
        assertEquals("My groups", card.title)
        val showAll = findText(card, "Show all")
        assertNotNull(showAll)
        showAll!!.performClick()
        assertEquals(GroupOverviewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun tilesTakeTheirShareOfTheWidthShowAPlaceholderAndOpenTheGroup() {
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        val adapter = GroupCardItemAdapter()
        list.adapter = adapter
        // The list is attached at 1000 by 600 px and then measured and laid out by hand.
        // Robolectric does no layout pass, so without this no tile would be created.
        activity.setContentView(FrameLayout(activity).apply { addView(list, ViewGroup.LayoutParams(1000, 600)) })
        adapter.setItems(listOf(GroupCardGroupItem(21, "Yoga Circle", null)))
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 600)

        val tile = list.getChildAt(0)
        // With the list 1000 px wide, the tile's width is set to 425.
        assertEquals(425, tile.layoutParams.width)
        assertEquals("Yoga Circle", tile.findViewById<TextView>(R.id.title).text.toString())
        // The group has no image, so the tile shows the placeholder drawable.
        assertEquals(R.drawable.placeholder_group, shadowOf(tile.findViewById<ImageView>(R.id.image).drawable).createdFromResId)
        tile.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(GroupDetailActivity::class.java.name, started.component!!.className)
        // The tile's click passes the group id, 21, to the detail screen.
        assertEquals(21L, started.getLongExtra(GroupDetailActivity.EXTRA_GROUP_ID, 0L))
    }

    /**
     * Searches depth first and returns the first view whose text matches exactly, or null if none
     * does.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}
