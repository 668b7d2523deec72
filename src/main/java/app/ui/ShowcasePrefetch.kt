/*
 * Serializes a showcase product-list request, tags it with the tracker's route intent, and calls
 * getProductList. It then launches ShowcasePrefetchJob on the main dispatcher with the tracker and
 * the response. Failures are dropped, while cancellation still propagates.
 */
package app.ui

import com.google.gson.n
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.showcase.service.api.ShowcaseApi
import com.ss.android.ugc.aweme.ecommerce.showcase.service.api.ShowcaseProductListRequest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShowcasePrefetch(
    private val request: ShowcaseProductListRequest,
    private val tracker: PageLoadTracker
) {
    suspend fun CoroutineScope.tryPrefetchData() {
        TraceLogger.begin("ShowcasePrefetchEntity@b8f7.tryPrefetchData\$1\$3")
        // runCatching turns a serialization failure into null, so the let block is skipped and no
        // request is sent.
        val requestJson: n? = runCatching {
            GsonHelper.gson().LJIJJLI(request).LJIILIIL()
        }.getOrNull()
        try {
            requestJson?.let { json ->
                RequestTagger.tag("showcase", json, tracker.intent)
                val response = LazyServiceHolder.getService().create(ShowcaseApi::class.java)
                    .getProductList(json)
                // launch makes the job a child of this scope, so it is cancelled along with that
                // scope.
                launch(Dispatchers.Main, block = ShowcasePrefetchJob(tracker, response))
            }
        } catch (e: CancellationException) {
            // CancellationException is rethrown so the coroutine can stop; every other Throwable
            // is discarded.
            throw e
        } catch (e: Throwable) {
            // a failed prefetch is ignored
        }
        TraceLogger.end("ShowcasePrefetchEntity@b8f7.tryPrefetchData\$1\$3")
    }
}
