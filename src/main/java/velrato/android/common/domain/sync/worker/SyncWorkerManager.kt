package velrato.android.common.domain.sync.worker

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager

/** Schedules sync work through WorkManager, one unique work per sync type. */
class SyncWorkerManager(private val context: Context) {

    /** Enqueues one sync of the given type unless one is already pending, and returns its state. */
    fun enqueueOneTimeSyncWorker(type: String): LiveData<List<WorkInfo>> {
        val request = OneTimeWorkRequest.Builder(SyncWorker::class.java)
            .setInputData(Data.Builder().putString(SyncWorker.TYPE, type).build())
            .addTag(type)
            .build()
        val workManager = WorkManager.getInstance(context)
        // KEEP leaves unfinished work of the same name in place, so a second call for a type that
        // is still pending or running enqueues nothing.
        workManager.enqueueUniqueWork(type, ExistingWorkPolicy.KEEP, request)
        // Followed by unique name, so while the existing work is kept this reports that work, not
        // the request built above.
        return workManager.getWorkInfosForUniqueWorkLiveData(type)
    }
}
