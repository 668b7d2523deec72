/*
 * Collects the used-sticker-set flow for StickerSetDetailFragment inside a trace section. On first
 * use it lazily creates the fragment's data source and caches it on the fragment, under a lock on
 * that fragment.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.setdetail.fragment.StickerSetDetailFragment

class StickerSetDetailCollector(
    private val fragment: StickerSetDetailFragment,
) {
    suspend fun collect() {
        TraceLogger.begin("StickerSetDetailFragment@6f55.onViewCreated$1")
        // This is a double check: an unlocked fast read, then a second read inside the lock.
        // Concurrent callers therefore create and store at most one data source per fragment.
        val stickerSetFlow =
            (
                fragment.stickerSetDataSource
                    ?: synchronized(fragment) {
                        fragment.stickerSetDataSource
                            ?: AdServiceSingletons.provideStickerSetDataSource().also { fragment.stickerSetDataSource = it }
                    }
            ).useStickerSetFlow
        // collect suspends until the flow completes. A null flow returns at once, but the trace
        // section is still closed first.
        stickerSetFlow?.collect(ActionBarFlowCollector(fragment, 96))
            ?: run {
                TraceLogger.end("StickerSetDetailFragment@6f55.onViewCreated$1")
                return
            }
        TraceLogger.end("StickerSetDetailFragment@6f55.onViewCreated$1")
    }
}
