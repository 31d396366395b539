/*
 * Shows a schedule event's detail layout through view binding, and offers showDeviceNotInRange so
 * callers can update its message banner.
 */
package velrato.android.virtuagym.presentation.screen.schedule.detail.view

import android.os.Bundle
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity
import velrato.virtuagym.client.android.databinding.ActivityScheduleEventDetailBinding
import velrato.android.virtuagym.presentation.screen.club.finder.view.UiActionRunnable

class ScheduleEventDetailActivity : FitnessBaseActivity() {

    lateinit var binding: ActivityScheduleEventDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScheduleEventDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /** The check-in Bluetooth device is not in range: the banner says so. */
    fun showDeviceNotInRange() {
        // Posting to the banner runs the action on the main thread, after pending layout. This may
        // be called from any thread, but only after onCreate has set binding.
        binding.messageBanner.post(UiActionRunnable(this, 6))
    }
}
