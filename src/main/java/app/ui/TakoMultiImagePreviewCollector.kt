/*
 * Watches a snapshot-state value built from the drag-and-drop state, the feed item reference and
 * the integer index. It passes each emitted value to a dispatcher bound to the preview image
 * state, all inside one trace section.
 */
package app.ui

import kotlin.jvm.internal.AwS129S0201000_1
import Y.CollectorDispatcher

// 状態の変化をフローとして監視し収集する
class TakoMultiImagePreviewCollector(
    private val dragAndDropState: DragAndDropState,
    private val derivedRecord: FeedItemRef2,
    private val itemAuthClient: Int,
    private val augmentStatsProcessor: PreviewImageState,
) {
    suspend operator fun invoke() {
        SectionTracer.beginSection("TakoContentPreviewAssemKt@2e97.TakoMultiImagePreviewImageContent$6$1\$3\$1\$1")
        StateFactory9.snapshotFlow(AwS129S0201000_1(dragAndDropState, derivedRecord, itemAuthClient, 2))
            .collect(CollectorDispatcher(augmentStatsProcessor, 12))
        SectionTracer.endSection("TakoContentPreviewAssemKt@2e97.TakoMultiImagePreviewImageContent$6$1\$3\$1\$1")
    }
}
