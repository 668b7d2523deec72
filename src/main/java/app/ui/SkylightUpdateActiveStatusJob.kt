/*
 * Rebuilds all sections through the feed manager and puts them into the power list while holding
 * the same view-model mutex the replace-all job uses.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.skylight.plat.SkylightListViewModel

class SkylightUpdateActiveStatusJob(
    private val model: SkylightListViewModel,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        TraceLogger.begin("SkylightListViewModel@8bc2.updateActiveStatusData$2$1$1")
        val mutex = model.mutex
        mutex.lock(null)
        try {
            // Failures while refreshing are swallowed; the lock is always released.
            runCatching {
                val sections = model.feedManager.refreshAllSections()
                // When powerList or its state is null the sections are still rebuilt but not
                // applied.
                model.powerList?.state?.replaceAll(sections, null)
            }
        } finally {
            mutex.unlock(null)
        }
        TraceLogger.end("SkylightListViewModel@8bc2.updateActiveStatusData$2$1$1")
    }
}
