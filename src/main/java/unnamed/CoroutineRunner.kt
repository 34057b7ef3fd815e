package unnamed

/**
 * Wraps the flags in a FetchRequest and hands it to source.execute.
 */
suspend fun MessageProvider.runCoroutine(cacheLookup: CacheLookup, source: BaseViewModel, useCache: Boolean, forceRefresh: Boolean): Any? {
    // FetchRequest takes forceRefresh before useCache, the reverse of this function's parameters.
    val updater = FetchRequest(null, cacheLookup, source, forceRefresh, useCache)
    return source.execute(useCache, updater)
}
