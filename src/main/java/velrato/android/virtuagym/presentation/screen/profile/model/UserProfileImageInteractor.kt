/*
 * Gets a user's profile and cover images onto the stored user record. Each bitmap is uploaded
 * through the image uploader, and the returned string is written into the user. The user is then
 * re-inserted with InsertUser and a one-time full sync worker is enqueued. The Rx methods chain
 * upload, save and sync into one Single. The coroutine method runs on the IO dispatcher and
 * reports its outcome through callbacks.
 */
package velrato.android.virtuagym.presentation.screen.profile.model

import android.graphics.Bitmap

import androidx.lifecycle.LiveData
import androidx.work.WorkInfo

import velrato.android.common.domain.db.user.UserDataMapper
import velrato.android.common.domain.db.user.UserRepository
import velrato.android.common.domain.db.user.operation.InsertUser
import velrato.android.common.domain.model.user.User
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.extensions.applySchedulers
import velrato.android.common.extensions.await
import velrato.android.common.presentation.image.uploader.ImageUploaderInteractor
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import rx.Single

import javax.inject.Inject

class UserProfileImageInteractor @Inject constructor() {

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var userDataMapper: UserDataMapper

    @Inject
    lateinit var imageUploaderInteractor: ImageUploaderInteractor

    @Inject
    lateinit var syncWorkerManager: SyncWorkerManager

    fun saveProfileImage(filename: String): Single<Boolean> {
        // The user is read inside the Single, so the repository is only queried when the Single is
        // subscribed.
        return Single.create<User> {
            it.onSuccess(userRepository.user)
        }.flatMap {
            it.run {
                profileImageId = filename
                touch()
                InsertUser(this, userDataMapper)
                    .call()
            }
        }.map {
            // The sync is enqueued only after the insert emits, and its result is replaced by
            // true.
            syncWorkerManager.enqueueOneTimeSyncWorker((FitnessSyncWorkerType.FULL_SYNC.type))

            true
        }
    }

    fun uploadImage(bitmap: Bitmap): Single<String> {
        return imageUploaderInteractor
            .uploadImage(bitmap)
    }

    // Uploads the given images, stores their urls on the user, reports the outcome and always schedules a full sync.
    suspend fun uploadProfileAndCoverImageAndSync(
        profileImageBitmap: Bitmap?,
        coverImageBitmap: Bitmap?,
        syncComplete: () -> Unit,
        syncError: (message: String?) -> Unit,
    ): LiveData<List<WorkInfo>> = withContext(Dispatchers.IO) {
        // Any failure from either upload or insert is kept here so that the callback and sync
        // below still run. A failure in the profile step skips the cover step.
        var throwable: Throwable? = null
        try {
            profileImageBitmap?.let {
                val result = async {
                    uploadImage(it).await()
                }.await()

                // When no user is stored, the uploaded value is not saved anywhere.
                userRepository.user?.also {
                    it.apply {
                        profileImageId = result
                        touch()
                        InsertUser(this, userDataMapper).execute()
                    }
                }
            }
            coverImageBitmap?.let {
                val result = async {
                    uploadImage(it).await()
                }.await()

                userRepository.user?.also {
                    it.apply {
                        coverImageId = result
                        touch()
                        InsertUser(this, userDataMapper).execute()
                    }
                }
            }
        } catch (e: Throwable) {
            throwable = e
        }

        // Exactly one callback runs. syncComplete also runs when both bitmaps are null.
        throwable?.let {
            syncError(it.message)
        } ?: syncComplete()

        // The LiveData returned by this enqueue call becomes the function's result.
        syncWorkerManager.enqueueOneTimeSyncWorker((FitnessSyncWorkerType.FULL_SYNC.type))
    }

    fun uploadProfileImageAndSync(bitmap: Bitmap): Single<Boolean> {
        return imageUploaderInteractor
            .uploadImage(bitmap)
            .flatMap {
                // The uploader's returned string becomes the user's profileImageId.
                saveProfileImage(it)
            }
            .applySchedulers()
    }
}
