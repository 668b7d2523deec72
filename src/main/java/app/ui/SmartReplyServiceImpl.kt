/*
 * Singleton that serves as both AiAssistantController and FeedRenderer for the smart-reply bot.
 * Synchronous questions (is a message a bot reply, editable, due for feedback, which label prefix
 * to draw) are answered from feature flags, conversation ext keys and cached bot info. Work with
 * side effects (analytics, bot settings, like and dislike feedback, chat actions) is handed to
 * CoroutineLauncher on PinMenuCoroutine.scope or a new default-dispatcher scope, and the caller
 * returns at once. A per-user LruCache in FeedbackStore, backed by a repository, remembers
 * dismissed feedback flags. Many FeedRenderer callbacks have empty bodies.
 */
package app.ui

import android.content.Context
import android.util.LruCache
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.ies.im.core.api.proxy.IIMCoreProxyService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.ai.impl.bot.chat.BotChatAssem
import com.ss.android.ugc.aweme.im.ai.impl.smartreply.chatroom.SmartReplyChatRoomAbilityAssem
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.strategy.businessconfig.ChatComponentConfig
import com.ss.android.ugc.aweme.im.strategy.businessconfig.ChatFeatureListConf
import com.ss.android.ugc.tiktok.lite.R
import kotlin.coroutines.Continuation
import org.json.JSONObject

object SmartReplyServiceImpl : AiAssistantController, FeedRenderer {

    /**
     * Scene id that awaitReadyState passes to the bot manager to look up the smart-reply bot.
     */
    val smartReplyScene = BotSceneType.BOT_SCENE_SMART_REPLY.value

    /**
     * Runs once, when this object is first accessed, after smartReplyScene has been assigned,
     * because property initializers and init blocks run in source order.
     */
    init {
        // Forces initialization of SmartReplyInitHelper.
        SmartReplyInitHelper
    }

    /**
     * Has no body, so calling it changes nothing. The init block is the only setup this object
     * does.
     */
    override fun initSmartReply() {
    }

    /**
     * Returns the BotInfoListener object itself, not a copy or a snapshot.
     */
    override fun getAiSkeletonState() = BotInfoListener

    /**
     * Both flags must be on, and message type 1809 is always refused. A bot reply that someone
     * else sent is editable as it stands. One the current user sent also needs a working bot:
     * getActiveBotId(false) ignores bots still in CREATING, so during bot creation a self-sent
     * reply gives false.
     */
    override fun isMessageEditable(m: Message2): Boolean {
        if (!FlagConfig.isEnabled || !ConfigHolderThirtyFive.isEnabled) return false
        if (m.msgType == 1809) return false

        return if (MessageUtils.isSelfSent(m)) {
            getActiveBotId(false) != 0L && BotReplyChecks.isBotReply(m)
        } else {
            BotReplyChecks.isBotReply(m)
        }
    }

    override fun showAiEntry(ctx: Context, botPinned: Boolean) {
        // The two fixed strings identify where the bot detail page was opened from. The page
        // itself is opened by the callback after fetchBotInfo completes.
        val callback = OpenBotDetailPageCallback(
            ctx, "inbox_messaging_setting", "notification_page", botPinned,
        )
        BotInfoProvider.fetchBotInfo(callback)
    }

    /**
     * True only when the conversation's setting value is 5 and its stored ext "a:bot_type" is
     * "smart_reply". A missing conversation, coreInfo or ext makes the comparison null ==
     * "smart_reply", so the result is false, not an exception.
     */
    override fun isKeywordBlocked(conversationId: String): Boolean {
        if (ConversationIdUtil.getSettingString(conversationId) != 5) {
            return false
        }
        val conversation = ConversationManager2.getStore(ConversationCategory.TIKTOK_SOCIAL_IM)
            .getConversation(conversationId)
        return conversation?.coreInfo?.ext?.get("a:bot_type") == "smart_reply"
    }

