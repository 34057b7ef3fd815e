/*
 * Renders the workout screen from WorkoutController state. workoutScreen collects the running
 * workout, the stored sessions and the session under edit. It shows either the start form or the
 * running card, then the finished sessions, and lays an edit dialog over everything while a
 * session is open. Buttons reach the view model through method-reference lambdas. The dialog
 * writes back through saveSession and deleteSession, and closing, saving or deleting sets
 * sessionState to null, which removes the dialog.
 */
@file:JvmName("WorkoutContent")

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.peldera.spicycrab.R
import com.peldera.spicycrab.data.db.entities.WorkoutSession
import java.time.Instant
import java.time.ZoneId

// The workout screen: the mode chips (ActionLambda's workout case), start, pause, switch phase and
// end (ButtonLabelComposable 26, 27 and its default; NullaryActionLambda 24, 27 and 25), the
// running workout, and the history, whose rows open WorkoutEditContent (DispatchingTask's default).

private fun modeLabel(mode: WorkoutMode) = when (mode) {
    // The when covers every WorkoutMode with no else, so adding a mode will not compile until it
    // gets a label here.
    WorkoutMode.SIMPLE -> R.string.workout_mode_simple
    WorkoutMode.INTERVAL -> R.string.workout_mode_interval
    WorkoutMode.EXERCISE_REST -> R.string.workout_mode_exercise_rest
}

/** A nullary method reference of the workout view model (NullaryActionLambda kind). */
private fun action(viewModel: WorkoutController, kind: Int) =
    NullaryActionLambda(0, viewModel, WorkoutController::class.java, "action", "action()V", 0, kind)

@Composable
fun workoutScreen(viewModel: WorkoutController) {
    val active by viewModel.activeWorkout.collectAsState()
    val sessions by viewModel.sessions.collectAsState()
    val editing by viewModel.sessionState.collectAsState()
    LazyColumn(
        Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The let returns Unit after drawing RunningWorkout, and Unit is not null, so the elvis
        // falls to WorkoutStart only when no workout is active.
        item { active?.let { RunningWorkout(viewModel, it) } ?: WorkoutStart(viewModel) }
        item { Text(stringResource(R.string.common_history), style = MaterialTheme.typography.titleMedium) }
        // Only ended sessions are listed; the running one has no endEpoch and shows in the card
        // above instead, and the order is the DAO's, newest start first.
        items(sessions.filter { it.endEpoch != null }) { WorkoutRow(viewModel, it) }
    }
    // The dialog is drawn outside the list, so it does not depend on which history rows are
    // composed, and it goes away as soon as sessionState is null.
    editing?.let { WorkoutEditDialog(viewModel, it) }
}

