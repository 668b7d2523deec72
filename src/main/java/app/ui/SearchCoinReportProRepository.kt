/*
 * Sends the pro coin-task completion report through a SearchROWCoinApi client. The outcome goes to
 * the callback as a one-entry map, both on success and on failure.
 */
package app.ui

import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.search.cointask.refactor.repo.SearchROWCoinReportProBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

object SearchCoinReportProRepository {
    var job: Job? = null
    private val mainDispatcher = lazy(Dispatchers::Main)
    /**
     * by lazy delays creating the client until the first report.
     */
    private val factory by lazy { ApiClientFactory.lazyClient().create(SearchROWCoinApi::class.java) }

	suspend fun reportCoinPro(body: SearchROWCoinReportProBody, success: (Map<String, String>) -> Unit) {
        // On success the map holds "success" with the response status_code as text. On failure it
        // holds "error_msg" with the exception message, and a null message becomes the string
        // "null".
        runCatching {
			val resp: BaseResponse = factory.reportTaskDonePro(body)
			resp
        }.onSuccess { resp ->
            success.invoke(mapOf(Pair("success", resp.status_code.toString())))
        }.onFailure {
            success.invoke(mapOf(Pair("error_msg", it.message.toString())))
        }
    }
}
