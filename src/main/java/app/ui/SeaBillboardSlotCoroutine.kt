/*
 * Sea version of the slot setup. It clears the shared map in BillboardConstants, then fetches Sea
 * live billboards on the main dispatcher when the author id is known. Last, it stores a
 * BillboardSyncHandler2 on the widget and registers a second handler for the new display event,
 * and both hold the widget weakly.
 */
package app.ui

import java.lang.ref.WeakReference
import java.util.HashMap

internal suspend fun SeaBillboardPreviewWidget.runSeaSlot(authorId: String?) {
  TraceSection.begin("SeaLiveBillboardPreviewWidget@d22c.onSlotCreated\$1")
  val widgetContext = context
  val helper = BillboardEffectHelper2
  (BillboardConstants.cachedArr.value as HashMap<*, *>).clear()
  if (authorId == null) {
    helper.reportPreliveRequest("auto_display_before_request_fail", "author id null")
  } else {
    // withContext suspends until the block returns, so the handlers are registered only after the
    // fetch call has come back.
    CoroutineLauncher4.withContext(DispatcherHolder2.mainDispatcher) {
      helper.fetchSeaLiveBillboards(widgetContext, this@runSeaSlot, authorId)
    }
  }
  billboardObserver = BillboardSyncHandler2(
    contextAbility,
    WeakReference(this.context),
    authorId,
    WeakReference(this)
  )
  ByteSyncApiProxy.delegate.addSync(
    BillboardEventType.EC_LIVE_BILLBOARD_DISPLAY_NEW,
    SeaLiveBillboardSyncHandler(contextAbility, authorId, WeakReference(this))
  )
  billboardObserver?.let { BillboardCache.register(it) }
  TraceSection.end("SeaLiveBillboardPreviewWidget@d22c.onSlotCreated\$1")
}
