/*
 * Shows the user's joined groups as a horizontal scrolling list, with a "show all" action button.
 * It has no presenter, so the work happens in initViews. That method inflates the binding and sets
 * it as contentView, then sets up the RecyclerView with a layout manager, spacing and a
 * GroupCardItemAdapter. It also sets the action button and the title from string resources.
 */
package velrato.android.virtuagym.presentation.widget.card.group

import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.ViewClickDispatcher
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.presentation.widget.contentwidget.ContentBaseWidget
import velrato.android.common.presentation.widget.recyclerviewdecoration.HorizontalSpaceItemDecoration
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.home.community.view.groups.view.GroupCardItemAdapter
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.virtuagym.client.android.databinding.WidgetCollectionViewBinding

import javax.inject.Inject

class JoinedGroupsCard(context: Context, attrs: AttributeSet) : ContentBaseWidget(context, attrs) {

    @Inject
    lateinit var navigator: Navigator

    private lateinit var binding: WidgetCollectionViewBinding

    override fun injectDependencies() {
        Injector.viewComponent(this).inject(this)
    }

    /**
     * Left empty because this widget has no presenter to attach.
     */
    override fun attachPresenter() {
    }

    override fun initViews() {
        binding = WidgetCollectionViewBinding.inflate(LayoutInflater.from(context))
        contentView = binding.root

        setUpContent()

        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.layoutManager = layoutManager

        // Guards against stacking spacing if initViews runs again on the same RecyclerView. It
        // checks for any decoration, not just this type.
        if (binding.recyclerView.itemDecorationCount <= 0) {
            binding.recyclerView.addItemDecoration(HorizontalSpaceItemDecoration(resources.getDimensionPixelSize(R.dimen.content_spacing)))
        }

        // A new adapter is set on each initViews call, replacing any earlier one.
        val adapter = GroupCardItemAdapter()
        binding.recyclerView.adapter = adapter

        // Clicks on the action button go through a ViewClickDispatcher built with this widget and
        // the code 22.
        setActionButton(resources.getString(R.string.show_all), ViewClickDispatcher(this, 22))
        val title = resources.getString(R.string.card_group_title)
        this.title = title
    }

    /**
     * Always true, so the content area is enabled whatever the state of the widget.
     */
    override fun isContentEnabled(): Boolean {
        return true
    }
}
