package velrato.android.virtuagym.presentation.screen.coach.client.note.compose.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import velrato.virtuagym.client.android.databinding.ActivityComposeNoteBinding

/**
 * Writes a note about the selected client; the note field takes focus once shown (UiActionRunnable
 * case 3).
 */
class ComposeNoteActivity : AppCompatActivity() {

    lateinit var binding: ActivityComposeNoteBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityComposeNoteBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