/** Before a workout: the mode to start in (INTERVAL with its seconds) and Start. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun WorkoutStart(viewModel: WorkoutController) {
    val selected by viewModel.selection.collectAsState()
    // The interval text starts at 60 and lives only while WorkoutStart is composed, so it is back
    // at 60 after a workout has run.
    val interval = remember { mutableStateOf("60") }
    val select = remember(viewModel) { ActionLambda(1, viewModel, WorkoutController::class.java, "select", "select(Lunnamed/WorkoutMode;)V", 0, 29) }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (mode in WorkoutMode.values()) {
                FilterChip(mode == selected, { select(mode) }, { Text(stringResource(modeLabel(mode))) })
            }
        }
        // The field is hidden outside INTERVAL but keeps its text, which still feeds seconds
        // below.
        if (selected == WorkoutMode.INTERVAL) {
            OutlinedTextField(
                interval.value, { interval.value = it }, Modifier.fillMaxWidth(), singleLine = true,
                label = { Text(stringResource(R.string.workout_interval_seconds)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            )
        }
        val seconds = interval.value.trim().toIntOrNull()
        // Outside INTERVAL, Start is always enabled and passes the parsed seconds or 0, which
        // matter only for INTERVAL. In INTERVAL, " 90 " trims to 90 and enables the button, while
        // "abc" or "0" give 0 and disable it.
        Button({ viewModel.start(seconds ?: 0) }, enabled = selected != WorkoutMode.INTERVAL || (seconds ?: 0) > 0) {
            Block3(ButtonLabelComposable(26)).invoke(this, currentComposer, 0)
        }
    }
}

/** The running workout: its mode, phase and time, Pause (Start while paused), Switch phase, End. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun RunningWorkout(viewModel: WorkoutController, snapshot: WorkoutSnapshot) {
    val now = tickingNow(snapshot)
    val paused = snapshot.phase == SessionPhase.PAUSED
    ElevatedCard(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(stringResource(modeLabel(snapshot.mode)))
            Text(stringResource(when (snapshot.phase) {
                SessionPhase.EXERCISE -> R.string.workout_phase_exercise
                SessionPhase.REST -> R.string.workout_phase_rest
                SessionPhase.PAUSED -> R.string.workout_phase_paused
            }))
            // Elapsed time is the stored counter plus the whole seconds of the running phase, with
            // none added while paused: totalSeconds 120 with EXERCISE started 45.9 s ago shows
            // 165.
            Text(duration(WorkoutStates.elapsedSeconds(snapshot, now)), style = MaterialTheme.typography.displaySmall)
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each tap builds a fresh method-reference lambda on the view model and calls it
                // at once.
                OutlinedButton({ action(viewModel, 24).invoke() }) {
                    Block3(ButtonLabelComposable(if (paused) 26 else 27)).invoke(this, currentComposer, 0)
                }
                // Phase switching exists only in EXERCISE_REST; the other modes never show this
                // button.
                if (snapshot.mode == WorkoutMode.EXERCISE_REST) {
                    OutlinedButton({ action(viewModel, 27).invoke() }) { Text(stringResource(R.string.workout_switch_phase)) }
                }
                Button({ action(viewModel, 25).invoke() }) {
                    Block3(ButtonLabelComposable(28)).invoke(this, currentComposer, 0)
                }
            }
        }
    }
}

/** A past workout: when, mode, time and notes; a tap opens it in the edit form. */
@Composable
private fun WorkoutRow(viewModel: WorkoutController, session: WorkoutSession) {
    // The date is formatted in the device's default time zone, so the same stored start can show a
    // different date after a zone change.
    val date = dateTimeFormat.format(Instant.ofEpochMilli(session.startEpoch).atZone(ZoneId.systemDefault()))
    // firstOrNull rather than valueOf: a stored mode name that matches no current mode falls back
    // to the raw name instead of throwing.
    val mode = WorkoutMode.values().firstOrNull { it.name == session.modeName }
    ElevatedCard(Modifier.fillMaxWidth().clickable { DispatchingTask(29, viewModel, session).invoke() }) {
        Row(Modifier.fillMaxWidth().padding(12.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            Column {
                Text(date)
                Text(mode?.let { stringResource(modeLabel(it)) } ?: session.modeName, style = MaterialTheme.typography.bodySmall)
                if (session.notes.isNotBlank()) {
                    Text(session.notes, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
            Text(duration(session.totalSeconds), style = MaterialTheme.typography.titleMedium)
        }
    }
}

/** WorkoutEditContent in a dialog: Cancel closes it, Save stores the edited copy, Delete removes the session. */
@Composable
private fun WorkoutEditDialog(viewModel: WorkoutController, session: WorkoutSession) {
    // Keyed on session, so opening a different session resets the edited copy and the error
    // instead of carrying the last form over.
    val edited = remember(session) { mutableStateOf<Any?>(session) }
    val error = remember(session) { mutableStateOf<Any?>(null) }
    // Closing only clears sessionState; workoutScreen then stops composing this dialog, and any
    // unsaved edits are dropped.
    val close = ActionCallback { viewModel.sessionState.value = null; Unit }
    val form = remember(session) {
        // The form hands callbacks Any?, which are cast here to WorkoutSession. saveSession and
        // deleteSession each clear sessionState after their database write, so the dialog closes
        // once that write finishes.
        WorkoutEditContent(
            edited, CacheLookup { viewModel.deleteSession(it as WorkoutSession) }, session, error, close,
            CacheLookup { viewModel.saveSession(it as WorkoutSession) },
        )
    }
    // Back presses and taps outside the dialog call the same close.
    Dialog({ close() }) {
        Surface(shape = MaterialTheme.shapes.extraLarge) { Column { Block3(form).invoke(this, currentComposer, 0) } }
    }
}
