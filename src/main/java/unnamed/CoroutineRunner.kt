/*
 * Builds a FetchRequest from the lookup, source and flags, and runs it through the source's
 * execute.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.runCoroutine(cacheLookup: CacheLookup, source: BaseViewModel, useCache: Boolean, forceRefresh: Boolean): Any? {
    val updater = FetchRequest(null, cacheLookup, source, forceRefresh, useCache)
    return source.execute(useCache, updater)
}
