/*
 * Supplies the stepper's two pages, creating a new fragment each time the stepper asks for a
 * position.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.add.view

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.AddClientAdvancedInfoFragment
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.basicinfo.ClientBasicInfoFragment

/** The add-client steps: 0 basic info, 1 bank and address (AddClientActivity casts by these indexes). */
class AddClientStepperAdapter(context: Context, fragmentManager: FragmentManager) :
    AbstractFragmentStepAdapter(fragmentManager, context) {

    /**
     * Any position other than 0 yields the advanced-info fragment; only getCount keeps it to a
     * single such page.
     */
    override fun createStep(position: Int): Fragment =
        if (position == 0) ClientBasicInfoFragment() else AddClientAdvancedInfoFragment()

    override fun getCount(): Int = 2
}
