/*
 * Creates the view model's sticker set data source on first use and keeps it on the model. It then
 * collects the source's added-sticker-sets flow into an ActionBarFlowCollector tied to the model.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.viewmodel.StickerPanelAssemViewModel

/**
 * Coroutine body of StickerPanelAssemViewModel.collectSetStickersFlow.
 * Obtains the sticker set data source on first use and collects its added sticker sets.
 */
class StickerSetsFlowCollector(private val model: StickerPanelAssemViewModel) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("StickerPanelAssemViewModel@9b1f.collectSetStickersFlow\$1")
        var dataSource: StickerSetDataSource? = model.stickerSetDataSource
        // The unlocked read skips locking once a source exists. The recheck inside the lock keeps
        // two concurrent runs from each creating and storing a different source.
        if (dataSource == null) {
            // Double-checked locking on the view model
            synchronized(model) {
                dataSource = model.stickerSetDataSource
                if (dataSource == null) {
                    // If obtain returns something that is not a StickerSetDataSource, the cast
                    // throws ClassCastException.
                    val created = StickerSetDataSourceProvider.obtain() as StickerSetDataSource
                    dataSource = created
                    model.stickerSetDataSource = created
                }
            }
        }
        // The value cannot be null here, because it was either read non-null or assigned inside
        // the lock.
        val addedStickerSetsFlow = dataSource!!.addedStickerSetsFlow
        // A source without a flow ends the body early, still closing the trace.
        if (addedStickerSetsFlow == null) {
            TraceLogger.end("StickerPanelAssemViewModel@9b1f.collectSetStickersFlow\$1")
            return
        }
        addedStickerSetsFlow.collect(ActionBarFlowCollector(model, 1))
        TraceLogger.end("StickerPanelAssemViewModel@9b1f.collectSetStickersFlow\$1")
    }
}
