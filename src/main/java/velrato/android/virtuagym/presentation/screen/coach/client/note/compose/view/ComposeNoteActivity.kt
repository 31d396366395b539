/*
 * Shows the compose-note layout and posts a UiActionRunnable to the note field. On save, it sends
 * the typed text as a note off the main thread. The note is for the client id stored in
 * preferences under ACTING_FOR_CLIENT_ID. The screen finishes only when the request succeeds; a
 * failure is only logged and the screen stays open.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.note.compose.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.logging.Logger
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.club.finder.view.UiActionRunnable
import velrato.virtuagym.client.android.databinding.ActivityComposeNoteBinding

/** Writes a note about the selected client; the note field takes focus once shown (UiActionRunnable case 3); save posts the note and closes the screen. */
class ComposeNoteActivity : AppCompatActivity() {

    lateinit var binding: ActivityComposeNoteBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityComposeNoteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Posted so it runs once the field is attached and laid out.
        binding.noteInput.post(UiActionRunnable(this, 3))
        binding.saveButton.setOnClickListener {
            // Each tap starts a new request. When no client id is stored, the id falls back to 0.
            Injector.component(this).coachClientRequester()
                .addNote(VelratoAppBase.prefs.getLong(UserDetails.ACTING_FOR_CLIENT_ID, 0L), binding.noteInput.text.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ finish() }, { Logger.logException(it) })
        }
    }
}
