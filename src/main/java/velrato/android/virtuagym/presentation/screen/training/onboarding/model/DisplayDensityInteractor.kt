package velrato.android.virtuagym.presentation.screen.training.onboarding.model

import velrato.android.common.domain.prefs.VelratoPrefs
import javax.inject.Inject

/** Reads the activity list's display density from the user settings. */
class DisplayDensityInteractor @Inject constructor(private val prefs: VelratoPrefs) {

    /**
     * A missing key reads as DEFAULT, and so does a stored id that no density has.
     */
    fun getDisplayDensity(): DisplayDensity = DisplayDensity.fromId(prefs.getString(KEY, DisplayDensity.DEFAULT.id))

    companion object {
        const val KEY = "usersettings.activity_list_item_display_density_option"
    }
}
