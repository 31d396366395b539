package velrato.android.virtuagym.presentation.screen.home.me.view.profile.presenter

import android.graphics.Bitmap

/** The me tab header's presenter; the loaded profile image reaches its view through MultiTypeCallback(view, 19). */
class HomeMeHeaderPresenter {

    interface View {
        fun setImage(image: Bitmap)
    }
}
