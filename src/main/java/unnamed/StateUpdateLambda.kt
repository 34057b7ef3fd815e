package unnamed

import androidx.compose.runtime.MutableState
import com.peldera.spicycrab.data.db.entities.WorkoutSession

/**
 * A field of the workout edit form writing its input into the edited session held in state:
 * kinds 14, 15 and 16 take total, exercise and rest minutes (stored as seconds), 17 the notes.
 */
class StateUpdateLambda(private val state: MutableState<Any?>, private val kind: Int) : CacheLookup {
    override fun invoke(input: Any?): Any? {
        val session = state.value as WorkoutSession
        state.value = when (kind) {
            14 -> session.copy(totalSeconds = (input as Number).toLong() * 60L)
            15 -> session.copy(exerciseSeconds = (input as Number).toLong() * 60L)
            16 -> session.copy(restSeconds = (input as Number).toLong() * 60L)
            else -> session.copy(notes = input as String)
        }
        return Unit
    }
}
