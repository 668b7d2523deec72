/*
 * Keeps the view model's streak state in sync with its streak flow while it is resumed. Each
 * emission updates the display text, a local expiry deadline and the has-streak flag, in that
 * order.
 */
package app.ui

import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ss.android.ugc.aweme.viewmodel.StickerPanelAssemViewModel

suspend fun streakStickerSetupJob(model: StickerPanelAssemViewModel) {
    MethodTrace.begin("StickerPanelAssemViewModel@9b1f.setupStreakSticker$1")
    // Collection restarts each time the state reaches RESUMED and is cancelled below it. The call
    // suspends until the lifecycle is destroyed, so the trace closes only then.
    model.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        model.streakStickerFlowLazy.value.collect { streakData ->
            val hasStreak = !streakData.displayText.isNullOrEmpty()
            model.streakStickerDisplayText.value = streakData.displayText

            if (hasStreak) {
                // Converts the server-relative expiry to the monotonic clock, for example expireAt
                // 5000 and serverTime 2000 give elapsedRealtime()+3000. If either value is null,
                // the result is 0L.
                model.expireAtTimestamp = streakData.expireAt?.let { expireTimeMs ->
                    streakData.serverTime?.let { serverTimeMs ->
                        val timeDiff = expireTimeMs - serverTimeMs
                        SystemClock.elapsedRealtime() + timeDiff
                    }
                } ?: 0L
            } else {
                model.expireAtTimestamp = 0L
            }

            // Set last, so anything reacting to it sees the text and expiry already updated.
            model.hasStreakState.value = hasStreak
        }
    }
    MethodTrace.end("StickerPanelAssemViewModel@9b1f.setupStreakSticker$1")
}
