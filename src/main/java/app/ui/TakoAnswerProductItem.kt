/*
 * Wraps one ServerMessage2 as a product answer entry, exposing the mixFeed text, links, product
 * info and search query. It is marked as a search card when the card type equals 11. Clicks do
 * nothing, and the diff methods pair entries by baseMessageId and compare the search query and
 * product info.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPlaceholderSource
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoProductInfo

data class TakoAnswerProductItem(val message: ServerMessage2) : BaseChatItem(message), DiffItem2,
    TextMessageData, TakoMessageInfo, HintableItem, SearchQueryItem {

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

    override val productInfo: TakoProductInfo? = mixFeed?.products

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

    override val badgeCount: Int? = null

    override val searchQuery: String? = mixFeed?.searchInfo?.query

    /**
     * A missing mixFeed or card type compares unequal to 11, so the flag is false.
     */
    override val isSearchCard: Boolean = mixFeed?.cardType == 11

    override val msg: Message? = null

    /**
     * Any BaseChatItem with an equal baseMessageId matches, whatever its class.
     */
    override fun areItemTheSame(seu: DiffItem2): Boolean {
        return if (seu is BaseChatItem) {
            this.baseMessageId == seu.baseMessageId
        } else {
            seu == this
        }
    }

    override fun areContentsTheSame(seu: DiffItem2): Boolean {
        // A change to only the text does not mark the entry as changed; productInfo is compared
        // with TakoProductInfo's equals.
        return if (seu is TakoAnswerProductItem) {
            this.areItemTheSame(seu) &&
                    this.searchQuery == seu.searchQuery && this.productInfo == seu.productInfo
        } else {
            seu == this
        }
    }

    override fun getChangePayload(seu: DiffItem2): Any? = null

    /**
     * Must stay below isSearchCard. Properties initialize in declaration order, so if placed above
     * it, this would read the still-unset false.
     */
    override val isCardTypeEleven: Boolean = isSearchCard
}
