/*
 * Builds and binds the header row of the workout detail list: the plan's name plus a pager of two
 * text pages. HeaderItem wraps the plan as a list item. ViewHolder keeps the view binding, the
 * brand colour and the current TabAdapter. onBindViewHolder replaces that TabAdapter for each plan
 * and then posts work on the row's root view. TabAdapter inflates one text view per page and adds
 * it to the pager container itself, so each page's view also serves as its key.
 */
package velrato.android.virtuagym.presentation.screen.workout.detail.view.header

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.virtuagym.client.android.databinding.ViewHolderWorkoutDetailHeaderBinding
import velrato.android.virtuagym.presentation.screen.club.finder.view.UiActionRunnable

/** The header of the workout detail: tabs (a pager with its indicator) with the plan's description and its facts. */
class WorkoutDetailHeaderItemDelegateAdapter : ViewTypeDelegateAdapter {

    class HeaderItem(val plan: PlanDefinition) : ListItem {
        /**
         * View type 0, since the detail list has a single type.
         */
        override fun getViewType(): Int = 0
    }

    class ViewHolder(val binding: ViewHolderWorkoutDetailHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Read from the application's injection component when the holder is created, so the
         * application must extend the base class cast here.
         */
        val primaryColor: PrimaryColor = (binding.root.context.applicationContext as VelratoAppBase).component.primaryColor
        /**
         * Starts with no pages and is replaced on each bind.
         */
        var tabAdapter: TabAdapter = TabAdapter(emptyList())
    }

    /** One page per text. */
    class TabAdapter(val pages: List<String>) : PagerAdapter() {
        override fun getCount(): Int = pages.size

        /**
         * A page is keyed by its own view, the object returned from instantiateItem.
         */
        override fun isViewFromObject(view: View, item: Any): Boolean = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Inflated with attach set to false because the next lines add it to the container
            // explicitly.
            val page = LayoutInflater.from(container.context).inflate(R.layout.view_workout_detail_tab, container, false) as TextView
            page.text = pages[position]
            container.addView(page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            // Undoes the addView done in instantiateItem.
            container.removeView(item as View)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(ViewHolderWorkoutDetailHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        // Only a HeaderItem can be bound here; any other item fails the cast.
        val plan = (item as HeaderItem).plan
        val context = holder.itemView.context
        (holder as ViewHolder).binding.name.text = plan.name
        // There are two pages. The first is the description. The second joins goal, difficulty and
        // duration with line breaks; for example, a duration of 4 picks the plural form for 4 and
        // fills it in with 4.
        holder.tabAdapter = TabAdapter(listOf(
            plan.description,
            context.getString(R.string.workout_editor_goal, context.getString(plan.goal.nameId)) + "\n" +
                context.getString(R.string.workout_editor_difficulty, context.getString(plan.difficulty.nameId)) + "\n" +
                context.resources.getQuantityString(R.plurals.workout_editor_duration_weeks, plan.duration, plan.duration)
        ))
        // Queued on the view's message queue rather than run now, so it runs after the new
        // tabAdapter has been assigned.
        holder.binding.root.post(UiActionRunnable(holder, 9))
    }
}
