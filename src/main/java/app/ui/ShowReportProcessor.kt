/*
 * Chain step for show events, mirroring the click step. It sets the item's show report info and
 * its trigger session from OutreachTimeUtil.visitDate, posts a save of a snapshot of the memory
 * cache, and proceeds. A missing item or missing show info stops the chain.
 */
package app.ui

import com.bytedance.bpea.transmit.delegate.BPEAHandler

import java.util.concurrent.CopyOnWriteArrayList

object ShowReportProcessor : ChainHandler<OutreachReportData> {

    override fun handle(chain: ProcessChain) {
        val data = chain.data as OutreachReportData
        val item = data.item ?: return
        val info = data.showReportInfo ?: return

        // Apply show report info to item
        item.showReportInfo = info
        item.triggerSession = OutreachTimeUtil.visitDate

        // Post a snapshot of the cache
        val cache = MemoryRecordCache.instance.cache
        val snapshot = CopyOnWriteArrayList(cache.values)
        val handler: BPEAHandler = OutreachReportHandlerHolder.handler
        val saveTask = { MemoryRecordCache.instance.saveCache(snapshot) }
        ViewUtils5.postRunnable(handler, OutreachReportHandlerTask(saveTask))

        // Proceed to next handler
        chain.proceed()
    }
}
