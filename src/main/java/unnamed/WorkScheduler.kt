package unnamed

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

/** Enqueues unique one-time work; a new request under a name replaces the one before it. */
class WorkScheduler(private val context: Context) {
    fun schedule(worker: KClass<out ListenableWorker>, uniqueName: String) {
        WorkManager.getInstance(context)
            .enqueueUniqueWork(uniqueName, ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.Builder(worker.java).build())
    }

    /** Runs the worker once at the wall-clock time given (at once if it is past), with its input. */
    fun schedule(uniqueName: String, atMillis: Long, worker: Class<out ListenableWorker>, input: Data) {
        val request = OneTimeWorkRequest.Builder(worker)
            .setInitialDelay((atMillis - System.currentTimeMillis()).coerceAtLeast(0L), TimeUnit.MILLISECONDS)
            .setInputData(input)
            .build()
        WorkManager.getInstance(context).enqueueUniqueWork(uniqueName, ExistingWorkPolicy.REPLACE, request)
    }

    /** Runs the worker every periodMillis, first at the wall-clock time given; replaces the work before it. */
    fun schedulePeriodic(uniqueName: String, firstAtMillis: Long, periodMillis: Long, worker: Class<out ListenableWorker>) {
        val request = PeriodicWorkRequest.Builder(worker, periodMillis, TimeUnit.MILLISECONDS)
            .setInitialDelay((firstAtMillis - System.currentTimeMillis()).coerceAtLeast(0L), TimeUnit.MILLISECONDS)
            .build()
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(uniqueName, ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, request)
    }

    fun cancel(uniqueName: String) {
        WorkManager.getInstance(context).cancelUniqueWork(uniqueName)
    }
}
