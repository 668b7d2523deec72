/*
 * Runs mobShowInner for a photo holder and event name on the main dispatcher, between trace
 * markers, and suspends the caller until it returns.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.SearchPhotoHolder
import kotlinx.coroutines.withContext

internal class SearchPhotoMobShowCoroutine(
    private val holder: SearchPhotoHolder,
    private val eventName: String
) {

    suspend fun run() {
        TraceLogger.begin("SearchPhotoHolder@59ba.mobShow\$1")
        withContext(CoroutineDispatchers.mainDispatcher) {
            mobShowInner(holder, eventName)
        }
        TraceLogger.end("SearchPhotoHolder@59ba.mobShow\$1")
    }
}
