/*
 * Collects the used-sticker-set flow for StickerStorePanelFragment inside a trace section. It uses
 * the same lazy, fragment-locked creation of the data source as the detail fragment, with its own
 * trace label and collector code.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.container.fragment.StickerStorePanelFragment

class StickerStorePanelCollector(
    private val fragment: StickerStorePanelFragment,
) {
    suspend fun collect() {
        TraceLogger.begin("StickerStorePanelFragment@658b.onViewCreated$1")
        // A second read inside synchronized prevents two callers from each creating a data source
        // and overwriting the fragment's cached one.
        val stickerSetFlow =
            (
                fragment.stickerSetDataSource
                    ?: synchronized(fragment) {
                        fragment.stickerSetDataSource
                            ?: AdServiceSingletons
                                .provideStickerSetDataSource()
                                .also { fragment.stickerSetDataSource = it }
                    }
            ).useStickerSetFlow
        // The call suspends while the flow emits. If there is no flow, the trace is closed early
        // and collection is skipped.
        stickerSetFlow?.collect(ActionBarFlowCollector(fragment, 94))
            ?: run {
                TraceLogger.end("StickerStorePanelFragment@658b.onViewCreated$1")
                return
            }
        TraceLogger.end("StickerStorePanelFragment@658b.onViewCreated$1")
    }
}