    /**
     * An exhaustive when expression over LabelType2, so adding a constant to that enum will not
     * compile until it gets a branch here. Preview labels for the inbox and in-app push need a bot
     * reply in a conversation that is not keyword-blocked, while the search detail preview always
     * shows. Avatar labels differ only in the size passed (2f, 5f, 6f) and the theme attribute.
     */
    override fun buildSlotRequest(labelType: LabelType2, message: Message2?): ChatLabelPrefix = when (labelType) {
        LabelType2.MESSAGE_CARD_BOTTOM_LABEL,
        -> ChatLabelPrefix(false)

        LabelType2.SEARCH_DETAIL_PREVIEW_LABEL,
        -> ChatLabelPrefix(show = true, previewPrefixText = LabelResources.previewText())

        LabelType2.INBOX_MSG_PREVIEW_LABEL,
        -> if (message != null && BotReplyChecks.isBotReply(message) && !isKeywordBlocked(message.conversationId)) {
            ChatLabelPrefix(show = true, previewPrefixText = LabelResources.previewText())
        } else {
            ChatLabelPrefix(false)
        }

        LabelType2.INBOX_BOT_AVATAR_LABEL
        -> ChatLabelPrefix(
            show = true,
            avatarQuarterDrawable = LabelResources.avatarDrawable(2f, R.attr.bw),
        )

        LabelType2.IN_APP_PUSH_AVATAR_LABEL
        -> if (message != null && BotReplyChecks.isBotReply(message)) {
            ChatLabelPrefix(
                show = true,
                avatarQuarterDrawable = BadgeIcon2(),
            )
        } else {
            ChatLabelPrefix(false)
        }

        LabelType2.IN_APP_PUSH_PREVIEW_LABEL
        -> if (message != null && BotReplyChecks.isBotReply(message) && !isKeywordBlocked(message.conversationId)) {
            ChatLabelPrefix(show = true, previewPrefixText = LabelResources.previewText())
        } else {
            ChatLabelPrefix(false)
        }

        LabelType2.MESSAGE_CARD_TOP_LABEL
        -> if (message != null && BotReplyChecks.isBotReply(message)) {
            // Called every time this branch builds a top label, before the resource string is
            // read.
            ServiceLocator5.instance.initAccountService()
            ChatLabelPrefix(
                show = true,
                previewSuffixText = AppContext.appContext.resources.getString(R.string.sm3, " "),
            )
        } else {
            ChatLabelPrefix(false)
        }

        LabelType2.CHAT_ROOM_AVATAR_LABEL
        -> if (message != null && !MessageUtils.isSelfSent(message) && BotReplyChecks.isBotReply(message)) {
            ChatLabelPrefix(
                show = true,
                avatarQuarterDrawable = LabelResources.avatarDrawable(2f, R.attr.yz),
            )
        } else {
            ChatLabelPrefix(false)
        }

        LabelType2.CHATROOM_INTRO_AVATAR_LABEL
        -> ChatLabelPrefix(
            show = true,
            avatarQuarterDrawable = LabelResources.avatarDrawable(2f, R.attr.yz),
        )

        LabelType2.BOT_TITLE_BAR_AVATAR_LABEL
        -> ChatLabelPrefix(
            show = true,
            avatarQuarterDrawable = LabelResources.avatarDrawable(2f, R.attr.yz),
        )

        LabelType2.TYPING_INDICATOR_AVATAR_LABEL
        -> ChatLabelPrefix(
            show = true,
            avatarQuarterDrawable = LabelResources.avatarDrawable(2f, R.attr.yz),
        )

        LabelType2.BOT_SETTING_PAGE_AVATAR_LABEL
        -> ChatLabelPrefix(
            show = true,
            avatarQuarterDrawable = LabelResources.avatarDrawable(5f, R.attr.yz),
        )

        LabelType2.CREATION_PROGRESS_AVATAR_LABEL
        -> ChatLabelPrefix(
            show = true,
            avatarQuarterDrawable = LabelResources.avatarDrawable(6f, R.attr.bw),
        )

        LabelType2.DISCLAIMER_BANNER_AVATAR_LABEL
        -> ChatLabelPrefix(
            show = true,
            avatarQuarterDrawable = LabelResources.avatarDrawable(5f, R.attr.c2),
        )
    }

