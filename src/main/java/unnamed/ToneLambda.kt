package unnamed

import android.media.AudioManager
import android.media.ToneGenerator
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The audible cue: plays a tone (a ToneGenerator tone id) at the given volume for durationMs on
 * the notification stream, then frees the generator.
 */
class ToneLambda(
    private val volume: Int,
    private val tone: Int,
    private val durationMs: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend {
            val generator = ToneGenerator(AudioManager.STREAM_NOTIFICATION, volume)
            try {
                generator.startTone(tone, durationMs)
                delay(durationMs.toLong())
            } finally {
                generator.release()
            }
        }.startCoroutineUninterceptedOrReturn(continuation)
}
