package velrato.android.ui.activity.presentation.audio

import android.content.Context
import androidx.camera.core.internal.MultiDispatchListener
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import javax.inject.Inject

/** Plays the app's sound effects from its assets through ExoPlayer, which reads MP3 only. */
class ActivityAudioPlayer @Inject constructor(val context: Context) {

    /**
     * One player is kept for every effect, so each new effect replaces the one before it.
     */
    val effectsPlayer: ExoPlayer = ExoPlayer.Builder(context, DefaultMediaSourceFactory(context, MultiDispatchListener(0))).build()

    /** Plays the asset at assetPath on the player, from the start. */
    fun play(player: ExoPlayer, assetPath: String) {
        // setMediaItem replaces whatever the player held, so a playing effect is cut off. play
        // works on any player passed in, not only effectsPlayer.
        player.setMediaItem(MediaItem.fromUri("asset:///$assetPath"))
        player.prepare()
        player.play()
    }

    /**
     * After release the player cannot be used again.
     */
    fun release() {
        effectsPlayer.release()
    }
}
