/*
 * Polls a story highlights cover upload once per second, after a first 1 s delay, until its scope
 * is no longer active. Once more than 15 s have elapsed since startedAt and the network check
 * fails, the upload is cancelled with a timeout report and polling ends.
 */
package app.ui

import android.os.SystemClock
import kotlinx.coroutines.delay

class StoryHighlightsCoverUploadWaiter(
    private val startedAt: ElapsedTime,
    private val uploadState: ImageUploadTask6,
    private val callback: UploadCallbackAlt,
) : suspend (CoroutineScope2) -> Unit {

    public override suspend fun invoke(scope: CoroutineScope2) {
        TraceLogger.begin("StoryHighlightsCoverUploader@9130.start\$2")
        if (CoroutineScopeFactory2.isActive(scope)) {
            delay(1000L)
            while (true) {
                // After 15 s the upload is given up unless the network check passes.
                if (SystemClock.elapsedRealtime() - this.startedAt.element > 15000L) {
                    NetworkStatusHolder.refresh()
                    var networkAvailable = false
                    // Exceptions from the check are ignored, which leaves networkAvailable false
                    // and so leads to cancellation.
                    try {
                        networkAvailable = AppContextHolder20.isNetworkAvailable()
                    } catch (e: Exception) {
                    }
                    if (!networkAvailable) {
                        synchronized(this.uploadState.lock) {
                            // The cancelRequested flag is read and set under uploadState.lock,
                            // which keeps onUploadTimeout and cancel from running twice for the
                            // same state.
                            if (!this.uploadState.cancelRequested) {
                                this.uploadState.cancelRequested = true
                                this.callback.onUploadTimeout()
                                this.uploadState.cancel()
                            }
                        }
                        break
                    }
                }
                if (!CoroutineScopeFactory2.isActive(scope)) {
                    break
                }
                delay(1000L)
            }
        }
        TraceLogger.end("StoryHighlightsCoverUploader@9130.start\$2")
    }
}
