/*
 * Tracks "streak_fake_data_update" for a streak data change, with isFakeData "1" only when source
 * is "fake_write" and the conversation id ("" if null). It also writes a debug log line when
 * logging is on.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.api.StreakData

suspend fun monitorDataUpdateCoroutine(streakData: StreakData) {
    TraceSection.begin("StreakFakeWriteMonitor@39fe.monitorDataUpdate\$1")
    
    // params [Pair(isFakeData, "1"/"0"), Pair(conversation_id, convId)]
    val params = mapOfPairs(
        "isFakeData" to (if (streakData.source == "fake_write") "1" else "0"),
        "conversation_id" to (streakData.convId ?: "")
    )
    
    val locator = ServiceLocator15.instance
    locator.prepareDebugFlags()
    // Logging counts as on when the app is debuggable, or else when the log flag is set; debug
    // flags are prepared before each check.
    var logEnabled = AppContextProvider2.isDebuggable()
    if (!logEnabled) {
        locator.prepareDebugFlags()
        logEnabled = AppContextProvider2.isLogEnabled()
    }
    
    if (logEnabled) {
        StreakLogger.DEBUG_ENABLED
        val log = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
            .append("streak_fake_data_update, ")
            .append(params))
        StreakLogger.logDebugError(log)
    }
    
    ServiceLocator15.instance.initialize()
    // The event is sent whether or not logging is on.
    EventTracker43.trackEventAll("streak_fake_data_update", params)
    
    TraceSection.end("StreakFakeWriteMonitor@39fe.monitorDataUpdate\$1")
}
