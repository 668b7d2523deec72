/*
 * Suspends for the configured playback delay, in milliseconds, between trace markers.
 */
package app.ui

internal suspend fun searchVideoPlayMediaCoroutine() {
    TraceLogger.begin("SearchVideoHolder@6f53.playMedia\$1")
    delay(PlaybackDelayConfig.getDelay().toLong())
    TraceLogger.end("SearchVideoHolder@6f53.playMedia\$1")
}
