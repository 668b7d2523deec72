/*
 * Waits for the configured background time, then frees search player resources. It releases the
 * player pool when ActivityTracker reports logging disabled, and otherwise only clears the shared
 * player reference.
 */
package app.ui

internal suspend fun SearchReleaseCountdownTask() {
    TraceLogger.begin("SearchPlayerBackgroundReleaseManager@fee2.countdownForRelease$1\$1")
    val delayMs = SearchReleaseConfigHolder.enterBackgroundLazy.value.enterBackgroundTime
    DelayHelper2.delay(delayMs)
    if (ActivityTracker.isLoggingDisabled) {
        PlayerPoolAllocator.release()
    } else {
        SharedHolder2.sharedPlayer = null
    }
    TraceLogger.end("SearchPlayerBackgroundReleaseManager@fee2.countdownForRelease$1\$1")
}
