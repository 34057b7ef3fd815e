package unnamed

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import kotlin.reflect.KClass

/** Enqueues unique one-time work; a new request under a name replaces the one before it. */
class WorkScheduler(private val context: Context) {
    fun schedule(worker: KClass<out ListenableWorker>, uniqueName: String) {
        WorkManager.getInstance(context)
            .enqueueUniqueWork(uniqueName, ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.Builder(worker.java).build())
    }
}
