/*
 * Casts a vote through the located poll service, posting the response data to the view model's
 * data channel or any thrown error to its error live data.
 */
package app.ui

import com.bytedance.android.live.poll.PollApi
import com.bytedance.android.livesdk.interaction.poll.selectpoll.SelectPollViewModel

suspend fun selectNormalPollCoroutine(
    pollId: Long,
    choiceId: Long,
    optionIndex: Int,
    viewModel: SelectPollViewModel
) {
    TraceLogger.begin("SelectPollViewModel@d7a6.selectNormalPoll\$1")
    // Catching here lets the trace end marker run after a failed vote.
    try {
        val pollApi = ServiceLocator.getService(PollApi::class.java) as PollApi
        val response = pollApi.vote(pollId, choiceId, optionIndex).awaitUnit()
        val data = response.data
        viewModel.dataChannel.setValue(data)
    } catch (throwable: Throwable) {
        viewModel.getErrorLiveData().setValue(throwable)
    }
    TraceLogger.end("SelectPollViewModel@d7a6.selectNormalPoll\$1")
}
