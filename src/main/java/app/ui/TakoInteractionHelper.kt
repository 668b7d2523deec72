/*
 * Handles the chat card's interaction row and message filtering. Interaction state lives in each
 * message's mixFeed.interactionStatus as (type, status) entries, and withDefaultInteractionStatus
 * supplies a four-entry fallback. toggleInteractionStatus and handleInteractionClick take the
 * card's message, call deepCopy, rewrite that list and push the result through IMessageAbility
 * without an immediate refresh. handleInteractionClick also reports like and dislike events,
 * records them in InteractSignalCache, then opens the dislike feedback panel or runs the like
 * follow-up. Abilities are always looked up from the SearchTreeEntry passed in, so a missing
 * ability turns that step into a no-op.
 */
package app.ui

import android.view.View
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.tako.botpage.bottombox.TakoInputViewUIAbility
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.botpage.components.feedback.ability.TakoFeedbackAbility
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoInteractionConfig
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.ui.TakoChatUIAbility
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS546S0100000_19
import org.json.JSONObject

/**
 * Tako 交互助手类
 * 处理交互状态、反馈配置、消息过滤等逻辑
 */
object TakoInteractionHelper {
    // 简单的常规反馈配置（不带选项）
    val simpleFeedbackConfig = TakoFeedbackModel(
        feedbackType = "tako_feedback",
        titleRes = R.string.epg,
        closeIconRes = R.raw.icon_x_mark_small,
        headerTitleRes = R.string.t96,
        tipTextRes = R.string.epf,
        options = emptyList()
    )

    // 选项型反馈配置（带选项）
    val choiceFeedbackConfig = TakoFeedbackModel(
        feedbackType = "tako_feedback",
        titleRes = R.string.epg,
        closeIconRes = R.raw.icon_x_mark_small,
        headerTitleRes = R.string.t96,
        tipTextRes = R.string.aj8,
        options = listOf(
            TakoModelChoice(R.string.epa, "This is harmful/unsafe"),
            TakoModelChoice(R.string.epb, "This isn't helpful"),
            TakoModelChoice(R.string.epc, "This isn't true"),
            TakoModelChoice(R.string.epd, "Other")
        )
    )

    /**
     * 交互状态为空，或所有项的类型与状态都不大于 0 时，返回默认交互状态
     */
    fun withDefaultInteractionStatus(feedStatus: List<TakoInteractionConfig>?): List<TakoInteractionConfig> {
        // Falls back when the list is null or empty, or when every entry has type and status at or
        // below zero (null counts as zero); e.g. [(0,0)] gets the defaults, while [(1,0)] is
        // returned unchanged.
        if (feedStatus.isNullOrEmpty() || feedStatus.all { it.type.orZero() <= 0 && it.status.orZero() <= 0 }) {
            // Defaults: types 1 and 2 start at status 2, types 3 and 4 at status 0.
            return listOf(
                TakoInteractionConfig(1, 2),
                TakoInteractionConfig(2, 2),
                TakoInteractionConfig(3, 0),
                TakoInteractionConfig(4, 0)
            )
        }
        return feedStatus
    }

    /**
     * 生成消息调试信息并交给调试服务
     */
    fun dumpMessageDebugInfo(view: SearchTreeEntry) {
        // Both lookups tolerate a missing TakoCardAbility: message becomes null and cardName falls
        // back to an empty string.
        val message = AbilityFinder.getAbility(view, TakoCardAbility::class.java, null)?.getMessage()
        val cardName = AbilityFinder.getAbility(view, TakoCardAbility::class.java, null)?.getTitle() ?: ""
        // 获取当前页面信息
        val activity = ActivityStack.topRecord()?.activity()
        if (activity != null) {
            ContainerNodeDescUtils.getDescInfo(activity)
        }

        val messageDebugStr = buildString {
            append("uuid: ")
            append(message?.uuid)
            append("\n")
            append("messageId: ")
            append(message?.msgId)
            append("\n")
            append("conversationId: ")
            append(message?.conversationId)
            append("\n")
            append("subConversationId: ")
            append(message?.subConversationId)
            append("\n")
            append("clientStatus: ")
            append(message?.clientStatus)
            append("\n")
            append("cardType: ")
            append(message?.mixFeed?.cardType)
            append("\n")
            append("cardName: ")
            append(cardName)
        }

        val messageJSONString = GsonProtectorUtils.toJson(JsonConverter10.gson(), message)

        val debugService = TakoDebugHelper.getDebugService()
        debugService?.showMessageDebugInfo()
    }