    override fun reportSmartReplyClick(entrance: String, reason: String, botPinned: Boolean) {
        // Fire-and-forget. The report runs on the shared PinMenuCoroutine scope, so this method
        // returns before anything is sent.
        CoroutineLauncher.launch(PinMenuCoroutine.scope, AnalyticsHelper.ReportAiAsstChatEnterCoroutine(reason, entrance, botPinned))
    }

    override fun clearSlotCache() {
        // Each call creates a new default-dispatcher scope, so clear jobs from separate calls are
        // not tied to one another's lifetime.
        CoroutineLauncher.launch(CoroutineScopeFactory2.create(Dispatchers2.defaultDispatcher), ClearSlotCoroutine2())
    }

    /**
     * Both getters build a new KClass wrapper through ReflectionFactoryHolder on every read,
     * rather than caching one.
     */
    override val uiContentFlow: AssemHost<out IChatAssemContext>
        get() = ReflectionFactoryHolder.createKClass(SmartReplyChatRoomAbilityAssem::class.java)

    override val uiContentAssemFlow: AssemHost<out UIContentAssem>
        get() = ReflectionFactoryHolder.createKClass(BotChatAssem::class.java)

    /**
     * Tag values are strings. The smart-reply flag becomes "1" or "0", and the entrance config
     * value goes through toInt before it is turned into a string.
     */
    override fun getTagLabels(): Map<String, String> = mapOfPairs(
        "is_enable_smart_reply" to (if (FlagConfig.isEnabled) "1" else "0"),
        "entrance_exp" to FeatureFlagHolder4.config.value.toInt().toString(),
    )

    /**
     * Defers entirely to FeedbackStore.
     */
    override fun canRecall(m: Message2): Boolean = FeedbackStore.canRecall(m)

    override fun updateMessageExtras(m: Message2, extras: Map<String, String>) {
        val coroutineContext = PinMenuCoroutine.scope
        CoroutineLauncher.launch(coroutineContext, ReceiveAiReplyCoroutine2.ReceiveAiReplyReporter(m, extras))
    }

    /**
     * Gives 0L, meaning no bot, unless the assistant is ready and a bot is present. Example:
     * status WORKING gives the id. Status CREATING gives the id only when includeCreating is true,
     * and any other status or a null bot gives 0L.
     */
    override fun getActiveBotId(includeCreating: Boolean): Long {
        if (!isAiAssistantReady()) return 0L

        val botInfo = BotInfoProvider.getCurrentBotInfo()
        return when {
            botInfo != null && botInfo.status == BotStatus.BOT_STATUS_WORKING.value -> botInfo.id
            includeCreating && botInfo != null && botInfo.status == BotStatus.BOT_STATUS_CREATING.value -> botInfo.id
            else -> 0L
        }
    }

    override fun refreshConversation(callback: BotDetailCallback) {
        val coroutineContext = PinMenuCoroutine.scope
        CoroutineLauncher.launch(coroutineContext, ConversationIntroCoroutine.SettingClickEvent(callback))
    }

    override fun showFeedbackPanel(ctx: Context, botPinned: Boolean) {
        BotInfoProvider.fetchBotInfo(FeedbackPanelCallback(ctx, botPinned))
    }

    override fun clearCache() {
        // When the repository is null, nothing is cleared and no error is raised.
        FeedbackConfigCache.repo?.clear()
    }

    override fun onInteractionSelected(
        convId: InteractionType2,
        isOwnerView: String,
        extensions: List<*>,
    ) {
        BotInfoProvider.fetchBotInfo(InteractionSelectedCallback(convId, isOwnerView, extensions))
    }

    /**
     * Each of these four setters launches a differently named event on PinMenuCoroutine.scope. By
     * the code: pinned goes to AutoReplyBtnClickEvent, muted to TopClickEvent, read to
     * MuteClickEvent and blocked to SuggestReplyBtnClickEvent.
     */
    override fun setConversationPinned(targetName: BotDetailCallback, pinned: Boolean) {
        val coroutineContext = PinMenuCoroutine.scope
        CoroutineLauncher.launch(coroutineContext, PinMenuCoroutine.AutoReplyBtnClickEvent(targetName, pinned))
    }

