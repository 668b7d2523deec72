/*
 * Binds a sticker set page by getting the cell's sticker repository, creating and caching it on
 * first use. It then fetches the flow of stickers for the set id and collects it with a
 * StickerFlowCollector tied to the panel, cell and item. When the repository returns no flow for
 * that id, it returns without collecting.
 */
package app.ui

import Y.StickerFlowCollector
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.SetStickersPageCell

class SetStickersBindCoroutine(
    private val cell: SetStickersPageCell,
    private val stickerSetId: Long,
    private val panelView: StickerPanelView5,
    private val item: SetStickersPageItem,
) {

    suspend fun execute() {
        Trace.beginSection("SetStickersPageCell@8ec3.onBindItemView\$1\$1\$1")
        // Creates the repository once per cell, guarded by the cell's lock
        val repository =
            cell.stickersRepositoryCache
                ?: synchronized(cell) {
                    cell.stickersRepositoryCache
                        ?: (provideStickerRepository() as StickerSetDataSource)
                            .also { repo -> cell.stickersRepositoryCache = repo }
                }

        val setStickersFlow =
            repository.getSetStickersFlow(stickerSetId)
                ?: run {
                    // The trace section is closed before the early return so it stays balanced.
                    Trace.endSection("SetStickersPageCell@8ec3.onBindItemView\$1\$1\$1")
                    return
                }

        val flowCollector =
            StickerFlowCollector(panelView, cell, item, 6)
        // The flow never completes, so collecting does not return
        setStickersFlow.collect(flowCollector)
    }
}
