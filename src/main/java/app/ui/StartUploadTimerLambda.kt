/*
 * Uploads logs every ten seconds for as long as the TraceLogImpl reports needing an upload.
 */
package app.ui

import com.ss.android.ugc.aweme.trace.impl.TraceLogImpl
import kotlinx.coroutines.delay

class StartUploadTimerLambda(private val impl: TraceLogImpl) {

    suspend fun invokeSuspend() {
        // The flag is read before each wait, so if it starts false, no upload ever happens.
        while (impl.needsUpload) {
            // Cancelling the coroutine during this wait ends the loop before another upload.
            delay(
                timeMillis = 10000L
            )
            impl.uploadLogs()
        }
    }
}
