/*
 * The web variant of the club schedule page. It adds its own handlers for the base fragment's
 * close button and removal signal.
 */
package velrato.android.virtuagym.presentation.screen.schedule.webview

import android.os.Bundle
import android.view.View
import androidx.camera.camera2.internal.compat.workaround.MultiTypeCallback
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.ViewClickDispatcher

class ClubWebSchedule : ClubScheduleWebViewFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must follow super.onViewCreated, which sets closeButton; reading it earlier throws.
        closeButton.setOnClickListener(ViewClickDispatcher(this, 3))
        removeSignal.subscribe(MultiTypeCallback(this, 24))
    }

    companion object {
        /**
         * Puts the URL in the fragment arguments, where the url property reads it.
         */
        fun newInstance(url: String): ClubWebSchedule = ClubWebSchedule().withUrl(url)
    }
}
