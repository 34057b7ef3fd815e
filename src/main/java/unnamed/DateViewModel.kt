package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.peldera.spicycrab.data.db.entities.JournalEntry
import com.peldera.spicycrab.data.prefs.AppSettings
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * The home screen's view model: the month calendar (CalendarStateLoader over the fasts, food,
 * weights, workouts, settings and journal), the selected day and month, the fasting plan to start,
 * and the journal note of a day.
 */
class DateViewModel(
    fastSessionDao: FastSessionDao,
    foodEntryDao: FoodEntryDao,
    weightDao: WeightDao,
    workoutSessionDao: WorkoutSessionDao,
    private val journalDao: JournalDao,
    settingsStore: SettingsStore,
    @JvmField val converter: UnitConverter,
    @JvmField val fastingSessionController: FastingSessionController,
) : ViewModel() {
    @JvmField val selectedDate = StateSlot(LocalDate.now())
    @JvmField val visibleMonth = StateSlot(YearMonth.now())

    /** The plan a fast started here uses: the settings' default until the user picks one. */
    @JvmField val planState = StateSlot(FastingPlan.SIXTEEN_EIGHT)
    @JvmField var planChanged = false

    private val settings: Flow<AppSettings> = settingsStore.settings.onEach {
        if (!planChanged) planState.value = FastingPlan.fromKey(it.defaultFastingMode)
    }

    private val clock: Flow<Long> = flow {
        while (true) {
            emit(System.currentTimeMillis())
            delay(1_000L)
        }
    }

    @JvmField
    val uiState: StateFlow<CalendarState> = combineTransform(
        listOf(
            clock, fastSessionDao.allSessions(), foodEntryDao.allEntries(), weightDao.allEntries(),
            workoutSessionDao.allSessions(), settings, planState, visibleMonth, selectedDate, journalDao.allEntries(),
        ),
    ) { values -> load(this, values) }.stateIn(viewModelScope, SharingStarted.Eagerly, initialState())

    /** Selects a day, turning the grid to its month. */
    fun selectDate(date: LocalDate) {
        selectedDate.value = date
        if (YearMonth.from(date) != visibleMonth.value) visibleMonth.value = YearMonth.from(date)
    }

    /** Writes the journal note of a day, replacing the one it had. */
    fun saveNote(date: LocalDate, text: String) {
        viewModelScope.launch { journalDao.upsert(JournalEntry(date.toEpochDay(), System.currentTimeMillis(), text)) }
    }

    private fun initialState(): CalendarState = runBlocking {
        var state: CalendarState? = null
        load({ state = it }, arrayOf(
            System.currentTimeMillis(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(),
            AppSettings(), planState.value, visibleMonth.value, selectedDate.value, emptyList<Any>(),
        ))
        state!!
    }

    private suspend fun load(out: FlowCollector<CalendarState>, values: Array<Any?>) {
        LOADER.invoke(object : SuspendStep {
            override suspend fun invoke(value: Any?): Any? = out.emit(value as CalendarState)
        }, values)
    }

    private companion object {
        val LOADER = CalendarStateLoader(1)
    }
}
