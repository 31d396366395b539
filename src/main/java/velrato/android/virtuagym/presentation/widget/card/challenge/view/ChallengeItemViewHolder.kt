/*
 * Holds one challenge tile's views with an image loader and primary color taken from the
 * application component, which needs the application to be a VelratoAppBase, plus its own
 * ChallengeTimeFormatter.
 */
package velrato.android.virtuagym.presentation.widget.card.challenge.view

import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.virtuagym.client.android.databinding.ViewHolderChallengeItemBinding

class ChallengeItemViewHolder(val binding: ViewHolderChallengeItemBinding) : RecyclerView.ViewHolder(binding.root) {

    private val component = (binding.root.context.applicationContext as VelratoAppBase).component

    val imageLoader: ImageLoader = component.imageLoader

    val primaryColor: PrimaryColor = component.primaryColor

    val challengeTimeFormatter = ChallengeTimeFormatter()
}