    override fun setConversationMuted(targetName: BotDetailCallback, muted: Boolean) {
        val coroutineContext = PinMenuCoroutine.scope
        CoroutineLauncher.launch(coroutineContext, PinMenuCoroutine.TopClickEvent(targetName, muted))
    }

    override fun setConversationRead(targetName: BotDetailCallback, read: Boolean) {
        val coroutineContext = PinMenuCoroutine.scope
        CoroutineLauncher.launch(coroutineContext, PinMenuCoroutine.MuteClickEvent(targetName, read))
    }

    override fun setConversationBlocked(targetName: BotDetailCallback, blocked: Boolean) {
        val coroutineContext = PinMenuCoroutine.scope
        CoroutineLauncher.launch(coroutineContext, PinMenuCoroutine.SuggestReplyBtnClickEvent(targetName, blocked))
    }

    /**
     * callbackBlock takes a Continuation as its third argument, so it behaves as a suspend
     * callback receiving a Boolean and an Int. UpdateBotSetting runs on a new default-dispatcher
     * scope and is the code that invokes it.
     */
    override fun updateBotAccountInfo(
        botId: Long,
        ptype: Int,
        pinned: Boolean,
        callbackBlock: ThreeArgCallback<in Boolean, in Int, in Continuation<Unit>, out Any?>,
    ) {
        val coroutineContext = CoroutineScopeFactory2.create(Dispatchers2.defaultDispatcher)
        CoroutineLauncher.launch(
            coroutineContext,
            FeedbackHelper.UpdateBotSetting(ptype, botId, pinned, callbackBlock),
        )
    }

    override fun openChatSettings(context: Context, m: BotDetailCallback) {
        BotInfoProvider.fetchBotInfo(ChatSettingsCallback(context, m))
    }

    override fun openAiAssistant(
        ctx: Context,
        m: Message2,
        isPositive: Boolean,
        extraInfo: String?,
    ) {
        // isPositive selects the job. Only the dislike job receives the Context, and both receive
        // the optional extraInfo unchanged.
        if (isPositive) {
            CoroutineLauncher.launch(CoroutineScopeFactory2.create(Dispatchers2.defaultDispatcher), LikeFeedbackJob(m, extraInfo))
        } else {
            CoroutineLauncher.launch(CoroutineScopeFactory2.create(Dispatchers2.defaultDispatcher), DislikeFeedbackJob(m, extraInfo, ctx))
        }
    }

    override fun dispatchChatAction(action: BotInfoPreparedJob) {
        // The prepared action is wrapped and launched on a new default-dispatcher scope rather
        // than run on the caller's thread.
        CoroutineLauncher.launch(CoroutineScopeFactory2.create(Dispatchers2.defaultDispatcher), BotChatActionLauncher(action))
    }

    override fun loadDataItems(opts: CardState2): BaseInlineCard<ChatNoticeTask> = AiNoticePolicy(
        opts,
    )

