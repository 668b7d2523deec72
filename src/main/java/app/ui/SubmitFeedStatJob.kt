/*
 * A suspending block that submits a days-together delta and a time-spent delta to the view model
 * between trace markers, without refreshing the summary afterwards.
 */
package app.ui

import com.ss.android.ugc.aweme.vibefeed.feed.viewmodel.VibeFeedConsumeViewModel
import com.ss.android.ugc.aweme.vibefeed.model.VibeStatDelta
import kotlinx.coroutines.CoroutineScope

// Coroutine block of VibeFeedConsumeViewModel.submitFeedStat
class SubmitFeedStatJob(
    val viewModel: VibeFeedConsumeViewModel,
    val countAsDay: Boolean,
    val residenceTime: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        MethodTrace.begin("VibeFeedConsumeViewModel@bb27.submitFeedStat$1")
        val deltas = ListUtils16.of(
            VibeStatDelta(
                SummaryStatsType.SUMMARY_STATS_TYPE_HISTORY_DAYS_TOGETHER.value,
                if (countAsDay) {
                    1L
                } else {
                    0L
                }
            ),
            VibeStatDelta(
                SummaryStatsType.SUMMARY_STATS_TYPE_HISTORY_TIME_SPEND_SECONDS.value,
                residenceTime
            )
        )
        viewModel.sendStatDeltas(deltas)
        MethodTrace.end("VibeFeedConsumeViewModel@bb27.submitFeedStat$1")
    }
}
