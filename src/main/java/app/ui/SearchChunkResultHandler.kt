/*
 * Coroutine body that emits the search chunk response, wrapped in a data-changed event, on the
 * view model's event flow. The end trace marker follows emit, which may suspend before it returns.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel
import kotlinx.coroutines.CoroutineScope

public class SearchChunkResultHandler(
    private val viewModel: MixPageViewModel,
    private val response: SearchResultState3
) : suspend CoroutineScope.() -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("EcVSearchLoadMoreRepo@6c0a.handleChunkResult\$4")
        viewModel.eventFlow.emit(MixDataChangedEvent(response))
        TraceLogger.end("EcVSearchLoadMoreRepo@6c0a.handleChunkResult\$4")
    }
}