    /**
     * Returns null unless the conversation passes isKeywordBlocked and bot info exists for its
     * setting id. Otherwise it returns eleven component entries, where only SOCIAL_AVATAR and
     * TYPING_INDICATOR get true as the first argument.
     */
    override fun getChatFeatureConfig(sessionInfo: SessionInfo): ChatFeatureListConf? {
        if (!isKeywordBlocked(sessionInfo.conversationId)) return null
        if (IMAIBotInfoFacade.getBotInfo(ConversationIdUtil.getSettingLong(sessionInfo.conversationId)) == null) return null
        val components = mutableListOf<ChatComponentConfig>()

        components.add(ChatComponentConfig(false, AiMojiEntranceStrategy.REPLY_TO_STICKER.strRep, null))
        components.add(ChatComponentConfig(false, AiMojiEntranceStrategy.SUGGEST_REPLY_NOTICE.strRep, null))

        // SOCIAL_AVATAR is the only entry with a JSON config: its two avatar sub-entries are both
        // set to 0.
        var configs = JSONObject()
        configs.put(AiMojiEntranceStrategy.CREATE_AI_AVATAR_ENTRANCE.strRep, 0)
        configs.put(AiMojiEntranceStrategy.AI_AVATAR_INLINE_MESSAGE.strRep, 0)
        components.add(ChatComponentConfig(true, AiMojiEntranceStrategy.SOCIAL_AVATAR.strRep, configs.toJsonString()))

        components.add(ChatComponentConfig(false, AiMojiEntranceStrategy.PRE_SHOWN_STICKER.strRep, null))
        components.add(ChatComponentConfig(false, AiMojiEntranceStrategy.SOCIAL_PHOTO_SWAP.strRep, null))
        components.add(ChatComponentConfig(false, AiMojiEntranceStrategy.SOCIAL_AI_GROUP_SHOT.strRep, null))
        components.add(ChatComponentConfig(false, AiMojiEntranceStrategy.SOCIAL_GAME_CHALLENGE.strRep, null))
        components.add(ChatComponentConfig(false, AiMojiEntranceStrategy.SOCIAL_ACTION_BAR.strRep, null))
        components.add(ChatComponentConfig(false, AiMojiEntranceStrategy.STREAK.strRep, null))
        components.add(ChatComponentConfig(false, AiMojiEntranceStrategy.CHAT_NOTICE.strRep, null))
        components.add(ChatComponentConfig(true, AiMojiEntranceStrategy.TYPING_INDICATOR.strRep, null))

        // Combines to 13 (binary 1101), setting bits 0, 2 and 3.
        val featureListMask = 1 or 4 or 8
        return ChatFeatureListConf(featureListMask, components)
    }

    /**
     * Gates run in order. The flag must be on. Then, unless the notice badge is visible, the
     * partner must be PRO_CREATOR_INBOX. A current user and a feature service must exist. Then,
     * unless the badge is visible, the user must be contactable or have a viewable profile.
     * Finally canUseAiAssistant decides, so a visible badge skips both of the conditional gates.
     */
    override fun isAiAssistantReady(): Boolean {
        if (!FlagConfig.isEnabled) return false
        val settings = AdvertiserGate
        if (!settings.isNoticeBadgeVisible() && settings.getNetworkPartner() != InboxType.PRO_CREATOR_INBOX) return false

        val user = CurrentUserHolder.getCurrentUser() ?: return false
        val featureService = BusinessChatServiceHolder.instance?.getFeatureService() ?: return false

        if (!settings.isNoticeBadgeVisible() && !featureService.isContactable(user) && !featureService.canViewProfile(user)) {
            return false
        }
        return featureService.canUseAiAssistant(user)
    }

    override fun onConversationUpdated(
        extraInfo: CardUpdateEvent,
        message: Message2,
        updateKeys: Map<String, List<MessageContent>>,
        deleteKeys: Map<String, List<MessageContent>>,
        readIndex: Long?,
        clearTime: Long?,
    ) {
    }

    override fun onMessagesLoaded(
        messages: List<Message2>,
        isNewTopConvLoaded: Boolean,
    ) {
    }

    override fun onGroupChanged(
        operationType: Int,
        fansInfo: String,
        list: List<*>,
        time: Long?,
    ) {
    }

    override fun onListenerAdded(listenerRegistry: FeedRenderer) {
    }

    override fun onListenerRemoved(listenerRegistry: FeedRenderer) {
    }

