/*
 * Keeps a sticker cell in sync with mix studio state by passing each sticker update from the
 * MixStudioLauncher service to the cell.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioLauncher
import com.ss.android.ugc.aweme.ui.StickerItemCell

suspend fun StickerItemCellViewCreatedCoroutine(
    cell: StickerItemCell
) {
    TraceLogger.begin("StickerItemCell@a508.onItemViewCreated$1")
    val stickerUpdates = pluggableSpiForReal(MixStudioLauncher::class.java)?.stickerUpdates()
    // With no service available there is nothing to collect, so the trace is closed here before
    // returning.
    if (stickerUpdates == null) {
        TraceLogger.end("StickerItemCell@a508.onItemViewCreated$1")
        return
    }
    // The shared flow never completes, so this keeps the cell listening for updates
    stickerUpdates.collect { cell.onMixStudioStateChanged(it) }
}
