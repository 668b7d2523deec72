/*
 * Lets a SessionInfo run the EmojiGameJudge check with a result callback.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo

suspend fun SessionInfo.checkIfConversationEnableEmojiGame(callback: (Boolean) -> Unit) {
    EmojiGameJudge.checkConversationEnable(this, callback)
}
