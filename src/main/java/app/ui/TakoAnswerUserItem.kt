/*
 * Wraps a server message as a chat row for one user answer, copying text, hint fields and the
 * first user of the mix feed once at construction. Diffing identifies rows by the base item key
 * and treats content as unchanged when text and user also match, so a change only in the hints is
 * not reported.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPlaceholderSource
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoUserItem

data class TakoAnswerUserItem(
    val message: ServerMessage,
    val listStyle: Boolean = false,
    val bindIndex: Int? = null
) : BaseChatItem(message), DiffItem, TextMessageData,
    UserInfoProvider {

    override val text: String?
    override val hint: String?
    override val hintInText: String?

    val bindMessageId: String
    override val nickname: String?
        get() = bindMessageId

    override val user: TakoUserItem?

    override val userId: Int?
        get() = bindIndex

    override val placeholderSources: Map<String, TakoPlaceholderSource>?
        get() = null


    /**
     * Each property without an initializer must be assigned here exactly once; when mixFeed is
     * null, text, hints and user all stay null.
     */
    init {
        text = mixFeed?.text
        hint = mixFeed?.hint
        hintInText = mixFeed?.hintInText
        bindMessageId = message.innerMessage.msgId
        user = mixFeed?.userList?.firstElement()
    }

    override fun isHidden(): Boolean = false

    override fun areContentsTheSame(other: DiffItem): Boolean {
        return if (other is TakoAnswerUserItem) {
            areItemTheSame(other) && (text == other.text && user == other.user)
        } else {
            // Other types fall back to data-class equality over message, listStyle and bindIndex.
            other == this
        }
    }

    override fun areItemTheSame(other: DiffItem): Boolean {
        return if (other is BaseChatItem) {
            itemKey == other.itemKey
        } else {
            other == this
        }
    }

    override fun getChangePayload(oldItem: DiffItem): Any? {
        return null
    }
}
