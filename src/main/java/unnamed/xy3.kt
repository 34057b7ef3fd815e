package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** kotlinx's MutableStateFlow under its recovered short name: h sets the value, i is updateState. */
interface xy3<T> : MutableStateFlow<T> {
    fun h(value: T)
    fun i(expected: Any?, value: T): Boolean
}
