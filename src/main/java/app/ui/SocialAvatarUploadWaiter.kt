/*
 * Polls an avatar upload once per second, starting after a 1 s delay, while the coroutine scope
 * stays active. Once more than 15 s have passed since startedAt and no network is reported, it
 * ends the upload with a timeout and stops.
 */
package app.ui

import android.os.SystemClock
import kotlinx.coroutines.delay

class SocialAvatarUploadWaiter(
    private val startedAt: ElapsedTime,
    private val uploadState: ImageUploadTask5,
    private val callback: UploadCallback3
) : suspend (CoroutineScope2) -> Unit {
    override suspend fun invoke(scope: CoroutineScope2) {
        TraceLogger.begin("SocialAvatarImageUploader@ba8a.start\$2")
        if (CoroutineScopeFactory2.isActive(scope)) {
            delay(1000L)
            while (true) {
                // After 15 s the upload is given up unless the network check passes.
                if (SystemClock.elapsedRealtime() - this.startedAt.element > 15000L) {
                    NetworkStatusHolder.refresh()
                    // A failing network check leaves this false, so an exception counts as no
                    // network.
                    var networkAvailable = false
                    try {
                        networkAvailable = AppContextHolder20.isNetworkAvailable()
                    } catch (e: Exception) {
                    }
                    if (!networkAvailable) {
                        synchronized(this.uploadState.lock) {
                            // Testing and setting closeRequested under the lock means the timeout
                            // callback and close run only once per upload state among holders of
                            // that lock.
                            if (!this.uploadState.closeRequested) {
                                this.uploadState.closeRequested = true
                                this.callback.onUploadTimeout()
                                this.uploadState.close()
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
        TraceLogger.end("SocialAvatarImageUploader@ba8a.start\$2")
    }
}
