package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import com.peldera.spicycrab.notifications.FastingReminderWorker

/**
 * The application's container: builds each of the app's shared objects once, on first use, and
 * hands them to the application, the activity, the workers and the view models.
 */
class AppComponentImpl(@JvmField val context: Context) : AppComponent {

    val workScheduler by lazy { WorkScheduler(context) }

    val reminderScheduler by lazy { ReminderScheduler(workScheduler) }

    @JvmField
    val fastingReminderWorkerProvider: InstanceProvider =
        InstanceProvider { WorkerBuilder { appContext, params -> FastingReminderWorker(appContext, params) } }

    /** The view models the activity's factory creates, each built from this container. */
    private val viewModels: Map<Class<*>, () -> ViewModel> = mapOf(
    )

    fun viewModelKeys(): ViewModelKeys = ViewModelKeys(viewModels.keys)

    fun createViewModel(modelClass: Class<*>): ViewModel = viewModels.getValue(modelClass)()
}
