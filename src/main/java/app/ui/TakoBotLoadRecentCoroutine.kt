/*
 * Runs RecentDataLoadJob for a TakoBotCenterViewModel on Dispatchers2.dispatcher; withContext
 * suspends the caller until the job returns, inside its own trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.otherpage.botcenter.TakoBotCenterViewModel
import kotlinx.coroutines.withContext

class TakoBotLoadRecentCoroutine(
    private val model: TakoBotCenterViewModel
) {
    suspend operator fun invoke() {
        TraceSection.begin("TakoBotCenterViewModel@7f61.loadRecentData\$1")
        withContext(Dispatchers2.dispatcher) { RecentDataLoadJob(model)() }
        TraceSection.end("TakoBotCenterViewModel@7f61.loadRecentData\$1")
    }
}
