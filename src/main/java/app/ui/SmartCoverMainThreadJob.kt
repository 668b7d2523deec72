/*
 * Runs an ExecuteOnMainThreadContinuation built from block on Dispatchers.Main and returns its
 * result, between TraceSection begin and end.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun smartCoverExecuteOnMainThread(block: () -> Any?): Any? {
    TraceSection.begin("SmartCoverExtractor@7b55.executeOnMainThread\$1")
    // withContext suspends the caller until the main-thread block returns.
    val result: Any? = withContext(Dispatchers.Main, ExecuteOnMainThreadContinuation(block))
    TraceSection.end("SmartCoverExtractor@7b55.executeOnMainThread\$1")
    return result
}
