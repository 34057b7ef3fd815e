package unnamed

import android.content.Context
import android.os.Build
import androidx.lifecycle.ViewModel
import com.peldera.spicycrab.notifications.FastingNotificationService
import com.peldera.spicycrab.notifications.FastingReminderWorker
import com.peldera.spicycrab.notifications.WeighInWorker
import com.peldera.spicycrab.ui.weight.WeightViewModel
import androidx.room.Room
import com.peldera.spicycrab.data.db.AppDatabase
import com.peldera.spicycrab.network.NutritionApi
import com.peldera.spicycrab.standin.HealthConnectStandIn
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

    /** The weekly weigh-in reminder: its schedule from the settings, and its worker. */
    val weighInScheduler by lazy { WeighInScheduler(workScheduler, settingsStore) }

    @JvmField
    val weighInWorkerProvider: InstanceProvider =
        InstanceProvider { WorkerBuilder { appContext, params -> WeighInWorker(appContext, params) } }

    /** Weights in kg or lb. */
    val unitConverter by lazy { UnitConverter() }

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

    /**
     * Health Connect sync of weights and workouts. This host (Robolectric) has no Health Connect:
     * there it runs against stubs/' HealthConnectStandIn, unless a test installed its own client.
     */
    val healthConnectSync: HealthConnectSync by lazy {
        if (Build.FINGERPRINT == "robolectric" && HealthConnectStatus.clientOverride == null) {
            HealthConnectStatus.clientOverride = HealthConnectStandIn(context.packageName)
        }
        HealthConnectSync(context, settingsStore, weightDao, workoutSessionDao)
    }

    /** The JSON format of backups (BackupFile). */
    val json: Json by lazy { Json { encodeDefaults = true; ignoreUnknownKeys = true } }

    /** The AI estimate's chat-completions client; the base URL setting ("openrouter_base_url") can point it at another server. */
    val nutritionApi: NutritionApi by lazy {
        NutritionApi { settingsStore.prefs.getString(NutritionApi.BASE_URL_KEY, null) ?: NutritionApi.DEFAULT_BASE_URL }
    }
    val foodNutritionRepository: FoodNutritionRepository by lazy {
        FoodNutritionRepository(foodEntryDao, mealPresetDao, nutritionApi, settingsStore, settingsStore, context)
    }

    /** Backup export, the auto backup to the chosen folder and its last result. */
    val backupManager: BackupManager by lazy { BackupManager(this) }

    @JvmField
    val backupManagerProvider: InstanceProvider = InstanceProvider { backupManager }

    /** The rows a restore writes (RestoreBackup.kt's name). */
    val foodLog: BackupRows by lazy { BackupRows(this) }

    /**
     * Brings the scheduled reminders in line with the settings and the data, after a reminder
     * setting changed or a backup replaced the data.
     */
    suspend fun rescheduleReminders() {
        fastingSessionController.rescheduleReminders()
        weighInScheduler.reschedule()
    }

    /** After a restore: the ongoing-fast notification shows the restored active fast, or goes. */
    suspend fun finishRestore() {
        if (fastSessionDao.getActiveSession() == null) context.startService(FastingNotificationService.stop(context))
        else fastingSessionController.showActiveNotification()
    }

    /** The running workout, as the workout service holds it and the screens show it. */
    val workoutNotifications by lazy { WorkoutStateHolder() }

    val workoutSessionManager by lazy { WorkoutSessionManager(workoutSessionDao, WorkoutSetDao(), workScheduler, context) }

    /** The view models the activity's factory creates, each built from this container. */
    private val viewModels: Map<Class<*>, () -> ViewModel> = mapOf(
        FastingViewModel::class.java to { FastingViewModel(fastingSessionController, sessionRepository, settingsStore) },
        FoodEntryViewModel::class.java to {
            FoodEntryViewModel(context, foodNutritionRepository, mealPresetDao, foodEntryDao, settingsStore)
        },
        SettingsViewModel::class.java to { SettingsViewModel(this) },
        WorkoutController::class.java to { WorkoutController(this) },
        WeightViewModel::class.java to { WeightViewModel(weightDao, settingsStore, unitConverter) },
        DateViewModel::class.java to {
            DateViewModel(
                fastSessionDao, foodEntryDao, weightDao, workoutSessionDao, journalDao, settingsStore, unitConverter,
                fastingSessionController,
            )
        },
    )

    fun viewModelKeys(): ViewModelKeys = ViewModelKeys(viewModels.keys)

    fun createViewModel(modelClass: Class<*>): ViewModel = viewModels.getValue(modelClass)()
}
