/*
 * Runs one bounded stepping pass over the view model. It seeds the velocity from the start value,
 * publishes the bound and a running flag, then drives a copied RunState through stepState,
 * applying each step to the view model and invoking the optional cache callback. The result
 * reports whether any step reached the bound.
 */
package unnamed

import java.util.concurrent.CancellationException

class BoundedStepRunner(
  private val viewModel: BoundedStateViewModel,
  private val startValue: Any?,
  private val bound: BoundSnapshot,
  private val stepDelayMs: Long,
  private val cache: ((BoundedStateViewModel) -> Unit)?,
) {
  suspend fun run(): StepResult {
    try {
      viewModel.current.velocity = viewModel.converter.toVector(startValue)
      viewModel.snapshot.value = bound.value
      viewModel.running.value = true
      val current = viewModel.current
      // Fresh copy of the current state with its finish time reset
      val start = RunState(
        current.converter,
        current.valueState.value,
        copyVector(current.velocity),
        current.lastFrameTimeNanos,
        Long.MIN_VALUE,
        current.isRunning,
      )
      var boundReached = false

      stepState(start, bound, stepDelayMs) {
        if (viewModel.applyStep(start)) {
          boundReached = true
        }
        cache?.invoke(viewModel)
      }

      // BoundReached wins if any single step reported reaching the bound; otherwise the run counts
      // as Finished.
      val reason = if (boundReached) StopReason.BoundReached else StopReason.Finished
      viewModel.finishRun()
      return StepResult(
        state = start,
        reason = reason,
      )
    } catch (e: CancellationException) {
      // finishRun is also called on cancellation before the exception is rethrown.
      viewModel.finishRun()
      throw e
    }
  }
}
