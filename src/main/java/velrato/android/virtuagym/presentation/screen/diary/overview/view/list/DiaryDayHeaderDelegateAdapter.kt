package velrato.android.virtuagym.presentation.screen.diary.overview.view.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.virtuagym.client.android.databinding.ViewHolderDiaryStickyHeaderBinding
import java.text.SimpleDateFormat
import java.util.Locale

/** A day header row; the diary's pinned header shows the same binding for the day at the top. */
class DiaryDayHeaderDelegateAdapter : ViewTypeDelegateAdapter {

    /**
     * Uses the same binding class as the pinned header, so bind serves both.
     */
    class ViewHolder(val binding: ViewHolderDiaryStickyHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = ViewHolder(
        ViewHolderDiaryStickyHeaderBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.view_holder_diary_sticky_header, parent, false)
        )
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        bind((holder as ViewHolder).binding, (item as DiaryDayHeaderItem).day)
    }

    companion object {
        /** Shows the day as its number in the month and its weekday, e.g. "14" and "Tuesday, November 2023". */
        fun bind(binding: ViewHolderDiaryStickyHeaderBinding, day: Timestamp) {
            binding.numberOfMonth.text = day.dayOfMonth().toString()
            // The formatter is made on each call with the default locale at that moment, so
            // weekday and month names follow the device language.
            binding.dayOfWeek.text = SimpleDateFormat("EEEE, MMMM yyyy", Locale.getDefault()).format(day.date)
        }
    }
}
