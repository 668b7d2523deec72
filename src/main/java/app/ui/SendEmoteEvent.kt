/*
 * Comment-send event carrying emotes, a sender and extra args; data-class equality compares all
 * three.
 */
package app.ui

import com.bytedance.android.live.base.model.emoji.EmoteModel
import com.bytedance.android.livesdk.chatroom.event.ISendCommentEvent

data class SendEmoteEvent(
    val emotes: List<EmoteModel>,
    val sender: ISendCommentEvent.Sender,
    val args: Map<String, Any>
) : ISendCommentEvent
