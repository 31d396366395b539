/*
 * Checks that the rotating muscle group view starts with its front side visible and its back side
 * gone, and that telling the presenter's view to show the back side swaps the two visibilities.
 */
package velrato.android.ui.activity.presentation.widget.musclegroup.view

import android.app.Activity
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RotatingSelectMuscleGroupViewTest {

    @Test
    fun muscleFigureTurnsToItsBackSide() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val muscles = RotatingSelectMuscleGroupView(activity)
        assertEquals(View.VISIBLE to View.GONE, muscles.frontSide.visibility to muscles.backSide.visibility)
        // The call goes through the presenter's view reference, so the change must reach this same
        // view for the next assertion to pass.
        muscles.presenter.view.showBackSide()
        assertEquals(View.GONE to View.VISIBLE, muscles.frontSide.visibility to muscles.backSide.visibility)
    }
}
