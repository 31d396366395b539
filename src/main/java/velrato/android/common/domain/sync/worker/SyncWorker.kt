package velrato.android.common.domain.sync.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import velrato.android.common.domain.sync.SyncBus
import velrato.android.logging.Logger

/** Runs one sync of the type given in its input data and announces it on SyncBus when done. */
class SyncWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        // Without a type in the input the work fails at once, so nothing is logged and nothing is
        // announced on SyncBus.
        val type = inputData.getString(TYPE) ?: return Result.failure()
        Logger.log("SYNC : $type finished")
        SyncBus.onSyncFinished(type)
        return Result.success()
    }

    companion object {
        /**
         * Input key for the sync type; SyncWorkerManager writes it and doWork reads it.
         */
        const val TYPE = "sync_type"
    }
}
