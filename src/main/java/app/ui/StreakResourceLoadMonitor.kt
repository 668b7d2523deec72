/*
 * Handles a streak resource load result. It builds a debug string when logging is on, and when the
 * StreakSettings.writeLabel flag holds, it launches StreakLoadStatusReporter on a fresh
 * main-dispatcher scope.
 */
package app.ui

class StreakResourceLoadMonitor {
    private val enabledFlag = LazyFactory2.createDefault { StreakSettings.writeLabel }
    
    fun reportLoadStatus(loadStatus: String, streakLevel: Int, resourceName: String, failReason: Int) {
        val locator = ServiceLocator15.instance
        locator.prepareDebugFlags()
        // Same gate as elsewhere: debuggable first, then the log flag, with debug flags prepared
        // before each check.
        var logEnabled = AppContextProvider2.isDebuggable()
        if (!logEnabled) {
            locator.prepareDebugFlags()
            logEnabled = AppContextProvider2.isLogEnabled()
        }
        
        if (logEnabled) {
            val params = buildLoadStatusParams(streakLevel, failReason, loadStatus, resourceName)
            StreakLogger.DEBUG_ENABLED
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("streak_resource_load_status, ").append(params))
        }
        
        // The flag is read once per monitor instance and then cached by the lazy holder.
        if (enabledFlag.value) {
            val scope = CoroutineScopeFactory2.create(Dispatchers2.mainDispatcher)
            CoroutineLauncher6.launch(
                scope,
                null,
                null,
                StreakLoadStatusReporter(this, loadStatus, streakLevel, resourceName, failReason)
            )
        }
    }
    
    companion object {
        /**
         * Argument order differs from reportLoadStatus: level and reason come before status.
         * Numbers become decimal strings; level 3 with reason 0 gives "3" and "0".
         */
        fun buildLoadStatusParams(streakLevel: Int, failReason: Int, loadStatus: String, resourceName: String): Map<String, String> {
            return mapOfPairs(
                "load_status" to loadStatus,
                "streak_level" to streakLevel.toString(),
                "resource_name" to resourceName,
                "fail_reason" to failReason.toString()
            )
        }
    }
}
