/*
 * Sends the TM coin-task completion report through a lazily created SearchROWCoinApi client and
 * passes the outcome to the callback as a single-entry map.
 */
package app.ui

import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.search.cointask.refactor.repo.SearchROWCoinReportTMBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

object SearchCoinReportTmRepository {
    var job: Job? = null
    private val mainDispatcher = lazy(Dispatchers::Main)
	/**
	 * The client is built on the first reportCoinTm call and reused after that.
	 */
	private val factory by lazy { ApiClientFactory.lazyClient().create(SearchROWCoinApi::class.java) }
    suspend fun reportCoinTm(body: SearchROWCoinReportTMBody, success: (Map<String, String>) -> Unit) {
        // Success maps "success" to the status_code text. Any thrown exception maps "error_msg" to
        // its message, which reads "null" when the message is absent.
        runCatching {
			val resp: BaseResponse = factory.reportTaskDoneTm(body)
			resp
        }.onSuccess { resp ->
            success.invoke(mapOf(Pair("success", resp.status_code.toString())))
        }.onFailure {
            success.invoke(mapOf(Pair("error_msg", it.message.toString())))
        }
    }
}
