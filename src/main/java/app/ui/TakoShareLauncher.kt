/*
 * Launches the Tako share flow from a view tap. launchTakoShare drops throttled taps and a missing
 * enterFrom, reads message, chat and stream data from abilities resolved through mne, and installs
 * an EnterDetailAction as the signal listener. It then resets TakoMonitor timing and runs the
 * route action either at once or after the configured delay on the view, so the listener and
 * monitor are set before routing.
 */
package app.ui

import android.os.SystemClock
import android.view.View
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoVideoItem
import com.ss.android.ugc.aweme.tako.detail.model.TakoKeyFramePoint
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.signal.impl.TakoContextAbilityImpl

/**
 * 启动 Tako 分享流程的入口
 * 负责：防抖、数据合成、信号事件发送、延迟/即时跳转
 */
object TakoShareLauncher {

    /**
     * 启动 Tako 分享流程
     * @param view  用于防抖 + 延迟发送的容器
     * @param enterFrom  为空时直接返回；aweme 为空时用它查询视频
     * @param insertVideoData （id, 数值）列表
     * @param aweme 可选，为空时通过服务查询
     * @param mne 用于解析各类 Ability
     * @param trends 带关键帧的视频数据
     * @param apiParams 可选，默认空
     * @param tabName 默认 chat_layer
     * @param resetNavBarStateOnResume 默认 true
     */
    fun launchTakoShare(
        view: View,
        enterFrom: String?,
        insertVideoData: List<Pair<String, Long?>>,
        aweme: Aweme? = null,
        mne: AbilityHost?,
        trends: List<TakoVideoItem>?,
        apiParams: Map<String, Any?>? = null,
        tabName: String? = "chat_layer",
        resetNavBarStateOnResume: Boolean = true,
    ) {
        // 防抖
        if (ClickGuard.isThrottled(view)) return
        // A null or empty enterFrom stops here, after the throttle check, so nothing is reported,
        // registered or routed; from here enterFrom is smart-cast to non-null.
        if (enterFrom.isNullOrEmpty()) return

        // 若 aweme 为空，则通过服务按照 enterFrom 查询
        val model = aweme ?: ServiceManager.get().getService(IAwemeService::class.java).getAwemeById(enterFrom)

        // 取与 enterFrom 匹配的条目的数值
        val watchDurationMs: Long? = insertVideoData.firstOrNull { it.first == enterFrom }?.second
        // The looked-up model only feeds the stats report, and the route action gets the caller's
        // aweme as given, possibly null; watchDurationMs comes from the first pair whose id equals
        // enterFrom and is null when none matches.
        val context = view.context

        // 埋点上报
        PlayStatsReporter.report(model)

        // 能力解析
        val takoCardAbility = AbilityResolver.getAbility(
            mne,
            com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility::class.java,
            null
        )
        // Either ability may be null; values read from them fall back to empty strings, an empty
        // map or a new StreamRoot, while pluginType, inspirationSessionId and the keyframe map may
        // remain null.
        val takoContextAbility = AbilityResolver.getAbility(
            mne,
            ITakoContextAbility::class.java,
            null
        )
        val streamRoot = takoContextAbility
            ?.getUnreadState()?.value?.streamRoot ?: StreamRoot()
        val processIdForChat = takoContextAbility
            ?.getSignalState()?.value?.processId ?: ""
        val commonParams = takoContextAbility
            ?.getCommonParams() ?: mapOf()
        val groupId = takoCardAbility?.getMessage()?.uuid ?: ""
        val conversationId = takoCardAbility?.getMessage()?.subSessionId ?: ""
        val pluginType = takoCardAbility?.getMessage()?.actionId
        val pluginTypeInt = NumberUtils.toLongValue(pluginType)

        // 信号 + 数据
        val signalContextAbilityDetail = TakoContextAbilityProvider.getSignalContextAbility()
        val messageId = takoCardAbility?.getMessageData()?.message?.uuid ?: ""
        // List.toString gives the bracketed form, so ids a1 and b2 yield [a1, b2] and the digest
        // input reads msg_[a1, b2].
        val awemeIds = insertVideoData.map { it.first }.toString()
        // Only this digest goes on to EnterDetailAction as messageId; the raw message uuid is not
        // passed on.
        val messageIdEncrypt = Digester.digest(
            StringBuilderUtils.build(
                StringBuilderUtils.newStringBuilder().append(messageId).append('_').append(awemeIds)))

        val receivedSearchId = takoCardAbility?.getMessage()?.mixFeed()
            ?.ext?.takoOutSearchId ?: ""
        val chatId = takoContextAbility?.getSignalState()?.value?.chatId ?: ""
        val msgId = takoCardAbility?.getMessage()?.msgId ?: ""
        val cardType = CardTypeMapper.mapCardType(
            takoCardAbility?.getMessage()?.mixFeed()?.cardType
        )

        // 关键帧数据，按 awemeId 分组
        val keyframePoints = if (trends != null && KeyframeSwitch.isEnabled()) {
            // Runs only when trends is present and KeyframeSwitch is on; each video with a
            // non-empty keyframe list maps its awemeId to points built from url and timestamp with
            // an empty middle field.
            val keyframePoints = mutableMapOf<String, ArrayList<TakoKeyFramePoint>>()
            trends.forEach { video ->
                video.keyframeList?.let { keyframeList ->
                    val list = keyframeList.map {
                        TakoKeyFramePoint(it.url, "", it.timestamp)
                    }
                    if (list.isNotEmpty()) {
                        // A later video with the same awemeId replaces the earlier entry.
                        keyframePoints[video.awemeId] = ArrayList(list)
                    }
                }
            }
            // An empty map becomes null, so the listener sees null both when the switch is off and
            // when no video had keyframes.
            keyframePoints.takeIf { it.isNotEmpty() }
        } else null

        val inspirationSessionId = takoContextAbility?.getSignalState()?.value?.inspirationSessionId
        // 注册监听
        val signalCallback = EnterDetailAction(
            insertVideoData = insertVideoData,
            streamRoot = streamRoot,
            enterFrom = enterFrom,
            messageId = messageIdEncrypt,
            receivedSearchId = receivedSearchId,
            chatId = chatId,
            msgId = msgId,
            groupId = groupId,
            cardType = cardType,
            keyFramePoints = keyframePoints,
            inspirationSessionId = inspirationSessionId,
            resetNavBarStateOnResume = resetNavBarStateOnResume,
        )
        (signalContextAbilityDetail as TakoContextAbilityImpl).setSignalListener(signalCallback)

        // 重置监控
        TakoMonitor.startTime = 0L
        // The marks are cleared and commonParams replaced, leaving uniqueKeyTag as a single space;
        // startTime uses the uptime clock and is stamped before any delay, so the delay counts
        // toward measured time.
        TakoMonitor.firstMarkTime = 0L
        TakoMonitor.secondMarkTime = 0L
        TakoMonitor.uniqueKeyTag = " "
        TakoMonitor.commonParams = null
        TakoMonitor.uniqueKeyTag = TakoMonitor.uniqueKeyTag
        TakoMonitor.commonParams = commonParams
        TakoMonitor.startTime = SystemClock.uptimeMillis()

        // 读取分享延迟配置
        val shareDelayMs = (ShareDelayConfig.getValue() as Number).toInt().toLong()

        // 跳转动作
        val action = AwemeDetailRouteAction(
            context = context,
            enterFrom = enterFrom,
            commonParams = commonParams,
            processId = processIdForChat,
            groupId = groupId,
            conversationId = conversationId,
            pluginType = pluginTypeInt,
            tabName = tabName,
            watchDuration = watchDurationMs,
            aweme = aweme,
            apiParams = apiParams,
        )

        // The config value is truncated to whole milliseconds, so 150.7 becomes 150; zero routes
        // synchronously inside this call, and any other value hands the route to
        // HandlerHook.viewPostDelay with the view and that delay.
        if (shareDelayMs == 0L) {
            action.invoke()
        } else {
            HandlerHook.viewPostDelay(
                view,
                Runnable { action.invoke() },
                shareDelayMs
            )
        }
    }
}
