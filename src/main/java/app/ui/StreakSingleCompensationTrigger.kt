/*
 * Requests a compensation for a broken single-chat streak when a conversation is entered, or when
 * a matching push event arrives for the pending conversation, then reports the outcome. Both entry
 * points hand off to an IO coroutine that checks, in order, for a recent terminal-state message,
 * the conversation type, the cached streak data, expired status, the time window and an earlier
 * request, and only then calls the compensation API. onItemsLoaded fills createdAtMap with
 * terminal-state message times, which suppress requests and, on exit, measure the compensation
 * duration. The maps and conversation IDs are shared by the callbacks and those coroutines.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.api.StreakData
import com.ss.android.ugc.aweme.im.streak.impl.api.StreakCompensationApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * 单聊连续对话断点补偿触发监听器
 *
 * 适用范围：仅单聊
 * 触发场景：进入会话或收到匹配当前会话的推送事件时，
 *          检查续火是否已断且在有效时长内，若是则请求补偿。
 */
class StreakSingleCompensationTrigger : StreakPanelCallback {

    override fun getName(): String = "streak_single_compensation_trigger"

    override fun reset() {}

    /** 各会话收到的终态消息的创建时间 */
    private val createdAtMap = ConcurrentHashMap<String, Long>()

    /** 各会话发起补偿请求的时间 */
    private val requestTimes = ConcurrentHashMap<String, Long>()

    /** 待处理会话 ID（进入会话时记录，退出该会话时清除） */
    @Volatile
    private var pendingConvId: String? = null

    /** 最近一次发起补偿请求的会话 ID */
    @Volatile
    private var requestingConvId: String? = null

    override fun onEnterChatRoom(convId: String) {
        // When the setting is off nothing is recorded, so handleEvent also stays inactive for this
        // conversation.
        if (StreakRestoreCompensationSettings.enabled.not()) {
            logDebugError("StreakSingleCompensationTrigger: onEnterChatRoom, exp is false")
            return
        }

        // Only the first entered conversation becomes pending; entering another keeps the earlier
        // one until onExitChatRoom clears it for that ID.
        if (pendingConvId == null) {
            pendingConvId = convId
        }

        tryTriggerCompensation(convId, 0L)
    }

    override fun handleEvent(event: ChatEventData) {
        // Events are handled only while a conversation is pending, and only for that conversation.
        val convId = pendingConvId ?: return
        if (event.type != 1) return
        if (!event.convIds.contains(convId)) return
        // The delay is 1000 ms plus a share of the spread taken from nanoTime modulo 1000. For
        // example, a remainder of 250 with a spread of 4000 ms gives 1000 + 0.25 × 4000 = 2000 ms.
        val maxSpreadMs = StreakRestoreCompensationSettings.spreadDurationMs
        // 1 秒基础延迟，加上按 nanoTime 分散的随机延迟
        val delay = 1000L + ((System.nanoTime() % 1000).toDouble() / 1000 * maxSpreadMs).toLong()
        tryTriggerCompensation(convId, delay)
    }

    override fun onStreakChanged(source: String, oldData: StreakData?, newData: StreakData) {
    }

    /**
     * 记录终态场景消息的创建时间（按会话）
     */
    override fun onItemsLoaded(items: List<ChatMessage4>?, addDirectionType: Int, callback: AiReplyCallback) {
        if (StreakRestoreCompensationSettings.enabled.not()) return
        if (items == null) return

        // associate keeps the last message per conversation, so a later item in the list wins, and
        // putAll then overwrites any earlier time stored for that conversation.
        val messageEndMap = items
            .filter { it.msgType == 1 }
            .filter { it.scene in StreakEventTypes.endStatuses }
            .associate { it.conversationId to it.createdAt }

        createdAtMap.putAll(messageEndMap)
    }

    /**
     * 核心触发逻辑
     *
     * @param convId 会话 ID
     * @param delayMs 发起检查前的延迟（毫秒），0 表示不延迟
     */
    private fun tryTriggerCompensation(convId: String, delayMs: Long) {
        // Each call launches a new coroutine, so several checks for one conversation can run at
        // the same time.
        CoroutineScope(Dispatchers.IO).launch {
            tryTriggerCompensationInner(convId, delayMs)
        }
    }

