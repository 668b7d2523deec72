/*
 * Runs the detach step for a search video holder. It looks up the Taco tied to the holder's item
 * view, then runs SearchVideoDetachInnerCoroutine on the IO dispatcher and waits for it, with
 * trace markers around the whole step.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.SearchVideoHolder
import kotlinx.coroutines.withContext

internal class SearchVideoDetachCoroutine(
    private val holder: SearchVideoHolder,
    private val eventName: String
) {

    suspend fun run() {
        TraceLogger.begin("SearchVideoHolder@6f53.onViewDetachedFromWindow\$1")
        // The lookup may return null; the inner step skips the detach in that case.
        val taco = FragmentTacoRegistry.getTaco(holder.itemView, false)
        val mainDispatcher = CoroutineDispatchers.mainDispatcher
        val ioDispatcher = IoDispatcher.instance
        val detachBlock = SearchVideoDetachInnerCoroutine(holder, eventName, taco)
        // withContext suspends here until the inner step finishes, so the end marker is written
        // after the detach.
        withContext(ioDispatcher) {
            detachBlock.run()
        }
        TraceLogger.end("SearchVideoHolder@6f53.onViewDetachedFromWindow\$1")
    }
}
