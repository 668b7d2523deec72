/*
 * Collects derived state built from the pager target directly, without asFlow, into a
 * CollectorDispatcher bound to the preview image state, using tag 11. The end trace marker is
 * recorded only after that collect returns.
 */
package app.ui

import Y.CollectorDispatcher
import kotlin.jvm.internal.AwS528S0100000_1

class TakoMultiImagePreviewSuspend(
  private val target: FeedItemRef2,
  private val state: PreviewImageState,
) {
  suspend fun execute() {
    TraceLogger.begin("TakoContentPreviewAssemKt@2e97.TakoMultiImagePreviewImageContent${'$'}4${'$'}1")

    val receiver = StateFactory9.derivedState(AwS528S0100000_1(target, 203))
    val collector = CollectorDispatcher(state, 11)
    receiver.collect(collector)

    TraceLogger.end("TakoContentPreviewAssemKt@2e97.TakoMultiImagePreviewImageContent${'$'}4${'$'}1")
  }
}
