/*
 * Detaches a video holder from its Taco, between trace markers, but only while the holder's
 * current aweme id still equals eventName.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.autoplay.core.viewmodel.Taco
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.SearchVideoHolder

internal class SearchVideoDetachInnerCoroutine(
    private val holder: SearchVideoHolder,
    private val eventName: String,
    private val taco: Taco?
) {

    suspend fun run() {
        TraceLogger.begin("SearchVideoHolder@6f53.onViewDetachedFromWindow\$1\$1")
        val aweme = holder.aweme
        // A null aweme gives a null id, which never equals the non-null eventName, so no detach
        // happens.
        if (aweme?.aid == eventName) {
            // A null taco also skips the detach.
            taco?.let { Taco.detachHolder(it, holder) }
        }
        TraceLogger.end("SearchVideoHolder@6f53.onViewDetachedFromWindow\$1\$1")
    }
}
