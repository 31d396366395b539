/*
 * Binds a fixed list of challenges to RecyclerView rows that show a name, a thumbnail, a timing
 * text on the right and, for joined challenges that have started, progress on the left.
 * onCreateViewHolder only creates ChallengeItemViewHolder, and onBindViewHolder casts to that
 * type. Within one bind, the divider check reads the visibilities set by the two earlier blocks,
 * so those steps must run first. A tap passes the bound challenge to onItemClick.
 */
package velrato.android.virtuagym.presentation.widget.card.challenge.view

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.domain.model.challenge.Challenge
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.virtuagym.client.android.databinding.ViewHolderChallengeItemBinding
import kotlin.math.ceil
import kotlin.math.round

class ChallengeItemAdapter(
    private val challenges: List<Challenge>,
    private val onItemClick: (Challenge) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override
    fun getItemCount() = challenges.size

    override
    fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast throws if any other holder type arrives.
        holder as ChallengeItemViewHolder

        val challenge = challenges[position]
        val binding = holder.binding

        // Click event
        holder.itemView.setOnClickListener {
            onItemClick(challenge)
        }

        binding.challengeName.text = challenge.name

        holder.imageLoader.load(challenge.thumbnail, ImageQualityPath.CHALLENGE_THUMB_600_600)
            .centerCrop()
            .into(binding.backgroundPicture)

        val expiresSoon = challenge.hasEndDate() && challenge.secondsUntilEnd() > 0L
        val hasNotStartedYet = challenge.startTimestamp > 0 && challenge.secondsUntilStart() > 0
        if (hasNotStartedYet || expiresSoon) {
            // An upcoming challenge counts down to its start, and any other challenge counts down
            // to its end.
            val secondsLeft = if (challenge.isUpcoming()) challenge.secondsUntilStart() else challenge.secondsUntilEnd()
            val secondsInAnHour = 3600F
            // Hours are rounded up and days are rounded to the nearest whole number: 90000 s gives
            // 25 h and 1 day, so "1 day left"; 5400 s gives 2 h, so the hours text; 3600 s gives 1
            // h, so the less-than-an-hour text.
            val hoursLeft = ceil(secondsLeft / secondsInAnHour).toInt()
            val daysLeft = round(hoursLeft.toFloat() / 24).toInt()
            val textToShow = if (challenge.isUpcoming()) {
                // The formatter receives the rounded day count, not a timestamp.
                val date = holder.challengeTimeFormatter.format(daysLeft)
                holder.itemView.resources.getString(R.string.starts_on_x, date)
            } else if (hoursLeft > 24) {
                holder
                    .itemView
                    .resources
                    .getQuantityString(R.plurals.x_days_left, daysLeft, daysLeft)
            } else if (hoursLeft > 1) {
                holder
                    .itemView
                    .resources
                    .getQuantityString(R.plurals.x_hours_left, hoursLeft, hoursLeft)
            } else {
                holder.itemView.resources.getString(R.string.less_than_one_hour_left)
            }

            binding.textRight.text = textToShow
            binding.textRight.visible()
        } else {
            // The row is hidden explicitly so that a recycled row does not keep an old timing
            // text.
            binding.textRight.gone()
        }

        // Once a joined challenge has started, show its progress text and progress bar in the primary color
        if (challenge.isJoined && challenge.secondsUntilStart() <= 0) {
            binding.textLeft.setTextColor(holder.primaryColor.getColor())
            binding.textLeft.text = challenge.progressText()
            binding.textLeft.visible()

            // Any progress above zero is shown as at least 4 so it stays visible
            val progressStyled = if (challenge.progressPercentage() > 0) {
                Math.max(challenge.progressPercentage(), 4)
            } else {
                0
            }

            binding.challengeProgressBar.progress = progressStyled

            binding.challengeProgressBar.progressTintList = ColorStateList.valueOf(
                holder.primaryColor.getColor())

            binding.challengeProgressBar.visible()
        } else {
            // Both views are hidden so that a recycled row loses the progress of an earlier
            // challenge.
            binding.textLeft.gone()
            binding.challengeProgressBar.gone()
        }

        // Show the divider only when both texts are visible
        if (binding.textLeft.visibility == View.VISIBLE &&
            binding.textRight.visibility == View.VISIBLE) {
            binding.divider.visible()
        } else {
            binding.divider.gone()
        }
    }

    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return ChallengeItemViewHolder(ViewHolderChallengeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
