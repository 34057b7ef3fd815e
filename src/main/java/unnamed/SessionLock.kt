package unnamed

import kotlinx.coroutines.sync.Mutex

/** The lock that makes a session's lookup and insert one step (kotlinx's Mutex). */
fun SessionLock(): Mutex = Mutex()
