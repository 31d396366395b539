/*
 * Loads the signed-in user's profile image for the me tab header off the main thread and hands the
 * bitmap to the view through MultiTypeCallback. The three fields must be set by injection before
 * loadImage runs.
 */
package velrato.android.virtuagym.presentation.screen.home.me.view.profile.presenter

import android.graphics.Bitmap
import androidx.camera.camera2.internal.compat.workaround.MultiTypeCallback
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import velrato.android.common.domain.db.user.UserRepository
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.presentation.screen.home.me.view.profile.ProfilePickerBus

/** The me tab header's presenter; the loaded profile image reaches its view through MultiTypeCallback(view, 19). */
class HomeMeHeaderPresenter {

    lateinit var profilePickerBus: ProfilePickerBus
    lateinit var userRepository: UserRepository
    lateinit var imageLoader: ImageLoader

    /** The signed-in user's profile image; a user without one gets none. */
    fun loadImage(view: View) {
        // The user is read on the io thread. A missing user or image id becomes an empty string,
        // which the filter drops, so nothing reaches the view. Any load error goes to the empty
        // handler.
        Observable.fromCallable { userRepository.user?.profileImageId.orEmpty() }
            .filter { it.isNotEmpty() }
            .map { imageLoader.bitmap(it, ImageQualityPath.GROUP_CARD_485_485) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MultiTypeCallback(view, 19), {})
    }

    interface View {
        fun setImage(image: Bitmap)
    }
}
