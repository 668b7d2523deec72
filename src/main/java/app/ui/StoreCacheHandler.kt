/*
 * A use case whose only work is passing a StoreCacheInput to the repository's storeCache.
 */
package app.ui

class StoreCacheHandler(repository: RechargeRepository3) :
    ExchangeTransformBase<StoreCacheInput, Unit>(), PackageEventSink {

    private val repository: RechargeRepository4 = repository

    override suspend fun buildResult(input: StoreCacheInput) {
        repository.storeCache(input)
    }
}
