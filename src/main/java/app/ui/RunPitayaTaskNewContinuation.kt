/*
 * Runs the same Pitaya flow as RunPitayaTaskContinuation for EcSearchSuggestViewModelNew. The
 * request comes from the SuggestOperator's search history for the view model's entrance info
 * rather than from a built search request. On success it continues with
 * EcSearchHistoryWithImageFetcher.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.search.suggest.vm.EcSearchMiddlePitayaHelper
import com.ss.android.ugc.aweme.ecommerce.search.suggest.vm.EcSearchSuggestViewModelNew
import kotlinx.coroutines.withContext

class RunPitayaTaskNewContinuation(
    private val viewModel: EcSearchSuggestViewModelNew,
    private val timingTracker: SearchTimingTracker2,
) {
    suspend operator fun invoke() {
        TraceSection.begin("EcSearchSuggestViewModelNew@29c4.runPitayaTask$1")
        val searchParams = viewModel.searchParams
        val params = EcSearchMiddlePitayaHelper.buildRequestParams(
            enterParam = searchParams?.enterParam,
            request = (viewModel.operator.operator as SuggestOperator)
                .getSearchHistory(viewModel.entranceInfo),
        )
        val pitayaResult = EcSearchMiddlePitayaHelper.requestPitaya(params)

        val json = pitayaResult?.json
        val logExtra = json?.optString("log_extra")
        // The end time, log_extra and stage are recorded before the success check, so failed
        // requests still close the Pitaya timing.
        timingTracker.timingData.pitayaEndTime = System.currentTimeMillis()
        timingTracker.timingData.extra = logExtra
        timingTracker.timingData.currentState = PitayaTimingStage.PITAYA_END_TIME
        timingTracker.updateTiming()

        // Only a non-null result whose success is true goes on to fetch history with images.
        if (pitayaResult != null && pitayaResult.success == true) {
            withContext(Dispatchers2.defaultDispatcher + DispatcherProvider.provide()) {
                EcSearchHistoryWithImageFetcher(
                    timingTracker = timingTracker,
                    pitayaResult = pitayaResult,
                    viewModel = viewModel,
                ).invoke()
            }
        }
        TraceSection.end("EcSearchSuggestViewModelNew@29c4.runPitayaTask$1")
    }
}
