package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.peldera.spicycrab.data.db.entities.FastSession
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The fasting screen: the running fast, the history, the plan a new fast starts with, and the
 * actions on them, all through the session controller.
 */
class FastingViewModel(
    @JvmField val controller: FastingSessionController,
    repository: SessionRepository,
    settingsStore: SettingsStore,
) : ViewModel() {

    /** The running fast, or null. */
    val activeSession: StateFlow<FastSession?> =
        repository.activeSession().stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Every fast, newest first. */
    val history: StateFlow<List<FastSession>> =
        repository.allSessions().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val pickedPlan = MutableStateFlow<FastingPlan?>(null)

    /** The plan a new fast starts with: the settings' default until the user picks another. */
    val plan: StateFlow<FastingPlan> =
        combine(settingsStore.settings, pickedPlan) { settings, picked -> picked ?: FastingPlan.fromKey(settings.defaultFastingMode) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, FastingPlan.fromKey(null))

    /** True after an edit the controller refused (an end before the start, or a time to come). */
    @JvmField
    val editRefused = MutableStateFlow(false)

    fun selectPlan(plan: FastingPlan) {
        pickedPlan.value = plan
    }

    fun startFast(): Job = viewModelScope.launch { controller.startSession(plan.value) }

    /** Ends the running fast now; it counts as completed if it reached its target. */
    fun completeFast(): Job = viewModelScope.launch { activeSession.value?.let { controller.markSessionCompleted(it) } }

    /** Deletes a fast, running or past (ActionLambda case 2 runs this). */
    fun deleteSession(session: FastSession): Job =
        Coroutines.launch(viewModelScope, null, null, FastSessionTask(this, session, null, 0), 3)

    /** Saves an edited fast; editRefused tells whether it was refused (ActionLambda case 1 runs this). */
    fun saveEdit(session: FastSession): Job =
        Coroutines.launch(viewModelScope, null, null, FastSessionTask(this, session, null, 1), 3)
}
