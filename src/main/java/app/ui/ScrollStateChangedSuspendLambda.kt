package app.ui

class ScrollStateChangedSuspendLambda(val panel: FillerWordScene) {

    // Keeps syncing every 20 ms until the coroutine is cancelled.
    suspend fun invoke() { TraceSection.begin("CaptionFillerWordContentScene@c424.onRvScrollListener\$1\$onScrollStateChanged\$1")
        while (true) {
            // The delay comes first, so the first sync happens 20 ms after start.
            DelayHelper.delay(20L)
            panel.syncCurrentPosition()
        }
    }
}
