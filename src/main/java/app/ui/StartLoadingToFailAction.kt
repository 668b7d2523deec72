/*
 * After a 5000 ms delay, if the scope is still active, sends the go-to-fail event to the presenter
 * on the IO dispatcher. Unlike the reset timer, it starts no further job.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class StartLoadingToFailAction(private val presenter: PovStreamPresenter) {
    suspend fun invokeSuspend(scope: CoroutineScope) {
        TraceLogger.begin("VisualSearchAiCardRequest@7f74.startLoadingToFailJob\$1")
        delay(5000L)
        // When the scope has gone inactive during the wait, the function returns here and no fail
        // event is sent.
        if (!scope.isActive) {
            TraceLogger.end("VisualSearchAiCardRequest@7f74.startLoadingToFailJob\$1")
            return
        }
        val mainDispatcher = CoroutineDispatchers.mainDispatcher
        val ioDispatcher = CoroutineDispatchers.IO
        withContext(ioDispatcher) {
            TraceLogger.begin("VisualSearchAiCardRequest@7f74.startLoadingToFailJob\$1\$1")
            log { "VisualSearchAiCardRequest: docIdTrack: failedJob" }
            val viewEvent = VisualSearchAiCardRequest.getGoToFail()
            presenter.checkAction(viewEvent)
            TraceLogger.end("VisualSearchAiCardRequest@7f74.startLoadingToFailJob\$1\$1")
        }
        TraceLogger.end("VisualSearchAiCardRequest@7f74.startLoadingToFailJob\$1")
    }
}
