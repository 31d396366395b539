package velrato.android.features.progress.presentation.screen.selector.view

import androidx.recyclerview.widget.DefaultItemAnimator

/** Animates metric rows moving between the picked and the unpicked part of the list; a row's check box change is redrawn in place rather than cross-faded. */
class BodyMetricsItemAnimator : DefaultItemAnimator() {
    init {
        // A changed row is redrawn in its own holder instead of being faded over a second one.
        supportsChangeAnimations = false
    }
}
