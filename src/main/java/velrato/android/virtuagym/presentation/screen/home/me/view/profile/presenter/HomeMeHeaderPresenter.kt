package velrato.android.virtuagym.presentation.screen.home.me.view.profile.presenter

import android.graphics.Bitmap
import velrato.android.virtuagym.presentation.screen.home.me.view.profile.ProfilePickerBus

/** The me tab header's presenter; the loaded profile image reaches its view through MultiTypeCallback(view, 19). */
class HomeMeHeaderPresenter {

    lateinit var profilePickerBus: ProfilePickerBus

    interface View {
        fun setImage(image: Bitmap)
    }
}
