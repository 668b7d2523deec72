/*
 * A suspending block that submits two stat deltas, one day together and the residence time, then
 * refreshes the summary, all between trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.vibefeed.feed.viewmodel.VibeFeedConsumeViewModel
import com.ss.android.ugc.aweme.vibefeed.model.VibeStatDelta
import kotlinx.coroutines.CoroutineScope

// Coroutine block of VibeFeedConsumeViewModel.submitAndFetchSummaryStat
class SubmitAndFetchSummaryStatJob(
    val viewModel: VibeFeedConsumeViewModel,
    val residenceTime: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        MethodTrace.begin("VibeFeedConsumeViewModel@bb27.submitAndFetchSummaryStat$1")
        // Days together is always 1 here. For example, a residenceTime of 30 sends the deltas
        // (days, 1) and (seconds type, 30).
        val deltas = ListUtils16.of(
            VibeStatDelta(SummaryStatsType.SUMMARY_STATS_TYPE_HISTORY_DAYS_TOGETHER.value, 1L),
            VibeStatDelta(SummaryStatsType.SUMMARY_STATS_TYPE_HISTORY_TIME_SPEND_SECONDS.value, residenceTime)
        )
        viewModel.sendStatDeltas(deltas)
        // The refresh runs after the send, so the fetched summary comes after the deltas were
        // submitted.
        viewModel.refreshSummary()
        MethodTrace.end("VibeFeedConsumeViewModel@bb27.submitAndFetchSummaryStat$1")
    }
}
