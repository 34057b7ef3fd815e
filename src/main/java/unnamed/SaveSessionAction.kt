package unnamed

import androidx.compose.runtime.MutableState
import com.peldera.spicycrab.data.db.entities.WorkoutSession

/**
 * The workout edit form's Save: an edited session with negative minutes is refused, errorText
 * going to errorState; otherwise the error is cleared and the session handed to onSave.
 */
class SaveSessionAction(
    private val errorText: String,
    private val onSave: Function1<Any?, Any?>,
    private val sessionState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
) : ActionCallback {
    override fun invoke(): Any? {
        val session = sessionState.value as WorkoutSession
        if (session.totalSeconds < 0 || session.exerciseSeconds < 0 || session.restSeconds < 0) {
            errorState.value = errorText
        } else {
            errorState.value = null
            onSave.invoke(session)
        }
        return Unit
    }
}
