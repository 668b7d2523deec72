/*
 * Preloads the streak share panel resources, passing the configured share info retry count, inside
 * a trace section.
 */
package app.ui

internal suspend fun StreakPreloadResContinuation() {
    TraceLogger.begin("StreakSharePanelResProvider@14bc.preLoadRes$1\$2")
    RetryDelayer.resource.preloadResources(StreakShareConfigHolder.config.shareInfoRequestRetryCount)
    TraceLogger.end("StreakSharePanelResProvider@14bc.preLoadRes$1\$2")
}
