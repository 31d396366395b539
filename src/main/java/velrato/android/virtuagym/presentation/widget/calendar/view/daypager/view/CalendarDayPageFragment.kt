/*
 * Inflates one calendar day page and, once its list has items, queues a UiActionRunnable with this
 * fragment and case 10 on the list view.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view.daypager.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import velrato.virtuagym.client.android.databinding.FragmentCalendarDayPageBinding
import velrato.android.virtuagym.presentation.screen.club.finder.view.UiActionRunnable

class CalendarDayPageFragment : Fragment() {

    lateinit var binding: FragmentCalendarDayPageBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCalendarDayPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    /** Once the list is filled its height wraps its content again. */
    fun onItemsSet() {
        // binding is lateinit, so calling this before onCreateView throws; post defers the action
        // to the main thread's queue instead of running it inside this call.
        binding.recyclerView.post(UiActionRunnable(this, 10))
    }
}
