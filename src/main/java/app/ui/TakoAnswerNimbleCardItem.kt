/*
 * Turns one server chat message into a chat list card item. It reads nearly every field once, at
 * construction, from the message's mixFeed payload and exposes those values through many small
 * display interfaces. contentType is the exception: it asks the registry again on each read.
 * Diffing matches items by msgId and compares text and first user for content, while equals and
 * hashCode cover only message, listStyle and bindIndex.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.tako.ccl.model.api.BotMarketInfo
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPlaceholderSource
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoProductInfo
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoUserItem
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoVideoItem
import kotlin.jvm.functions.Function2

class TakoAnswerNimbleCardItem(val message: ServerMessage2):
    BaseChatItem(message),
    ContentTypeSupplier, TextMessageData,
    TakoMessageInfo, UserInfoProvider, HintableItem,
    SearchQueryItem, TakoCardTags, ImageCardData, LynxBindParams, BotMarketInfoProvider{

    val listStyle: Boolean = false

    /**
     * The registry lookup runs on every read. A missing mixFeed falls back to card type 0 and an
     * empty plugin type before getCellType is called.
     */
    override val contentType: Int
        get() = NimbleCardRegistry.instance.run {
            val cardType = message.msg.mixFeed()?.cardType ?: 0
            val pluginType = message.msg.mixFeed()?.ext?.pluginType ?: ""
            getCellType(cardType, pluginType)
        }


    val bindIndex: Int? = null
    /**
     * The map is filled once at construction, so it keeps the values read at that moment. logId
     * and pluginType can be null, and takoCellBubble is always 1.
     */
    override val extraParams: MutableMap<String, out Any?> = mutableMapOf<String, Any?>(
        "messageId" to msgId,
        "serverMessageId" to message.msg.msgId,
        "logId" to mixFeed?.msgExt?.get("log_id"),
        "actionItemId" to itemActionId,
        "subProcessId" to processId,
        "pluginType" to message.msg.mixFeed()?.ext?.pluginType,
        "takoCellBubble" to 1
    )


    override val text = mixFeed?.text

    override val hasTextContentFlag: Boolean = StringParser.isNotEmpty(text)

    override val hint = mixFeed?.hint

    override val hintInText = mixFeed?.hintInText


    override val serverMessageId = message.msg.msgId

    override val nickname: String? = null

    override val placeholderSources: Map<String, TakoPlaceholderSource>? = null

    override val rank: Int? = null

    /**
     * Null when mixFeed, its userList, or the first entry is missing.
     */
    override val user: TakoUserItem? = mixFeed?.userList?.firstOrNull()

    override val videoList: List<TakoVideoItem>? = mixFeed?.videoList

    override val userList: List<TakoUserItem>? = mixFeed?.userList


    override val productInfo: TakoProductInfo? = mixFeed?.products

    override val query: String? = mixFeed?.searchInfo?.query


    /**
     * This flag and isSpecialCardAlt use the same test, so they always agree. A null mixFeed gives
     * false for both.
     */
    override val isSpecialCard = mixFeed?.cardType == 11

    override val isSpecialCardAlt = mixFeed?.cardType == 11

    override val isCollapsible: Boolean = false

    override val links = mixFeed?.linkList


    override val messageId = msgId

    /**
     * summary, title and expireTime take base values stored under other names: processId,
     * subConversationId and itemActionId.
     */
    override val summary = processId

    override val title = subConversationId

    override val extraCard: AnswerItemAction? = null

    override val cardExtension: CardExtension? = null

    override val expireTime = itemActionId

    override val createTime = createdAt

    override val msg: Message? = null

    override val msgKey = messageId

    override val imageData = mixFeed?.images

    override val isValidFlag = (message.msg.isPendingCard301())

    /**
     * True only when the image list exists and has at least one entry.
     */
    override val hasImagesFlag = imageData?.isNotEmpty() == true

    override val isDismissible: Boolean = true

    // Falls back to 9:16 when the generated image size is missing or not positive.
    override val imageRatio: Float = with(mixFeed?.multiModalInfo?.genImageRatio) {
        val width = this?.width?.takeIf { it > 0 } ?: 9f
        val height = this?.height?.takeIf { it > 0 } ?: 16f
        // For example, width 3 and height 0 give 3 / 16 = 0.1875, and a missing size gives 9 / 16
        // = 0.5625.
        width / height
    }
    override val genImageNum: Int = mixFeed?.multiModalInfo?.genImageNum ?: 1

    override val genDuration: Long = mixFeed?.multiModalInfo?.genImageDuration ?: 0

    override val displayOrder: Int? = null

    override val schema: String = mixFeed?.lynxData?.schema ?: ""

    override val rawData: String = mixFeed?.lynxData?.rawData ?: ""


    override val marketInfo: BotMarketInfo? = mixFeed?.botMarketInfo

    override val isHidden: Boolean = false

    override val marketId: String = msgId

    override val position: Int? = null

    /**
     * bindIndex is always null here, so userId is null too.
     */
    override val userId: Int? = bindIndex

    /**
     * Content matches only when msgId, text and first user all match. Other types fall back to
     * their own equals.
     */
    override fun areContentsTheSame(other: DiffItem2): Boolean {
        if (other is TakoAnswerNimbleCardItem) {
            return areItemTheSame(other) &&
                text == other.text &&
                user == other.user
        }
        return other == this
    }

    /**
     * Any BaseChatItem with the same msgId counts as the same item, even across subclasses.
     */
    override fun areItemTheSame(other: DiffItem2): Boolean {
        if (other is BaseChatItem) {
            return msgId == other.msgId
        }
        return other == this
    }

    override fun getChangePayload(other: DiffItem2): Any? = null

    /**
     * The callback ignores both arguments and does nothing.
     */
    override fun getCallback(): Function2<View?, SearchTreeEntry?, Unit> = {
        _: View?, _: SearchTreeEntry? ->
    }

    override fun getUrlList(): List<String> = MessageHelper3.getUrlList(message.msg)

    /**
     * Derived fields are left out because they all come from message.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TakoAnswerNimbleCardItem) {
            return false
        }
        if (message != other.message) {
            return false
        }
        if (listStyle != other.listStyle) {
            return false
        }
        if (bindIndex != other.bindIndex) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // This uses the same three fields as equals. For example, message hash 1 and listStyle
        // false (1237) give (31 + 1237) * 31 = 39308. A null bindIndex adds 0.
        val result = (message.hashCode() * 31 + listStyle.hashCode()) * 31
        return result + (bindIndex?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "TakoAnswerNimbleCardItem(message=$message, listStyle=$listStyle, bindIndex=$bindIndex)"
}
