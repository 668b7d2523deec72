/*
 * Starts a data load for a slash cell once its view exists. The load runs on the IO scheduler and
 * resubscribes without limit on error. Results go to onSlashDataLoaded on the main thread.
 */
package app.ui

import com.ss.android.ugc.aweme.slash.cell.arc.SlashCell
import com.ss.android.ugc.aweme.slash.cell.arc.SlashCellModel

internal fun SlashCellViewCreatedCoroutine(cell: SlashCell, cellModel: SlashCellModel?) {
    TraceLogger.begin("SlashCell@d52.onViewCreated$1\$2")
    if (cellModel == null) {
        TraceLogger.end("SlashCell@d52.onViewCreated$1\$2")
        return
    }
    val onLoaded: (Any?) -> Unit = { result -> cell.onSlashDataLoaded(cellModel, result) }
    // pendingJob is cleared before the new load is subscribed.
    cell.pendingJob = null
    ActionSheetBuilder3.create(CallbackRunner(cell, 1))
        .subscribeOn(IoScheduler2.scheduler)
        .observeOn(MainScheduler.mainThread())
        .retry()
        .doOnSuccess(CallbackRunner(onLoaded, 2))
        .subscribe()
    TraceLogger.end("SlashCell@d52.onViewCreated$1\$2")
}
