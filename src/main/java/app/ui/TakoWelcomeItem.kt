/*
 * Wraps a server message and a separate welcome string as a chat row, with text and hints taken
 * from mixFeed and no placeholders. Identity uses the message uuid rather than itemKey.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPlaceholderSource

data class TakoWelcomeItem(
    val serverMsg: ServerMessage2,
    val welcomeText: String,
    val isLast: Boolean = true
) : BaseChatItem(serverMsg), TextMessageData, DiffItem {

    val message: Message = serverMsg.message
    override val text: String? = mixFeed?.text
    override val hint: String? = mixFeed?.hint
    override val hintInText: String? = mixFeed?.hintInText
    override val placeholders: Map<String, TakoPlaceholderSource>?
        get() = null
    override val isPlaceholderVisible: Boolean
        get() = false

    override fun areItemTheSame(seu: DiffItem): Boolean {
        return if (seu is TakoWelcomeItem) {
            message.uuid == seu.message.uuid
        } else {
            seu == this
        }
    }

    override fun areContentsTheSame(seu: DiffItem): Boolean {
        return if (seu is TakoWelcomeItem) {
            // Neither the mixFeed text nor the hints are compared. Only a change in welcomeText or
            // isLast marks the row as changed.
            areItemTheSame(seu) && welcomeText == seu.welcomeText && isLast == seu.isLast
        } else {
            seu == this
        }
    }

    override fun getChangePayload(seu: DiffItem): Any? {
        return null
    }
}
