/*
 * Waits 300 ms, then folds a conversation-update event into the smart reply view model's state,
 * between paired trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.im.ai.impl.smartreply.chatroom.SmartReplyChatRoomViewModel

/**
 * Smart Reply 对话状态防抖更新。
 *
 * 延迟 300ms 后调用 setState 更新对话状态。
 *
 * @see SmartReplyChatRoomViewModel.updateStateWithDebounce
 */
internal class SmartReplyDebounceUpdate(
    private val model: SmartReplyChatRoomViewModel,
    private val event: OnUpdateConversationEvent,
) {
    suspend operator fun invoke() {
        TraceLogger.begin("SmartReplyChatRoomViewModel@c2b6.updateStateWithDebounce\$1")
        DelayHelper.delay(300L)
        // The lambda's receiver is the state setState passes in, which reduceState combines with
        // the event.
        model.setState { model.reduceState(this, event) }
        TraceLogger.end("SmartReplyChatRoomViewModel@c2b6.updateStateWithDebounce\$1")
    }
}
