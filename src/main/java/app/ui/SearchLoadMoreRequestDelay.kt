/*
 * For the search load-more request, this coroutine waits on a 1000L delay and then ends the
 * performance monitor for the stats' hash code.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

public class SearchLoadMoreRequestDelay(
    private val stats: SearchTraceStats
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        TraceLogger.begin("EcVSearchLoadMoreRepo@6c0a.request\$2\$4\$1")
        DelayHelper2.delay(1000L)
        MixLoadMorePerfMonitor.endMonitor(stats.hashCode(), false)
        TraceLogger.end("EcVSearchLoadMoreRepo@6c0a.request\$2\$4\$1")
    }
}
