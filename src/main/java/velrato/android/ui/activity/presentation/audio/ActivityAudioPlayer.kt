package velrato.android.ui.activity.presentation.audio

import android.content.Context
import android.media.MediaPlayer
import javax.inject.Inject

/** Plays the app's sound effects from its assets. */
class ActivityAudioPlayer @Inject constructor(private val context: Context) {

    val effectsPlayer = MediaPlayer()

    fun getContext(): Context = context

    /** Plays the asset at assetPath on the player, from the start. */
    fun play(player: MediaPlayer, assetPath: String) {
        player.reset()
        context.assets.openFd(assetPath).use { player.setDataSource(it.fileDescriptor, it.startOffset, it.length) }
        player.prepare()
        player.start()
    }

    fun release() {
        effectsPlayer.release()
    }
}
