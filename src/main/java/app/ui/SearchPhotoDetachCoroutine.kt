/*
 * Runs the detach step for a search photo holder. It looks up the Taco tied to the holder's item
 * view, then runs SearchPhotoDetachInnerCoroutine on the IO dispatcher and waits for it, with
 * trace markers around the whole step.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.SearchPhotoHolder
import kotlinx.coroutines.withContext

internal class SearchPhotoDetachCoroutine(
    private val holder: SearchPhotoHolder,
    private val eventName: String
) {

    suspend fun run() {
        TraceLogger.begin("SearchPhotoHolder@59ba.onViewDetachedFromWindow\$1")
        // The lookup may return null; the inner step skips the detach in that case.
        val taco = FragmentTacoRegistry.getTaco(holder.itemView, false)
        val mainDispatcher = CoroutineDispatchers.mainDispatcher
        val ioDispatcher = IoDispatcher.instance
        val detachBlock = SearchPhotoDetachInnerCoroutine(holder, eventName, taco)
        // withContext suspends here until the inner step finishes, so the end marker is written
        // after the detach.
        withContext(ioDispatcher) {
            detachBlock.run()
        }
        TraceLogger.end("SearchPhotoHolder@59ba.onViewDetachedFromWindow\$1")
    }
}
