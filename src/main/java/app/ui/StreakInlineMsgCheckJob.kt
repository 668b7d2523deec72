/*
 * Loads the streak inline message infos for the view model's conversation and writes them into its
 * state, between trace begin and end markers. A null result becomes an empty map.
 */
package app.ui

import com.ss.android.ugc.aweme.im.service.viewmodel.ChatRoomStreakViewModel
import com.ss.android.ugc.aweme.im.streak.api.StreakInlineMsgInfo

class StreakInlineMsgCheckJob(private val viewModel: ChatRoomStreakViewModel) {

    suspend fun checkInlineMsg() {
        TraceLogger.begin("ChatRoomStreakViewModel@6295.checkInlineMsg\$1")
        val nextStreakInlineMsgInfoMap: Map<Int, StreakInlineMsgInfo>? =
            viewModel.streakService.getInlineInfos(viewModel.conversationId)
        viewModel.setState {
            copy(
                streakInlineMsgInfoMap = nextStreakInlineMsgInfoMap ?: emptyMap(),
            )
        }
        TraceLogger.end("ChatRoomStreakViewModel@6295.checkInlineMsg\$1")
    }
}
