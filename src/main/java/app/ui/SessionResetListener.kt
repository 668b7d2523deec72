/*
 * Resets per-session metrics when the analytics session changes. The two event callbacks do
 * nothing.
 */
package app.ui

import org.json.JSONObject

class SessionResetListener : SessionListener4 {
    override fun onEventDispatched(
        event: String,
        sessionId: Long,
        traceTime: JSONObject
    ) {
    }

    override fun onEventRecorded(
        event: String,
        sessionId: Long,
        traceTime: JSONObject
    ) {
    }

    override fun onSessionChanged(
        sessionStartTime: Long,
        sessionId: String
    ) {
        // Acts only when the id differs from the cached one, so a repeated notification does not
        // clear the stats twice. ClearTask runs on the IO executor while the counters are zeroed
        // here on the calling thread.
        if (SessionIdCache.currentSessionId != sessionId) {
            SessionIdCache.currentSessionId = sessionId
            ioExecutor().execute(ClearTask.instance)

            //重置当前session的指标
            BadVvStats.totalCount = 0
            BadVvStats.badCount = 0
            BadVvStats.lastBadRatio = 0f
            BadVvStats.sessionRecorded = false

            // The feed and live counters are reset only when their feature is enabled. Streak
            // counters, early-bad counts and stream states carry over to the new session.
            if (BsrSettings.isFypBsrEnabled) {
                VvStats.totalCount = 0
                VvStats.badCount = 0
                VvStats.lastBadRatio = 0f
                VvStats.sessionRecorded = false
            }

            if (LiveSettings.isLiveBsrEnabled) {
                LiveVvStats.liveTotalCount = 0
                LiveVvStats.liveBadCount = 0
                LiveVvStats.lastBadRatio = 0f
                LiveVvStats.radioReported = false
            }
        }
    }
}
