/*
 * Inflates the advanced-info layout and keeps its binding in a public field. When a bank detail
 * field gets focus, it posts a UiActionRunnable with case 2 to the scroll view.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import velrato.android.virtuagym.presentation.screen.club.finder.view.UiActionRunnable
import velrato.virtuagym.client.android.databinding.FragmentAddClientAdvancedInfoBinding

/** Step 1 of the add-client stepper: the bank form and the address form. */
class AddClientAdvancedInfoFragment : Fragment() {

    lateinit var binding: FragmentAddClientAdvancedInfoBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAddClientAdvancedInfoBinding.inflate(inflater, container, false)
        // Posting queues the action to run after the current focus change has been handled.
        binding.bankForm.bankDetailFocusListener = { binding.scrollView.post(UiActionRunnable(this, 2)) }
        return binding.root
    }
}
