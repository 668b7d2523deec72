/*
 * Carries a tap on a shared live card in a chat: the message, its source and view, the live room,
 * sender, shared content and session, plus player and group context. Many of these are nullable
 * strings, so consumers must handle a missing room id or missing group details.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.message.content.ShareLiveContent

data class ShareLiveCardClick(
    override val message: ChatMessage4,
    override val clickSource: ClickSource,
    val view: View,
    val roomId: String?,
    val messageSender: String,
    val shareLiveContent: ShareLiveContent?,
    val sessionInfo: SessionInfo,
    val currentPlayerTag: String?,
    val chatMessageFromUid: String?,
    val chatMessageGuestInviteType: String?,
    val chatGroupOwnerUid: String?,
    val chatGroupUserNum: String?
) : ClickEventBase {

    /**
     * Labels the output "CardClick" instead of the class name and lists all twelve fields in
     * declaration order.
     */
    override fun toString(): String {
        return "CardClick(message=" + message + ", clickSource=" + clickSource + ", view=" + view +
            ", roomId=" + roomId + ", messageSender=" + messageSender + ", shareLiveContent=" +
            shareLiveContent + ", sessionInfo=" + sessionInfo + ", currentPlayerTag=" + currentPlayerTag +
            ", chatMessageFromUid=" + chatMessageFromUid + ", chatMessageGuestInviteType=" +
            chatMessageGuestInviteType + ", chatGroupOwnerUid=" + chatGroupOwnerUid +
            ", chatGroupUserNum=" + chatGroupUserNum + ")"
    }
}
