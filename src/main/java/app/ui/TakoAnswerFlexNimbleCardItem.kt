/*
 * Turns one ServerMessage2 into a flexible card entry for the chat list. It resolves a cell type
 * from the mixFeed card type and nimble key, and exposes text, links, sources, market info and a
 * sug wrapper. It also supplies the Lynx schema, raw data and tracking map for a card binder to
 * read. Clicks go to ClickHandler.handleNavigate with the links, the process and conversation ids
 * and the resolved cell type. Entries are paired by baseMessageId and compared by text.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.tako.ccl.model.api.BotMarketInfo
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPlaceholderSource
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSourceItem
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug

data class TakoAnswerFlexNimbleCardItem(
    val message: ServerMessage2,
) : BaseChatItem(message), ContentTypeSupplier, SugProvider, BotMarketInfoProvider,
    TextMessageData, HintableItem, TakoMessageInfo, SourceItemsProvider,
    LynxBindParams {

    //计算cellType
    override val contentType: Int
        get() = CellTypeResolver.resolve(
            message.message.getMixFeed()?.cardType ?: 0,
            message.message.getMixFeed()?.nimbleConfig?.nimbleKey ?: ""
        )

    //消息体唯一ID
    override val messageId = baseMessageId

    override val subtitle: String? = null

    override val title: String? = subConversationId

    //插件主文
    override val text = mixFeed?.text

    //插件卡片主文提示
    override val hint = mixFeed?.hint

    override val hintInText = mixFeed?.hintInText

    //消息内容解析出的参数与nimbleData（或解析后的nimbleDataStr）合并
    private val mergedExtras = (message.message.extras
        ?: getContentJson(message.message.msgContent).also { message.message.extras = it }
        ?: emptyMap()).plus(
        mixFeed?.nimbleData ?: if (mixFeed?.nimbleDataStr.isNotEmpty()) {
            //解析nimbleDataStr并缓存到nimbleData
            (mixFeed?.nimbleDataStr ?: "").parseJsonToMap().also { mixFeed?.nimbleData = it }
        } else {
            emptyMap()
        }
    )

    override val videoList = mixFeed?.videoList

    override val links = mixFeed?.linkList

    //占位符数据源
    override fun getPlaceholderSources(): Map<String?, TakoPlaceholderSource>? = null

    override fun getSummary(): String? = subProcessId

    override val divider: TakoPlaceholderSourceLocateInfo? = null

    //点击事件
    override val clickHandler: Function2<View?, SearchTreeEntry?, Unit>
        get() = { v, s ->
            ClickHandler.handleNavigate(
                links, subProcessId, subConversationId,
                v,
                messageId = message.message.msgId,
                itemId = messageId,
                viewTag = contentType,
                entries = s
            )
        }

    override val createTime = actionItemId

    override val expireTime = timeStamp

    override val action: AnswerItemAction? = null

    //消息是否展示
    override val isVisible: Boolean = true

    //是否需要置顶
    override val isSticky: Boolean = false

    //是否高亮
    override val isHighlighted: Boolean = false

    //卡片最大显示长度，为null时不限制长度
    override val maxLength: Int? = null

    //卡片是否支持收起
    override val isCollapsed: Boolean = false

    override val msg: Message? = null

    override fun areItemTheSame(seu: DiffItem2): Boolean {
        return if (seu is BaseChatItem) {
            this.baseMessageId == seu.baseMessageId
        } else {
            seu == this
        }
    }

    override fun areContentsTheSame(seu: DiffItem2): Boolean {
        // Only the id and text are compared, so a change to just the links, sources, sug or Lynx
        // data leaves the entry treated as unchanged.
        return if (seu is TakoAnswerFlexNimbleCardItem) {
            this.areItemTheSame(seu) && this.text == seu.text
        } else {
            seu == this
        }
    }

    override fun getChangePayload(seu: DiffItem2): Any? = null

    override val marketId: String? = baseMessageId
    override val marketInfo: BotMarketInfo? = mixFeed?.botMarketInfo
    /**
     * Never null: a sug present in mixFeed is wrapped together with the chat message, and
     * otherwise an empty TakoSug is wrapped without one.
     */
    override val sugInfo: ServerSug2 = mixFeed?.sug?.let { ServerSug2(
        takoSug = it,
        chatMessage = message.message
    ) }
        ?: ServerSug2(
        takoSug = TakoSug()
    )

    private val sourceItems: List<TakoSourceItem>? = mixFeed?.sources

    override fun getSourceItems(): List<TakoSourceItem>? = sourceItems

    /**
     * orEmpty yields an empty string when mixFeed or its lynxData is absent.
     */
    override val schema: String = mixFeed?.lynxData?.schema.orEmpty()

    override val rawData: String = mixFeed?.lynxData?.rawData.orEmpty()

    /**
     * Built once at construction. logId is null when msgExt lacks "log_id", and takoCellBubble is
     * fixed at 1.
     */
    override val trackingParams: Map<String, Any?> = mutableMapOf<String, Any?>(
        "messageId" to messageId,
        "serverMessageId" to message.message.msgId,
        "logId" to mixFeed?.msgExt?.get("log_id"),
        "actionItemId" to actionItemId,
        "subProcessId" to subProcessId,
        "pluginType" to message.message.getMixFeed()?.ext?.pluginType,
        "takoCellBubble" to 1
    )
}
