/*
 * Replaces every item of the skylight power list with the given list while holding the view
 * model's mutex, logging the new size between trace begin and end markers.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.skylight.plat.SkylightListViewModel

class SkylightReplaceAllItemsJob(
    private val model: SkylightListViewModel,
    private val list: List<DiffItem2>,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        TraceLogger.begin("SkylightListViewModel@8bc2.replaceAllItems$1")
        val mutex = model.mutex
        mutex.lock(null)
        try {
            // Failures while replacing are swallowed; the lock is always released.
            runCatching {
                val blackDenseRegionValue = LogConfig.blackDenseRegionValue
                Logger3.info("SkylightListViewModel", "replace all items, size: ${list.size}")
                // Nothing is replaced when powerList or its state is null, but the size is still
                // logged.
                model.powerList?.state?.replaceAll(list, null)
            }
        } finally {
            mutex.unlock(null)
        }
        TraceLogger.end("SkylightListViewModel@8bc2.replaceAllItems$1")
    }
}
