package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** kotlinx's MutableStateFlow, as the view models use it; updateState(null, v) sets the value. */
class StateSlot<T>(initial: T) : MutableStateFlow<T> by MutableStateFlow(initial) {
  @Suppress("UNCHECKED_CAST")
  fun updateState(expected: Any?, value: T): Boolean =
    if (expected == null) true.also { this.value = value } else compareAndSet(expected as T, value)
}