    // 排除类型 4、5 的消息及卡片类型 1007、1008、1014，且发送方类型为 2
    fun isBotCardMessage(message: Message) =
        (message.msgType != 4 &&
            message.msgType != 5) &&
            (message.mixFeed?.cardType != 1007 &&
                message.mixFeed?.cardType != 1008 &&
                message.mixFeed?.cardType != 1014 &&
                message.sender.senderType == 2)

    /**
     * 判断消息是否应该显示
     */
    fun shouldShowMessage(message: Message): Boolean {
        // Only a message that passes every check here gets the extra rules below: displayable, not
        // hint-only, not type 5, and isBotCardMessage, which also needs sender type 2 and a card
        // type other than 1007, 1008 or 1014 (a null card type passes). Any message failing a
        // check is shown.
        if (message.isDisplayable() && !PicItemUtils.isHintOnly(message.mixFeed) && message.msgType != 5 &&
            isBotCardMessage(message)
        ) {
            // With multi-conversation enabled, a push message is shown unless its nimble key is
            // multi_modal_push; that case still gets the interactionType check below.
            if (TakoMultiConversationExperiment.isMultiConversationEnabled() && message.isPush) {
                if (message.mixFeed?.nimbleConfig?.nimbleKey != "multi_modal_push") {
                    return true
                }
            }
            val ext = message.mixFeed?.ext
            // Interaction type 1 forces display; a filtered message that matches neither case,
            // e.g. a non-push message with a null ext, returns false.
            if (ext != null && ext.interactionType == 1) {
                return true
            }
            return false
        }
        return true
    }

    /**
     * 判断消息是否可见：输入面板可见时直接返回 true，否则按 shouldShowMessage 判断
     */
    fun isMessageVisible(view: SearchTreeEntry?, message: Message): Boolean {
        // An open input panel makes any message visible; with a null view or no TakoChatUIAbility
        // the decision falls to shouldShowMessage.
        if (view != null &&
            AbilityFinder.getAbility(view, TakoChatUIAbility::class.java, null)?.isInputVisible() == true
        ) {
            return true
        }
        return shouldShowMessage(message)
    }

    /**
     * 仅处理类型 3、4 的交互：更新本地消息中对应交互项的状态
     *
     * @param feed 交互配置
     * @param targetStatus 为 true 时状态置为 1，否则置为 0
     */
    fun toggleInteractionStatus(feed: TakoInteractionConfig, targetStatus: Boolean, view: SearchTreeEntry) {

        when (feed.type) {
            // Only types 3 and 4 are toggled here; any other type leaves the message untouched.
            3, 4 -> {
                AbilityFinder.getAbility(view, TakoCardAbility::class.java, null)?.getMessage()?.let {
                    // mixFeed is assigned on the deepCopy result, not on the card's own message
                    // object; a null mixFeed stays null.
                    val updateMessage = it.deepCopy()
                    // The list is read through withDefaultInteractionStatus, so a message with no
                    // usable statuses gains the four defaults before the matching type is set.
                    updateMessage.mixFeed = it.mixFeed?.copy(
                        interactionStatus = withDefaultInteractionStatus(updateMessage.mixFeed?.interactionStatus)
                            .map { item ->
                                if (item.type == feed.type) {
                                    // Status becomes 1 when targetStatus is true and 0 otherwise;
                                    // e.g. turning type 3 on over the defaults yields
                                    // [(1,2),(2,2),(3,1),(4,0)]. If no entry has the type, nothing
                                    // changes.
                                    TakoInteractionConfig(
                                        item.type,
                                        if (targetStatus) 1 else 0
                                    )
                                } else {
                                    item
                                }
                            }
                    )
                    // The copy is passed with refreshImmediately and updateList both false;
                    // without IMessageAbility the change is dropped.
                    AbilityFinder.getAbility(view, IMessageAbility::class.java, null)
                        ?.updateMessageStatus(updateMessage, refreshImmediately = false, updateList = false)
                }

            }
            else -> {}
        }
    }

