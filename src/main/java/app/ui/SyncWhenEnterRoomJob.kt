/*
 * Waits delayMillis, then logs the current thread and the milliseconds elapsed since startTime,
 * then passes the battle info response to the view model, within a trace section.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.live.liveinteract.multimatch.matchitem.viewmodel.MatchItemViewModel
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse
import kotlinx.coroutines.delay

internal suspend fun syncWhenEnterRoomJob(
    delayMillis: Long,
    startTime: Long,
    viewModel: MatchItemViewModel,
    model: BattleInfoResponse,
) {
    TraceLogger.begin("MatchItemViewModel@5b2b.syncWhenEnterRoom\$1")
    // This suspending delay holds back handling without blocking the thread.
    delay(delayMillis)
    Logger.i(
        "MatchItemViewModel",
        "low device -> MatchItemViewModel.syncWhenEnterRoom is invoked on ${Thread.currentThread().name} delay ${SystemClock.elapsedRealtime() - startTime}",
    )
    viewModel.handleBattleInfo(model)
    TraceLogger.end("MatchItemViewModel@5b2b.syncWhenEnterRoom\$1")
}
