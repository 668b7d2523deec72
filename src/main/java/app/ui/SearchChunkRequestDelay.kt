/*
 * For the search chunk request, this coroutine suspends on a 1000L delay and then closes the
 * load-more performance monitor entry for the stats' hash code, with trace markers around both
 * steps.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

public class SearchChunkRequestDelay(
    private val stats: SearchTraceStats
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        TraceLogger.begin("EcVSearchLoadMoreRepo@6c0a.doLoadMoreChunkRequest\$1\$4\$1\$onNext\$1\$1\$2")
        DelayHelper2.delay(1000L)
        MixLoadMorePerfMonitor.endMonitor(stats.hashCode(), false)
        TraceLogger.end("EcVSearchLoadMoreRepo@6c0a.doLoadMoreChunkRequest\$1\$4\$1\$onNext\$1\$1\$2")
    }
}
