package velrato.android.virtuagym.domain.extensions

import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.xml.KonfettiView
import java.util.concurrent.TimeUnit

object ExtensionsUtils {

    /** Bursts confetti in the given colours from the horizontal middle of the view at height y. */
    fun showConfetti(view: KonfettiView, y: Float, colors: IntArray) {
        // spread 360 sends pieces in every direction, and the emitter releases at most 100 pieces
        // over 300 ms. Before layout, width is 0, so the burst starts at the left edge.
        view.start(
            Party(
                spread = 360,
                colors = colors.toList(),
                position = Position.Absolute(view.width / 2f, y),
                emitter = Emitter(300, TimeUnit.MILLISECONDS).max(100),
            )
        )
    }
}
