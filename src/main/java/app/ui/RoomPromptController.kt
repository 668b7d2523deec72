/*
 * Decides whether chat prompts may be shown in one conversation, and keeps queues of the prompts
 * currently shown. The queues are four typed sets in a PromptRegistry. checkAndRecord answers show
 * or block: it first tries a per-message cache and the message timestamps, then asks either a
 * started PromptSession or a concurrency check plus the P2/P3 recent and daily limiters. It then
 * reports the outcome. setRead adds a shown prompt to its queue and records it against the
 * limiters, remove drops it, and clear4 shuts the controller down. updateRequestItems stores a
 * trimmed message list and flags it so checkExistingMessages scans it again.
 */
package app.ui

import com.ss.android.ugc.aweme.freqcontrol.messageprompts.PromptUFCMessageHelper
import com.ss.android.ugc.aweme.freqcontrol.sdk.PromptUFCFrequencySDKHelper
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * sourceId tags every debug report, and chatType is mapped into the reported prompt-result event.
 */
class RoomPromptController(
    private val conversationId: String,
    private val sourceId: String,
    override val chatType: Int
) : ChatNoticeDataSource {
    /**
     * Supplies the P2/P3 limiters that checkFrequencyLevels reads and that setRead and
     * checkAndRecord write; a limiter whose value is null skips its check.
     */
    private val frequencyHelper = PromptUFCFrequencySDKHelper()
    private val promptQueues = PromptRegistry()
    /**
     * Replaced by updateItems only while no started session exists; once started, checkAndRecord
     * delegates to it and dismiss feeds it triggers.
     */
    private var session: PromptSession? = null
    /**
     * Invoked from remove, and only for items whose uiType is "sheet".
     */
    private var sheetCallback: (() -> Unit)? = null

    /**
     * Set to false by clear4 and never set back; afterwards checkExistingMessages stops before
     * touching the queues, and setRead stops recording shown times.
     */
    private var active = true

    init {
        // The timestamp is read but not kept.
        System.currentTimeMillis()
    }

    private val messageHelper = PromptUFCMessageHelper(FrequencyControlKeva(currentUserId()), conversationId)

    /**
     * Holds at most lastXMessagesCount entries, taken from the start of the list given to
     * updateRequestItems.
     */
    private var messages: List<Message2> = emptyList()
    var lastReadIndex: Long? = null
    /**
     * Starts true, so checkExistingMessages does nothing until updateRequestItems supplies
     * messages and sets this to false.
     */
    private var messagesChecked = true
    /**
     * Caches the show decision per messageId, so a repeated check of the same message returns the
     * same answer without consulting limiters again or reporting another result event.
     */
    private val checkedResults = mutableMapOf<Long, Boolean>()
    /**
     * Read once at construction; when true, only a concurrency conflict blocks a prompt, so
     * interval and daily limit failures are still shown.
     */
    private val debugEnabled = UFCDebugHelperHolder.helper.value?.isDebug == true

    /**
     * Stops and drops the session, then empties the decision cache and all four queues; the stored
     * messages and messagesChecked are left as they are.
     */
    override fun clear4() {
        active = false

        session?.stop()
        session = null

        checkedResults.clear()

        promptQueues.passivePrompts.clear()
        promptQueues.sheetPrompts.clear()
        promptQueues.chatRequestA.clear()
        promptQueues.chatRequestB.clear()
    }

    override fun getFirstItems(): PromptSet<SheetPrompt> {
        return promptQueues.sheetPrompts
    }

    override fun getSecondItems(): PromptSet<PassivePrompt> {
        return promptQueues.passivePrompts
    }

    /**
     * Rebuilds the MESSAGE-type entries of the queues from the stored messages, at most once per
     * updateRequestItems call.
     */
    fun checkExistingMessages() {
        if (messagesChecked) return
        val allMessagePrompts = messageHelper.filterMessages(messages)
        // The helper may return other prompt types; only MESSAGE ones are kept here.
        val messagePrompts = allMessagePrompts.filter { it.second.promptType == PromptType3.MESSAGE }

        // filterMessages has already run, but an inactive controller leaves the queues untouched
        // and messagesChecked false, so each later call filters again and returns here.
        if (!active) return
        // MESSAGE prompts already queued are dropped and non-MESSAGE prompts are kept before the
        // current message prompts are added.
        promptQueues.passivePrompts.removeIf { it.promptType == PromptType3.MESSAGE }
        promptQueues.sheetPrompts.removeIf { it.promptType == PromptType3.MESSAGE }
        promptQueues.chatRequestA.removeIf { it.promptType == PromptType3.MESSAGE }
        promptQueues.chatRequestB.removeIf { it.promptType == PromptType3.MESSAGE }

        messagePrompts.forEach {
            promptQueues.add(it.second)
        }

        // Set only after the queues are rebuilt, so a scan cut short by the active check is
        // retried.
        messagesChecked = true
        logDebug(
            "Checking existing message prompts\n" +
                "All: ${allMessagePrompts.map { it.second }}\n" +
                "Filtered: ${messagePrompts.map { it.second }}"
        )
    }

    override fun getThirdItems(): PromptSet<ChatRequestItemA> {
        return promptQueues.chatRequestA
    }

    override fun getFourthItems(): PromptSet<ChatRequestItemB> {
        return promptQueues.chatRequestB
    }

    /**
     * Triggers sent while a session is running are ignored; otherwise any unstarted session is
     * replaced by a new one over these items.
     */
    override fun updateItems(items: List<PromptTriggerSource>) {
        if (session?.started == true) return
        session = PromptSession(PromptSet(items), this)
    }

    override fun updateRequestItems(messages: List<Message2>) {
        // With lastXMessagesCount 20, a list of 5 keeps all 5 (min is 5), while a list of 50 keeps
        // only its first 20.
        this.messages = messages.subList(0, min(ChatNoticeConfig.config.lastXMessagesCount, messages.size))
        val currentSession = session
        // startTime is filled only once, from the session listener's lastReadIndex, the first time
        // messages arrive after the session was created.
        if (currentSession != null && currentSession.startTime == null) {
            currentSession.startTime = currentSession.listener.lastReadIndex
        }
        messagesChecked = false

        // A list update also counts as a trigger, so a started session waiting on
        // UPDATE_MESSAGE_LIST can move on.
        dismiss(PromptTriggerSource.UPDATE_MESSAGE_LIST)
    }

    override fun setListener(listener: () -> Unit) {
        this.sheetCallback = listener
    }

    override fun setDelay(delay: Long) {
        // The delay value is stored as lastReadIndex as it is.
        lastReadIndex = delay
        logDebug("Updated last read index")
    }

    /**
     * Returns null when the item may show; otherwise it returns the event of the first check that
     * fails, in order: level 1 concurrency, then level 2 recent interval, then level 3 daily
     * limit.
     */
    private fun checkFrequencyLevels(promptItem: PromptItem2): PromptEvent? {
        // Level 1 applies only to chat request items. The blocking prompt is the first pending
        // Video passive prompt, else the first pending sheet, then A, then B; with no video prompt
        // but a pending sheet, that sheet's promptId is reported.
        val p1Conflict = promptQueues.run {
            when {
                !ChatRequestUtils.isChatRequestItem(promptItem) -> null
                else -> {
                    passivePrompts.pending.firstOrNull { it is ChatRequest2.Video }
                        ?: sheetPrompts.pending.firstOrNull()
                        ?: chatRequestA.pending.firstOrNull()
                        ?: chatRequestB.pending.firstOrNull()
                }
            }
        }

        if (p1Conflict != null) {
            logDebug("Failed level 1 check: $promptItem")
            return ConcurrentPromptsEvent(p1Conflict.promptId)
        }

        when {
            promptItem is ChatRequestItemA -> {
                // A negative config value turns this check off; zero or more turns it on, and it
                // still passes when the limiter is null.
                if (ChatNoticeConfig.config.p2IntervalTime >= 0) {
                    val limiter = frequencyHelper.p2RecentPrompt.value
                    if (limiter != null) {
                        val now = PromptUFCFrequencySDKHelper.currentTime()
                        // isLimited is evaluated twice with the same now, once for this log line
                        // and once for the decision.
                        PromptUFCFrequencySDKHelper.log("P2 Recent Limit | Can Show: ${!limiter.isLimited(now, "")}")
                        if (limiter.isLimited(now, "")) {
                            logDebug("Failed level 2 check: $promptItem")
                            return PromptsShownRecentlyKey
                        }
                    }
                }

                if (ChatNoticeConfig.config.p2DailyLimit >= 0) {
                    val limiter = frequencyHelper.p2DailyPrompt.value
                    if (limiter != null) {
                        val now = PromptUFCFrequencySDKHelper.currentTime()
                        PromptUFCFrequencySDKHelper.log("P2 Daily Limit | Can Show: ${!limiter.isLimited(now, "")}")
                        if (limiter.isLimited(now, "")) {
                            logDebug("Failed level 3 check: $promptItem")
                            return PromptsShownTodayEvent
                        }
                    }
                }
            }

            // Mirrors the P2 branch, using the p3 limiters and the same events; items that are
            // neither A nor B skip levels 2 and 3 entirely.
            promptItem is ChatRequestItemB -> {
                if (ChatNoticeConfig.config.p3IntervalTime >= 0) {
                    val limiter = frequencyHelper.p3RecentPrompt.value
                    if (limiter != null) {
                        val now = PromptUFCFrequencySDKHelper.currentTime()
                        PromptUFCFrequencySDKHelper.log("P3 Recent Limit | Can Show: ${!limiter.isLimited(now, "")}")
                        if (limiter.isLimited(now, "")) {
                            logDebug("Failed level 2 check: $promptItem")
                            return PromptsShownRecentlyKey
                        }
                    }
                }

                if (ChatNoticeConfig.config.p3DailyLimit >= 0) {
                    val limiter = frequencyHelper.p3DailyPrompt.value
                    if (limiter != null) {
                        val now = PromptUFCFrequencySDKHelper.currentTime()
                        PromptUFCFrequencySDKHelper.log("P3 Daily Limit | Can Show: ${!limiter.isLimited(now, "")}")
                        if (limiter.isLimited(now, "")) {
                            logDebug("Failed level 3 check: $promptItem")
                            return PromptsShownTodayEvent
                        }
                    }
                }
            }
        }
        logDebug(
            "[P2/P3] Allow Show ${PromptPriorityUtil.priorityOf(promptItem).level} " +
                promptItem.toString()
        )
        return null
    }

    /**
     * Removes the item from the set matching its runtime type; an item of none of these types is
     * removed from no set, yet still reaches the sheet callback and the log.
     */
    override fun remove(item: PromptItem2) {
        when (item) {
            is PassivePrompt -> promptQueues.passivePrompts.remove(item)
            is SheetPrompt -> promptQueues.sheetPrompts.remove(item)
            is ChatRequestItemA -> promptQueues.chatRequestA.remove(item)
            is ChatRequestItemB -> promptQueues.chatRequestB.remove(item)
        }

        if (item.uiType == "sheet") {
            sheetCallback?.invoke()
        }

        logDebug("Hide $item")
    }

    override fun dismiss(trigger: PromptTriggerSource) {
        session?.run {
            // Before the session starts, triggers are only logged on timeout and not applied.
            if (!started) {
                // ignore mark before start
                if (trigger.matchesTimeout(timeoutAt)) {
                    log("Mark as done after timeout $trigger", true)
                }
            } else {
                // A trigger that is not pending is ignored, so a repeated trigger counts once; a
                // matching one is recorded with a false result, and processPending is relaunched
                // on the main dispatcher, replacing the session's job.
                if (queue.pending.contains(trigger)) {
                    queue.remove(trigger)
                    log("Mark as done $trigger")
                    results.add(Pair(trigger.toString(), false))
                    job = GlobalScope.launch(Dispatchers.Main) {
                        processPending()
                    }
                }
            }
        }
    }

    /**
     * Routes every message to the shared frequency controller under the ROOM source, tagged with
     * sourceId.
     */
    private fun logDebug(msg: String, reportException: Boolean = false) {
        FrequencyControllerHolder.controller.reportEvent(
            ControllerSource.ROOM,
            msg,
            sourceId,
            reportException
        )
    }

    override fun setRead(item: PromptItem2, enableUFC: Boolean) {
        // The item is queued even after clear4; only the limiter recording below depends on
        // enableUFC and active.
        promptQueues.add(item)
        if (enableUFC && active) {
            when {
                item is ChatRequestItemA -> {
                    PromptUFCFrequencySDKHelper.log("Set P2 shown")
                    val now = PromptUFCFrequencySDKHelper.currentTime()
                    frequencyHelper.updateLastShownTime(now)
                    // The shown time goes into both the shared last-shown time and the daily
                    // limiter for the item's level.
                    frequencyHelper.p2DailyPrompt.value?.record(now, now, "")
                }

                item is ChatRequestItemB -> {
                    PromptUFCFrequencySDKHelper.log("Set P3 shown")
                    val now = PromptUFCFrequencySDKHelper.currentTime()
                    frequencyHelper.updateLastShownTime(now)
                    frequencyHelper.p3DailyPrompt.value?.record(now, now, "")
                }
            }
        }
        logDebug("Showing $item")
    }

    /**
     * Order: cached answer, then message timestamp shortcut, then session or limiter check, then
     * caching, logging, event reporting and, for MESSAGE prompts, recording the shown time.
     */
    override suspend fun checkAndRecord(
        item: PromptItem2,
        messageId: Long?,
        timestamp: Long
    ): Boolean {
        logDebug("Checking $item")
        // With a null messageId the cache and timestamp shortcut are skipped, and the result is
        // never cached.
        if (messageId != null) {
            checkedResults[messageId]?.let { show ->
                logDebug("Previously checked $item with result $show", true)
                return show
            }

            val queriedMessage = messages.lastOrNull()
            if (queriedMessage != null) {
                val messageTimestamp = queriedMessage.createdAt.toLongOrNull()
                // If the last kept message has createdAt "200" and timestamp is 150, then 200 >
                // 150 and the item is allowed at once, with no caching or event report; a
                // createdAt that is not numeric skips this shortcut.
                if (messageTimestamp != null && messageTimestamp > timestamp) {
                    logDebug("Before last ${ChatNoticeConfig.config.lastXMessagesCount} messages $item", true)
                    return true
                }
            }
        }

        val currentSession = session
        // Without a started session the queues are first refreshed from messages, so the level 1
        // check sees current MESSAGE prompts.
        val status = if (currentSession == null || !currentSession.started) {
            checkExistingMessages()
            checkFrequencyLevels(item)
        } else {
            currentSession.check(item)
        }

        // For a PromptsShownTodayEvent status, debug mode gives true (not a concurrency event),
        // while normal mode gives false because the status is not null.
        val show = if (debugEnabled) {
            status !is ConcurrentPromptsEvent
        } else {
            status == null
        }

        if (messageId != null) {
            // Cached before any reporting, so later calls with this messageId return this value
            // directly.
            checkedResults[messageId] = show
        }

        if (show) {
            logDebug("Allow $item [${PromptPriorityUtil.priorityOf(item).level}]", true)
        } else {
            val detail = if (
                status is ConcurrentPromptsEvent && status.promptId != null
            ) {
                "(${status.promptId})"
            } else ""
            logDebug("Blocked $item due to $status $detail", true)
        }

        PromptResultTracker.instance.prepare()
        if (ChatRequestUtils.isChatRequestItem(item)) {
            val conversation = ConversationStore.get(ImScene.TIKTOK_SOCIAL_IM).getConversation(conversationId)
            val params = buildMap {
                put(
                    "enter_from",
                    if (conversation != null && ConversationUtils.isMessageRequest(conversation)) {
                        if (conversation.isRisky) "filtered_message_request" else "non_filtered_message_request"
                    } else {
                        "chat"
                    }
                )
                put("chat_type", ChatTypeMapper.toEventValue(chatType))
                // Based on status rather than show, so in debug mode a shown item can still report
                // "block".
                put("result", if (status == null) "show" else "block")
                put("priority_level", PromptPriorityUtil.priorityOf(item).level.toString())
                put("prompt_type", item.eventPromptType)
                put("prompt_name", item.promptId)
                put("ui_type", item.uiType)
                if (status != null) {
                    put("block_reason", status.name)
                    if (status is ConcurrentPromptsEvent) {
                        put("blocked_by", status.promptId)
                    }
                }
            }
            EventReporter.report("dm_chat_prompt_result", params)
        }

        FrequencyControllerHolder.controller.reportEvent(
            ControllerSource.SHARED,
            "Intend to Show $item | ${if (show) "Allowed" else "Denied"}",
            sourceId,
            false
        )
        // MESSAGE prompts are recorded here at check time, the same way setRead records others,
        // though without the active check.
        if (show && item.promptType == PromptType3.MESSAGE) {
            when {
                item is ChatRequestItemA -> {
                    PromptUFCFrequencySDKHelper.log("Set P2 shown")
                    val now = PromptUFCFrequencySDKHelper.currentTime()
                    frequencyHelper.updateLastShownTime(now)
                    frequencyHelper.p2DailyPrompt.value?.record(now, now, "")
                }

                item is ChatRequestItemB -> {
                    PromptUFCFrequencySDKHelper.log("Set P3 shown")
                    val now = PromptUFCFrequencySDKHelper.currentTime()
                    frequencyHelper.updateLastShownTime(now)
                    frequencyHelper.p3DailyPrompt.value?.record(now, now, "")
                }
            }
        }
        return show
    }

}
