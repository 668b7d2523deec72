/*
 * Binds a single-doc assem's cover from an ImagePageHost after the next choreographer frame and
 * then DelayHelper3.delay, inside trace begin and end markers.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.pov.ui.multisummary.SearchSingleDocAssem
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.AwS567S0100000_5

suspend fun singleDocBindCoroutine(assem: SearchSingleDocAssem, host: ImagePageHost) {
    TraceLogger.begin("SearchSingleDocAssem@4de9.onBind$1")
    // Suspends until the next choreographer frame.
    suspendCancellableCoroutine<Unit> { cont ->
        val frameCallback = FrameCallbackResume(cont, 3)
        ViewUtils5.choreographer().postFrameCallback(frameCallback)
        // This handler is registered so it runs if the coroutine is cancelled before the frame
        // resumes it.
        cont.invokeOnCancellation(AwS567S0100000_5(frameCallback, 871, 42, 42))
    }
    DelayHelper3.delay()
    assem.bindCover(host)
    TraceLogger.end("SearchSingleDocAssem@4de9.onBind$1")
}