    private suspend fun tryTriggerCompensationInner(convId: String, delayMs: Long) {
            // 有效时长内已收到内联消息时，除非开关放开，否则跳过
            val msgReceiveTime = createdAtMap[convId]
            // For example, with a window of 600000 ms, a terminal-state message created 100000 ms
            // ago skips the request unless PushSwitchChecker.check() returns true.
            if (msgReceiveTime != null &&
                System.currentTimeMillis() - msgReceiveTime < StreakRestoreCompensationSettings.windowMs
            ) {
                if (!PushSwitchChecker.check()) {
                    logDebugError("StreakSingleCompensationTrigger: has received inline msg already, skip")
                    return
                }
                logDebugError("StreakSingleCompensationTrigger: has received inline msg already, no frequency control")
            }

            // Removing the entry here means any time found in createdAtMap later, after the
            // response or at exit, comes from a message loaded after this removal.
            createdAtMap.remove(convId)

            if (delayMs > 0L) {
                delay(delayMs)
            }

            // The type check runs after the delay, so a conversation that is not a single chat
            // still waits out the delay before giving up.
            if (StreakUtils.getConvType(convId) != ImConversationType.SINGLE_CHAT) {
                logDebugError("StreakSingleCompensationTrigger: onEnterChatRoom, conv type is not single chat")
                return
            }

            val data = StreakDataCache2.getStreakData(convId)
            if (data == null) {
                logDebugError("StreakSingleCompensationTrigger: onEnterChatRoom, streak data is null")
                return
            }

            val status = StreakUtils.getStreakStatus(data, false)
            if (status != StreakStatus.EXPIRED) {
                logDebugError("StreakSingleCompensationTrigger: onEnterChatRoom, streak status = $status, skip")
                return
            }

            // 检查断续是否在有效时长内
            val windowMs = StreakRestoreCompensationSettings.windowMs
            // A negative window turns the time limit off. Otherwise, a window of 3600000 ms with
            // an end time 7200000 ms ago gives an elapsed time of 7200000, which is more than
            // 3600000, so it skips.
            if (windowMs >= 0) {
                val streakEndTimeMs = StreakUtils.getEndAtMillis(data)
                val elapsedMs = System.currentTimeMillis() - streakEndTimeMs
                if (elapsedMs > windowMs) {
                    logDebugError("StreakSingleCompensationTrigger: onEnterChatRoom, beyond valid duration")
                    return
                }
            }

            // 防重：已请求过的会话不重复触发（开关放开时除外）
            if (PushSwitchChecker.check().not() && requestTimes.containsKey(convId)) {
                logDebugError("StreakSingleCompensationTrigger: onEnterChatRoom, requested already")
                return
            }

            // Recorded before the API call, so a failed request still counts as requested for the
            // duplicate check and for the duration computed at exit.
            requestTimes[convId] = System.currentTimeMillis()
            requestingConvId = convId

            // An exception while creating the API or executing the call, or a null body, ends up
            // as a null response.
            val response = runCatching {
                ServiceLocator.instance.getApiServiceFactory().createApi(
                    StreakCompensationApi::class.java,
                    "/tiktok/v1/im/streaks/compensation"
                ).streakCompensation(0, convId).execute().body
            }.getOrNull()

            if (response == null) {
                logError("StreakSingleCompensationTrigger: onEnterChatRoom, request failed")
                reportCompensationRequest(-1, convId)
                return
            }

            val statusCode = response.statusCode ?: -1
            reportCompensationRequest(statusCode, convId)

            // 如果需要主动拉取消息
            if (StreakRestoreCompensationSettings.needPullManually) {
                delay(2000L)
                // Two seconds after the response, a still-missing entry means no terminal-state
                // message was loaded since the check, so a push trigger marked is_force is logged.
                if (createdAtMap[convId] == null) {
                    PushTriggerLogger.logPushTrigger(
                        "streak_restore_inline_compensation",
                        true,
                        0,
                        mapOf("is_force" to true)
                    )
                }
            }

            logDebugError("StreakSingleCompensationTrigger: onEnterChatRoom, requested finish, statusCode=${response.statusCode}")
    }

    override fun onExitChatRoom(convId: String) {
        if (pendingConvId == convId) {
            pendingConvId = null
        }

        // requestingConvId is cleared on every exit, and statistics are sent only when the exited
        // conversation is the latest one a request was made for.
        val isRequesting = requestingConvId == convId
        requestingConvId = null

        if (!isRequesting) {
            return
        }

        // 统计从发起请求到收到补偿消息的耗时
        val requestTime = requestTimes[convId] ?: 0L
        val compensationTime = createdAtMap[convId] ?: 0L
        // For example, a request at 1000 and a message created at 1500 give 500. A message created
        // before the request gives 0, and no message gives -1 with receive_restore set to 0.
        val duration = if (compensationTime > 0L) {
            maxOf(compensationTime - requestTime, 0L)
        } else -1L

        val params = mutableMapOf<String, Any?>(
            "conv_id" to convId,
            "receive_restore" to if (compensationTime > 0L) "1" else "0",
            "duration" to duration.toString(),
        )
        ServiceLocator.instance.getEventService()
            .sendEvent("streak_restore_inline_compensation", params)
    }

    override fun onPanelResult(scene: StreakBadgeScene, convId: String?, data: StreakData?, restrictRecordStatus: StreakViewState) {}
    override fun renderList(panelContainer: ArchiveController, items: List<ListItemData>, hasRenderedCount: Boolean, batchId: String) {}
    override fun onPanelClosed(convId: String) {}

    override fun onPanelRequest(
        scene: StreakCmd,
        operation: StreakActionType,
        requestId: String,
        response: StreakData?,
        originData: StreakData,
        extra: Map<String, String>
    ) {
    }

    companion object {
        /**
         * Reports one compensation request with its status code as a string; -1 stands for a
         * failed call or a missing status code.
         */
        fun reportCompensationRequest(statusCode: Int, convId: String) {
            val params = mutableMapOf<String, Any>(
                "conv_id" to convId,
                "status_code" to statusCode.toString(),
            )

            ServiceLocator.instance.getEventService()
                .trackEventAll("streak_restore_compensation_request", params)
        }
    }

}
