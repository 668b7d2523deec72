/*
 * Runs one debounced request: waits the configured pause, rechecks the text, then hands off to the
 * manager's fetch.
 */
package app.ui

import kotlinx.coroutines.delay

class ScheduleDebounceAction(
    private val manager: CommentTypingRecManager,
    private val text: String,
    private val seq: Long
) {
    suspend fun run() {
        TraceSection.begin("CommentTypingRecManager@ed40.scheduleDebounce\$1")
        try {
            val config = TypingRecConfigHolder.getConfig() ?: TypingRecConfigHolder.defaultConfig
            delay(config.pauseMs)
            // Eligibility is checked again because the show count or screen state may have changed
            // during the wait.
            if (!manager.isEligible(text)) {
                manager.debounceJob?.cancel()
                manager.listener.assembly(KeyboardEvent.INVALID_INPUT)
                return
            }
            val activeSession = manager.session ?: return
            manager.fetchTypingRecs(activeSession, text, seq)
        } finally {
            TraceSection.end("CommentTypingRecManager@ed40.scheduleDebounce\$1")
        }
    }
}
