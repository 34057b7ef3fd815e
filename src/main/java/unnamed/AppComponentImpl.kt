package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import com.peldera.spicycrab.notifications.FastingReminderWorker
import androidx.room.Room
import com.peldera.spicycrab.data.db.AppDatabase
import kotlinx.serialization.json.Json

/**
 * The application's container: builds each of the app's shared objects once, on first use, and
 * hands them to the application, the activity, the workers and the view models.
 */
class AppComponentImpl(@JvmField val context: Context) : AppComponent {

    val workScheduler by lazy { WorkScheduler(context) }

    /** The fasts: their repository, the controller that starts and ends them, and their reminders. */
    val sessionRepository by lazy { SessionRepository(fastSessionDao) }
    val reminderScheduler by lazy { ReminderScheduler(workScheduler) }
    val fastingSessionController by lazy {
        FastingSessionController(sessionRepository, reminderScheduler, settingsStore, context)
    }

    @JvmField
    val fastingReminderWorkerProvider: InstanceProvider =
        InstanceProvider { WorkerBuilder { appContext, params -> FastingReminderWorker(appContext, params, settingsStore) } }

    /** The Room database (file spicycrab.db) and its DAOs. */
    val database: AppDatabase by lazy { Room.databaseBuilder(context, AppDatabase::class.java, AppDatabase.NAME).build() }
    val fastSessionDao: FastSessionDao by lazy { database.fastSessionDao() }
    val foodEntryDao: FoodEntryDao by lazy { database.foodEntryDao() }
    val weightDao: WeightDao by lazy { database.weightDao() }
    val workoutSessionDao: WorkoutSessionDao by lazy { database.workoutSessionDao() }
    val mealPresetDao: MealPresetDao by lazy { database.mealPresetDao() }
    val journalDao: JournalDao by lazy { database.journalDao() }

    /** The settings (DataStore) and the API key's SharedPreferences. */
    val settingsStore: SettingsStore by lazy { SettingsStore(context) }

    /** The JSON format of backups (BackupFile). */
    val json: Json by lazy { Json { encodeDefaults = true; ignoreUnknownKeys = true } }

    /** The view models the activity's factory creates, each built from this container. */
    private val viewModels: Map<Class<*>, () -> ViewModel> = mapOf(
        FastingViewModel::class.java to { FastingViewModel(fastingSessionController, sessionRepository, settingsStore) },
    )

    fun viewModelKeys(): ViewModelKeys = ViewModelKeys(viewModels.keys)

    fun createViewModel(modelClass: Class<*>): ViewModel = viewModels.getValue(modelClass)()
}
