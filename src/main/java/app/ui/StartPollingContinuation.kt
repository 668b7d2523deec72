/*
 * Polls for battle info at a fixed interval inside a coroutine. It stops when the scope is no
 * longer active, when the task's time budget runs out, or when the battle's match state reaches
 * MATCH_START. Each pass adds one to an attempt counter kept in a Ref.IntRef that is shared with
 * the caller. When a battle id is known, the pass sends an asynchronous getInfo request and passes
 * a successful response, with that battle id, to the callback. A failed request counts against the
 * task's retryTimes limit.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.live.liveinteract.match.remote.api.LinkBattleApi
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.startPolling(
        startTimeMillis: Long,
        fallbackState: PollingTask,
        times: Ref.IntRef,
        then: (
                battleInfo: BattleInfoResponse,
                battleId: Long
        ) -> Unit
) {
    while (isActive) {
        // Elapsed time comes from elapsedRealtime, so startTimeMillis must be read from the same
        // clock. For example, with a start at 10,000 and maxDurationMs of 30,000, polling stops
        // once the clock passes 40,000.
        if (SystemClock.elapsedRealtime() - startTimeMillis > fallbackState.maxDurationMs) {
            BizLogger.info(fallbackState.tag, "polling attempt=${times.element}, timeout, stop polling")
            fallbackState.cancel()
            break
        }

        // The counter is raised before the request goes out, and its value is captured here. The
        // error callback therefore checks the attempt number of its own request, even if later
        // passes have raised the counter since.
        val attempt = ++times.element

        val battleState = fallbackState.battleState
        if (battleState != null && battleState.matchState >= BattleState.MATCH_START) {
            BizLogger.info(fallbackState.tag, "status changed to ${fallbackState.battleState?.matchState}, stop polling")
            fallbackState.cancel()
        } else {
            val roomId = ViewUtils.getRoom(fallbackState.battleState?.dataChannel)?.id ?: 0L
            val anchorId = fallbackState.battleState?.matchData?.anchorId ?: 0L
            val anchorUserId = ViewUtils.getRoom(fallbackState.battleState?.dataChannel)?.owner?.id ?: 0L
            val battleId = fallbackState.battleState?.matchData?.battleId ?: 0L
            val scene = BattleInfoScene.BATTLE_INFO_SCENE_OPEN_EXPIRE.type
            // Missing room and anchor ids fall back to 0 and are still sent. Only a missing battle
            // id skips the request, and the loop keeps polling until one appears.
            if (battleId == 0L) {
                BizLogger.warn(fallbackState.tag, "battle id is 0, direct return")
            } else {
                ServiceLocator.get(LinkBattleApi::class.java)
                        .getInfo(roomId, anchorUserId, battleId, anchorId, scene)
                        .map(ResponseMapper<BattleInfoResponse>())
                        .subscribe({
                            then(it, battleId)
                        }, { ex ->
                            BizLogger.warn(fallbackState.tag, "get battle info exception, ", ex)
                            // With retryTimes of 3, failures on attempts 1 to 3 are only logged. A
                            // failure on attempt 4 or later cancels the task.
                            if (attempt <= fallbackState.retryTimes) {
                                BizLogger.warn(fallbackState.tag, "battle info exception, retry to query, $attempt / ${fallbackState.retryTimes}")
                            } else {
                                fallbackState.cancel()
                            }
                        })
            }
        }
        delay(fallbackState.intervalMs)
    }
}
