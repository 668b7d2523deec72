/*
 * Suspends through RetryDelayer.delay with the configured share-info retry count, between trace
 * markers.
 */
package app.ui

internal class ShareInfoRetryJob {
    suspend operator fun invoke() {
        TraceLogger.begin("StreakSharePanelResProvider@14bc.streakSharePanelEggAnimationRes$1${'$'}1${'$'}1")
        RetryDelayer.delay(StreakShareConfigHolder.getConfig().shareInfoRequestRetryCount)
        TraceLogger.end("StreakSharePanelResProvider@14bc.streakSharePanelEggAnimationRes$1${'$'}1${'$'}1")
    }
}
