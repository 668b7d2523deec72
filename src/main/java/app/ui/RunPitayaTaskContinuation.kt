/*
 * Builds a search request from the view model's enter params, wraps it into Pitaya request
 * parameters and runs the Pitaya request. The end time, log_extra and the PITAYA_END_TIME stage
 * are stamped on the timing tracker whatever the outcome. Only a successful result continues into
 * FetchHistoryWithImageContinuation, on the default dispatcher combined with the
 * DispatcherProvider context. The same tracker is passed on, so the stage set here precedes the
 * timing that continuation records.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.search.suggest.vm.EcSearchMiddlePitayaHelper
import com.ss.android.ugc.aweme.ecommerce.search.suggest.vm.SuggestAssemViewModel
import kotlinx.coroutines.withContext

class RunPitayaTaskContinuation(
    private val viewModel: SuggestAssemViewModel,
    private val timingTracker: SearchTimingTracker2,
) {
    suspend operator fun invoke() {
        TraceSection.begin("SuggestAssemViewModel@b236.runPitayaTask\$1")
        val searchParams = viewModel.searchParams
        val enterParam = searchParams?.enterParam
        // The cast throws ClassCastException if the operator is not a SearchCacheOperator.
        val cacheOperator = viewModel.operator.operator as SearchCacheOperator
        val searchParams2 = viewModel.searchParams
        val enterParam2 = searchParams2?.enterParam
        // Passed as isStatus: the negation of the view model flag, the same value
        // FetchGuessDataFixContinuation passes as querySuggestTraceId.
        val isInitialLoad = !viewModel.isInitialLoad
        val model = cacheOperator.buildSearchRequest(
            param = enterParam2,
            isStatus = isInitialLoad,
            reportModel = null,
            entranceInfo = null,
        )
        val params = EcSearchMiddlePitayaHelper.buildRequestParams(
            enterParam = enterParam,
            request = model,
        )
        // May return null; the timing stamp below runs either way.
        val pitayaResult = EcSearchMiddlePitayaHelper.requestPitaya(params)

        val json = pitayaResult?.json
        val logExtra = json?.optString("log_extra")
        timingTracker.timingData.pitayaEndTime = System.currentTimeMillis()
        timingTracker.timingData.extra = logExtra
        timingTracker.timingData.currentState = PitayaTimingStage.PITAYA_END_TIME
        timingTracker.updateTiming()

        // A null result, or a success flag that is not true, skips the history fetch and leaves
        // the tracker at PITAYA_END_TIME.
        if (pitayaResult != null && pitayaResult.success == true) {
            withContext(Dispatchers2.defaultDispatcher + DispatcherProvider.provide()) {
                FetchHistoryWithImageContinuation(
                    timingTracker = timingTracker,
                    pitayaResult = pitayaResult,
                    viewModel = viewModel,
                ).invoke()
            }
        }
        TraceSection.end("SuggestAssemViewModel@b236.runPitayaTask\$1")
    }
}