    /**
     * 处理交互按钮点击逻辑（埋点 + 状态切换）
     *
     * @param feed 交互配置
     * @param anchorView 点击的视图
     * @param clickType 点击的交互类型
     * @param view 用于查找能力
     * @param source 来源标识
     */
    fun handleInteractionClick(
        feed: TakoInteractionConfig,
        anchorView: View,
        clickType: Int?,
        view: SearchTreeEntry,
        source: String
    ) {
        // 被点击项：状态为 2 时置为 1，否则置为 2；点击类型 1、2 时，另一个 1、2 类型的项置为 2
        AbilityFinder.getAbility(view, TakoCardAbility::class.java, null)?.getMessage()?.let { message ->
            val updateMessage = message.deepCopy()
            // Uses the same copy-and-rewrite steps as toggleInteractionStatus, but here reporting
            // also happens inside this map, once for each entry whose type equals clickType.
            updateMessage.mixFeed = message.mixFeed?.copy(
                interactionStatus = withDefaultInteractionStatus(updateMessage.mixFeed?.interactionStatus)
                    .map { item ->
                        val isActive: Boolean = clickType == item.type
                        if (isActive) {
                            // The event name uses the entry's status before the click: status 1
                            // gives the cancel event, and any other status gives the like or
                            // dislike event. Types other than 1 and 2 get an empty name and are
                            // not reported.
                            val eventName = when (item.type) {
                                1 -> if (item.status == 1) "tikbot_cancel_like_message" else "tikbot_like_message"
                                2 -> if (item.status == 1) "tikbot_cancel_dislike_message" else "tikbot_dislike_message"
                                else -> ""
                            }

                            val reportMessage =
                                AbilityFinder.getAbility(view, TakoCardAbility::class.java, null)?.getMessage()
                            // The context signal is read only when there is a message and an event
                            // name, so an empty name leaves signalInfo null and skips the report.
                            val signalInfo = if (reportMessage != null && eventName.isNotEmpty()) {
                                AbilityFinder.getAbility(view, ITakoContextAbility::class.java, null)
                                    ?.getContextSignal()
                                    ?.currentValue()
                            } else {
                                null
                            }
                            if (reportMessage != null && signalInfo != null) {
                                // Missing context fields are sent as empty strings rather than
                                // omitted.
                                val processId = signalInfo.processId ?: ""
                                val enterFrom = signalInfo.enterFrom ?: ""
                                val enterMethod = signalInfo.enterMethod ?: ""
                                val messageId = reportMessage.uuid
                                val messageType = messageType(reportMessage)
                                val botId = reportMessage.botId
                                val actionId = reportMessage.actionId
                                val clickId = reportMessage.subSessionId
                                val generationType = reportMessage.generationType()
                                val subMode = TakoSkillLabelUtil.subModeFor(reportMessage.ext.activeAiImageSubBar)

                                val lars = SearchWordPayloadHelper.payload(view)

                                TikbotMobReporter.eventReporter.reportEvent(eventName, JSONObject().apply {
                                    put("process_id", processId)
                                    put("enter_from", enterFrom)
                                    put("enter_method", enterMethod)
                                    put("message_id", messageId)
                                    put("message_type", messageType)
                                    // Optional keys are added only when they have a value: bot_id
                                    // and action_item_id need a positive id, and sub_process_id
                                    // and sub_mode need a non-empty string.
                                    if (botId != null && botId > 0L) {
                                        put("bot_id", botId.toString())
                                    }
                                    if (actionId != null && actionId > 0L) {
                                        put("action_item_id", actionId.toString())
                                    }
                                    if (clickId != null && clickId.isNotNullOrEmpty()) {
                                        put("sub_process_id", clickId)
                                    }
                                    put("source", source)
                                    // An empty generation type is reported as mode default.
                                    put("mode", generationType.takeIf { it.isNotEmpty() } ?: "default")
                                    if (subMode != null && subMode.isNotNullOrEmpty()) {
                                        put("sub_mode", subMode)
                                    }
                                    // group_id and last_feed_group_id are added only when
                                    // ModeZeroGate is enabled and the stored id is non-empty.
                                    if (ModeZeroGate.isEnabled()) {
                                        val lastAwemeId = TextUtils5.getLatestAwemeId()
                                        if (lastAwemeId.isNotNullOrEmpty() && lastAwemeId != null) {
                                            put("group_id", lastAwemeId)
                                        }
                                        val lastFeedGroupId = TextUtils5.lastFeedGroupId()
                                        if (lastFeedGroupId.isNotNullOrEmpty() && lastFeedGroupId != null) {
                                            put("last_feed_group_id", lastFeedGroupId)
                                        }
                                    }
                                    // Word fields come from this view's search payload and are
                                    // added only when one exists.
                                    if (lars != null) {
                                        put("word_id", lars.primaryText)
                                        put("words_content", lars.wordsContent)
                                        put("impr_id", lars.imprId)
                                    }
                                })
                                // 上报后记录交互
                                val processIdForCache = signalInfo.processId ?: ""
                                val messageIdForCache = reportMessage.uuid
                                // Each reported event is recorded under the process id and message
                                // uuid, with the same event name that was sent.
                                InteractSignalCache.recordInteraction(
                                    processIdForCache,
                                    messageIdForCache,
                                    eventName
                                )
                            }
                        }
                        // && binds tighter than ||. The clicked entry goes from 2 to 1, and from
                        // any other status to 2. When the click is type 1 or 2, the other entry of
                        // that pair is set to 2. E.g. [(1,2),(2,1),(3,0),(4,0)] clicked on type 1
                        // becomes [(1,1),(2,2),(3,0),(4,0)], and a second click gives (1,2). Types
                        // 3 and 4 change only when clicked.
                        if (isActive || (clickType == 2 || clickType == 1) && (item.type == 2 || item.type == 1)) {
                            TakoInteractionConfig(
                                item.type,
                                if (item.status == 2 && isActive) 1 else 2
                            )
                        } else {
                            item
                        }
                    }

            )
            // The rewritten message is passed on before any feedback UI opens, with no immediate
            // refresh or list update.
            AbilityFinder.getAbility(view, IMessageAbility::class.java, null)
                ?.updateMessageStatus(updateMessage, refreshImmediately = false, updateList = false)

            // 类型 1、2 且状态为 2 时，收集参数并处理反馈
            when (feed.type) {
                2, 1 -> {
                    // feed.status is the value passed in, from before this click's rewrite; when
                    // feed is the clicked entry, this branch runs on the click that moves it from
                    // 2 to 1.
                    if (feed.status == 2) {
                        val interactParams = mutableMapOf<String, String?>()

                        // 从上下文信号获取基础参数
                        val signalInfo = AbilityFinder.getAbility(view, ITakoContextAbility::class.java, null)
                            ?.getContextSignal()
                            ?.currentValue()
                        // Without a context signal the map stays empty, but the panel or like
                        // follow-up below still runs.
                        if (signalInfo != null) {
                            interactParams["enter_from"] = signalInfo.enterFrom ?: ""
                            interactParams["enter_method"] = signalInfo.enterMethod ?: ""
                            interactParams["message_id"] = message.uuid
                            // The map's value type admits null, so previous_message_id is stored
                            // as given.
                            interactParams["previous_message_id"] = message.replyUuid
                            interactParams["process_id"] = signalInfo.processId ?: ""
                            interactParams["feedback_type"] = when (feed.type) {
                                1 -> "like"
                                2 -> "dislike"
                                else -> ""
                            }

                            // 从消息中获取 actionId
                            val actionId = message.actionId
                            if (actionId > 0L) {
                                interactParams["action_item_id"] = actionId.toString()
                            }

                            // 从消息中获取 subSessionId
                            val clickId = message.subSessionId
                            if (clickId.isNotNullOrEmpty() && clickId != null) {
                                interactParams["sub_process_id"] = clickId
                            }

                            // 从消息中获取 botId
                            val botId = message.botId
                            if (botId > 0L) {
                                interactParams["bot_id"] = botId.toString()
                            }

                            // Process params are merged last, so any key they share with the
                            // entries above overwrites them.
                            interactParams.putAll(ProcessParamReader.readProcessParams(signalInfo.inspirationSessionId))

                        }

                        // 根据按钮类型选择不同的模板（dislike 使用 choiceFeedbackConfig，like 使用 simpleFeedbackConfig）
                        val feedbackConfig = when (feed.type) {
                            // Like uses the option-less config, and dislike uses the four-option
                            // config.
                            1 -> simpleFeedbackConfig
                            2 -> choiceFeedbackConfig
                            else -> return
                        }
                        // 关闭输入面板
                        AbilityFinder.getAbility(view, TakoInputViewUIAbility::class.java, null)?.dismissPanel()
                        // 展示反馈面板
                        if (feed.type == 2) {
                            // Only dislike opens the feedback panel, anchored to the clicked view
                            // with the collected params; the input panel has already been
                            // dismissed.
                            AbilityFinder.getAbility(view, TakoFeedbackAbility::class.java, null)
                                ?.showFeedbackPanel(anchorView, interactParams, feedbackConfig)
                        }
                        if (feed.type == 1) {
                            // For a like, this call runs on the anchor view and any Exception it
                            // throws is dropped. TakoShortcutHelper.markShown then gets the
                            // current process id, which is null when there is no context signal.
                            try {
                                AwS546S0100000_19(anchorView, 2504).invoke()
                            } catch (e: Exception) {
                                // 忽略异常
                            }
                            val showCount = TakoShortcutHelper.maxShowCount
                            val processId = AbilityFinder.getAbility(view, ITakoContextAbility::class.java, null)
                                ?.getContextSignal()
                                ?.currentValue()
                                ?.processId
                            TakoShortcutHelper.markShown(processId)
                        }
                    }
                }
                else -> {}
            }
        }
    }
}
