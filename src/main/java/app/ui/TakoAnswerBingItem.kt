/*
 * Wraps one ServerMessage2 as a chat list entry. When the item is built, it copies the text,
 * hints, videos and links of its mixFeed into the display interfaces. The other display flags are
 * fixed, and the click handler does nothing. The diff methods pair entries by baseMessageId and
 * treat two entries of this class as unchanged only when their text and links also match.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPlaceholderSource

data class TakoAnswerBingItem(val message: ServerMessage2) : BaseChatItem(message), DiffItem2,
    TextMessageData, TakoMessageInfo, HintableItem {

    //消息体唯一ID
    override val messageId = baseMessageId

    override val title: String? = subConversationId

    //插件主文
    override val text = mixFeed?.text

    //插件卡片主文提示
    override val hint = mixFeed?.hint

    override val hintInText = mixFeed?.hintInText

    override val subtitle: String? = null

    override val videoList = mixFeed?.videoList

    override val links = mixFeed?.linkList

    //占位符数据源
    override fun getPlaceholderSources(): Map<String?, TakoPlaceholderSource>? = null

    override fun getSummary(): String? = subProcessId

    override val divider: TakoPlaceholderSourceLocateInfo? = null

    //点击事件
    override val clickHandler: Function2<View?, SearchTreeEntry?, Unit>
        get() = { _, _ ->
        }

    override val createTime = actionItemId

    override val expireTime = timeStamp

    override val action: AnswerItemAction? = null

    //消息是否展示
    override val isVisible: Boolean = true
    //是否高亮
    override val isHighlighted: Boolean = false

    //卡片最大显示长度，为null时不限制长度
    override val maxLength: Int? = null

    //卡片是否支持收起
    override val isCollapsed: Boolean = false

    override val msg: Message? = null

    /**
     * Any BaseChatItem with the same baseMessageId counts as the same entry, even one of another
     * class; other kinds fall back to equality.
     */
    override fun areItemTheSame(seu: DiffItem2): Boolean {
        return if (seu is BaseChatItem) {
            this.baseMessageId == seu.baseMessageId
        } else {
            seu == this
        }
    }

    override fun areContentsTheSame(seu: DiffItem2): Boolean {
        // A change to only the hint or the video list does not count as a content change here.
        return if (seu is TakoAnswerBingItem) {
            this.areItemTheSame(seu) && this.text == seu.text && this.links == seu.links
        } else {
            seu == this
        }
    }

    override fun getChangePayload(seu: DiffItem2): Any? = null

}