    override suspend fun awaitReadyState(): Boolean {
        // The value from getBotIdByScene is logged under the IMSmartReplyService tag and returned
        // as the ready result as it is.
        val readyFlag = IMAIBotInfoFacade.manager.getBotIdByScene(smartReplyScene)
        SmartReplyLogger.info(
            "IMSmartReplyService",
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("delete status=").append(readyFlag)),
        )
        return readyFlag
    }

    override fun onItemUpdated(
        batchId: Int,
        action: BulletinMetaInfo,
        record: Message2,
    ) {
    }

    override fun loadDataItemsSuspend(
        opts: CardState2,
    ): BaseInlineCard<ChatNoticeTask> = AiNoticeOptionHandler(opts)

    override fun reportFeedbackResult(
        userId: String,
        selectedAction: String,
        isManualEntry: Boolean,
    ) {
        CoroutineLauncher.launch(
            PinMenuCoroutine.scope,
            FeedbackAnalytics.UpdateSmartReplyAction(selectedAction, userId, isManualEntry),
        )
    }

    /**
     * True only when ext "a:reject_message_request" is exactly "1". A missing key or any other
     * value gives false.
     */
    override fun isPinnedSession(message: Conversation3): Boolean {
        var isBlocked = false
        val flagValue = message.coreInfo?.ext?.get("a:reject_message_request")
        if (flagValue == "1") {
            isBlocked = true
        }
        return isBlocked
    }

    /**
     * True when ext "a:bot_replied_creator_uid" equals the current user id. A missing key gives
     * false without reading the user id.
     */
    override fun isArchived(conversation: Conversation3): Boolean {
        var isMyMessage = false
        val targetId = conversation.coreInfo?.ext?.get("a:bot_replied_creator_uid")
        if (targetId != null) {
            val myUid = getCurrentUserId()
            isMyMessage = (targetId == myUid)
        }
        return isMyMessage
    }

    override fun onMessageBatch(message: List<Message2>, loadResult: LoadResult4) {
    }

    /**
     * Both checks delegate to BotReplyChecks, so their results follow its rules.
     */
    override fun isAiReplyAllowed(message: Message2): Boolean = BotReplyChecks.isBotReply(message)

    override fun isArchivedSafe(msg: Conversation3): Boolean = BotReplyChecks.isArchived(msg)

    /**
     * Uses the reply service from IMAIServiceHolder, not this object directly. It picks
     * SmartReplyFeedbackSlot only for a stored conversation that passes isArchivedSafe, and an
     * unknown conversation id falls back to B2cFeedbackSlot.
     */
    override fun getFeedbackCollector(info: SessionInfo): ReusedSkeletonAssembler<*, *> {
        val store = ConversationManager2.getStore(
            ConversationCategory.TIKTOK_SOCIAL_IM,
        ).getConversation(info.conversationId)

        if (store != null) {
            if (IMAIServiceHolder.getService().getReplyService().isArchivedSafe(store)) {
                return SmartReplyFeedbackSlot()
            }
        }
        return B2cFeedbackSlot()
    }

    override fun onMessageUpdated(arg: Message2) {
    }

    override fun canShowInlineTip(message: Message2): Boolean = FeedbackStore.canShowInlineTip(message)

    override fun onMessageSent(m: Message2) {
    }

    override fun clearSession() {
        val manager = IMAIBotInfoFacade.manager
        val botInfoRepository = manager.botInfoRepository
        // Resets each cached source before the cache is cleared, while they can still be reached
        // through it.
        for (source in botInfoRepository.cache.getAll().values) {
            source.reset()
        }
        botInfoRepository.cache.clear()
        // The list is cleared while holding its own monitor, so other code that synchronizes on
        // cachedBots does not see it half-cleared.
        synchronized(manager.cachedBots) {
            (manager.cachedBots as ArrayList<*>).clear()
        }
    }

    override fun onMessagesDeleted(messages: List<Message2>) {
    }

    override fun onMessageStateChanged(m: Message2, isLoading: Boolean) {
    }

    /**
     * Cheap gates come first: flag on, sent by the current user, a bot reply, and a working bot.
     * After that, one of two policies decides.
     */
    override fun shouldShowFeedback(index: Int, m: Message2, allMessages: List<Message2>): Boolean {
        if (!FlagConfig.isEnabled) return false
        val ai = IMAIServiceHolder.getService().getReplyService()
        if (!MessageUtils.isSelfSent(m)) return false
        if (!ai.isAiReplyAllowed(m)) return false
        if (ai.getActiveBotId(false) == 0L) return false

        // With this config, only the newest qualifying reply by createdAt gets feedback. Matching
        // is by timestamp, so two replies with the same createdAt both pass.
        if (ConfigHolderThirtyFive.isEnabled) {
            if (m.msgType == 1809) return false
            // Only the newest self-sent bot reply gets feedback.
            val latestReply = allMessages
                .filter { MessageUtils.isSelfSent(it) && ai.isAiReplyAllowed(it) }
                .maxByOrNull { it.createdAt }
            return latestReply != null && latestReply.createdAt == m.createdAt
        }

        val uuid = m.uuid
        val myId = getCurrentUserId()
        // Cached flags are keyed per user, so all of them are evicted when the cache's last user
        // differs from the current one.
        if (FeedbackStore.lastUserId != myId) {
            FeedbackStore.cache.evictAll()
        }
        val cache: LruCache<String, Boolean> = FeedbackStore.cache
        val cached = cache.get(uuid)
        val dismissed = if (cached != null) {
            cached
        } else {
            // When nothing is stored the value defaults to false, meaning not dismissed. The
            // result is cached, so the repository is read once per uuid until the next eviction.
            val stored = FeedbackStore.getRepository(myId).getBoolean(uuid, false)
            cache.put(uuid, stored)
            stored
        }
        if (dismissed) return false

        val previous = allMessages.getOrNull(index - 1)
        // Parsed as (previous exists and is not a bot reply) || isSeparated. Example: at index 0
        // previous is null, so the result rests only on MessageSpacing.isSeparated(m, null). After
        // a plain message it is true no matter the spacing.
        return previous != null && !ai.isAiReplyAllowed(previous) || MessageSpacing.isSeparated(m, previous)
    }

    override fun onMessageListUpdated(
        extraInfo: CardUpdateEvent,
        position: Int,
        batchList: ChangeType5,
    ) {
    }

    override fun onMessageListLoaded(
        extraInfo: CardUpdateEvent,
        messages: List<Message2>,
        updateKeys: Map<String, Map<String, String>>,
        position: Int,
    ) {
    }

    override fun onConversationRemoved(convId: String) {
    }

    override fun onMessageStatusUpdate(m: Message2, status: Int) {
    }

    override fun onMessageDeleted(message: Message2) {
    }

    override fun onBootFinish() {
    }

    override fun getAiMsgIdMap(
        messages: List<Message2>?,
        extraInfo: Int,
        importantMessageStore: AdapterDataSet,
    ) {
        // A null list returns at once without touching any store.
        val handler = messages ?: return

        val filtered = handler.filter { BotReplyChecks.isBotReply(it) }

        for (reply in filtered) {
            val id = ReplyMessageIds.getQueryMessageId(reply)

            if (id != null) {
                // The service, settings and important store are looked up for each reply that has
                // a query id. If any of them is null, saving that mapping is skipped silently.
                val service = pluggableSpi(IIMCoreProxyService::class.java)
                val settings = service?.getSettings(ConversationCategory.TIKTOK_SOCIAL_IM)
                val importantStore = settings?.getImportantStore()

                // Stores the query message id under "ai_reply_message_id", keyed by the reply's
                // uuid and conversation.
                importantStore?.saveValue(
                    reply.uuid,
                    reply.conversationId,
                    "ai_reply_message_id",
                    id,
                )
            }
            // Runs whether or not a query id was found. Each self-sent bot reply clears feedback
            // for its conversation while FeedbackClearConfig is enabled.
            if (FeedbackClearConfig.isEnabled && MessageUtils.isSelfSent(reply)) {
                val convId = ConversationIdUtil.conversationOf(reply.conversationId)
                convId.clearFeedback(null)
            }
        }
    }

    /**
     * Writes true to both the in-memory cache and the current user's repository, keyed by
     * conversation id. These are the same cache and repository that shouldShowFeedback reads with
     * message uuids.
     */
    override fun onKeywordChanged(conversationId: String) {
        val myId = getCurrentUserId()
        if (FeedbackStore.lastUserId != myId) {
            FeedbackStore.cache.evictAll()
        }
        // The cache is updated first, so a read right after this call sees true without going to
        // the repository.
        FeedbackStore.cache.put(conversationId, true)
        FeedbackStore.getRepository(myId).storeBoolean(conversationId, true)
    }

    override fun onMessagesMerged(
        messages: List<Message2>,
        otherMessages: List<Message2>,
    ) {
    }
}
