/*
 * Turns chat entry requests into a TakoEnterParams and routes it to one of three destinations: a
 * bot chat for third-party bots, a sheet entered after a bot-start check, or a full chat host
 * opened by SAF navigation or by the //tako/host route. openTakoChat assembles params with
 * buildEnterParams and hands them to enterTakoInternal, while enterTako builds them from a
 * TakoEnterRequest and picks the destination by screen type. Both read the shared
 * longestConsumptionDurations map, so recordConsumptionDuration must run before params are built
 * for a watch duration to be carried along. Background work starts through CoroutineLauncher6, and
 * sheet entry results flow back through checkAndEnter's callback into reportEnterResult.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.SAFContextThemeConfig
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.getSafHost
import com.ss.android.ugc.aweme.search.pages.result.common.reflist.core.model.ReferenceItemBridge
import com.ss.android.ugc.aweme.tako.TakoServiceImpl
import com.ss.android.ugc.aweme.tako.model.AIBotInfo
import com.ss.android.ugc.aweme.tako.model.FeedEnterAwemeInfo
import com.ss.android.ugc.aweme.tako.model.FeedIconBubbleInfo
import com.ss.android.ugc.aweme.tako.model.FeedbarDrawCreateInfo
import com.ss.android.ugc.aweme.tako.model.NimbleParams
import com.ss.android.ugc.aweme.tako.model.SearchBingItem
import com.ss.android.ugc.aweme.tako.model.SearchVideoItem
import com.ss.android.ugc.aweme.tako.model.SmartSearchItem
import com.ss.android.ugc.aweme.tako.model.SuggestionWordInfo
import com.ss.android.ugc.aweme.tako.model.TakoActionItem
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams
import com.ss.android.ugc.aweme.tako.model.TakoEntranceRequestInfo
import com.ss.android.ugc.aweme.tako.model.TakoEventTracker
import com.ss.android.ugc.aweme.tako.model.TakoImageItem
import com.ss.android.ugc.aweme.tako.model.TakoSettingsEnterParams
import com.ss.android.ugc.aweme.tako.ui.TakoChatRootFragment
import com.ss.android.ugc.tiktok.lite.R
import java.util.UUID
import org.json.JSONObject

/**
 * Routes tako enter params to AiBot host / sheet / bot chat.
 */
object TakoEnterRouter : TakoChatSender {

    val awemeCache: Map<String, Aweme> = mutableMapOf()

    // Longest video consumption duration per aweme id
    val longestConsumptionDurations = mutableMapOf<String, Long>()

    /**
     * Keeps the largest duration seen per aweme id, so a shorter later value never lowers it:
     * recording 3000 then 1200 for id "a" leaves 3000, and a later 4500 raises it to 4500. A null
     * id is ignored and leaves lastAwemeId unchanged, while every recorded id also becomes
     * EnterParamsHelper.lastAwemeId.
     */
    fun recordConsumptionDuration(duration: Long, awemeId: String?) {
        try {
            awemeId ?: return
            EnterParamsHelper.lastAwemeId = awemeId
            longestConsumptionDurations[awemeId] = maxOf(duration, longestConsumptionDurations[awemeId] ?: 0L)
        } catch (e: Exception) {
            // Exceptions are reported under the TAKO_ANR_OPT tag instead of propagating, so a
            // caller on a playback path never sees them.
            ErrorReporter22.reportError(e, "TAKO_ANR_OPT")
        }
    }

    /**
     * Prefers the recorded maximum for the entering aweme id from behaviorCollectData; when that
     * data or id is null, or nothing was recorded for it, the value already stored in the params
     * is returned instead.
     */
    fun getLongestConsumptionDuration(params: TakoEnterParams): Long {
        val awemeId = params.behaviorCollectData?.enterAwemeId
        val cached = longestConsumptionDurations[awemeId]
        return cached ?: params.videoLongestConsumptionDuration
    }

    /**
     * Sends through TakoSendHelper.sendWithDefaults with this router as sender; the positional
     * argument list must keep its exact order, since one inserted or removed value shifts every
     * argument after it.
     */
    override fun sendAiBotMessage(
        context: Context,
        sessionKey: String,
        subSessionKey: String,
        subBotId: Long,
        botInfo: AIBotInfo?,
        enterMethod: String,
        messageKey: String?,
        messageDisplayContent: String?,
        payload: Map<String, Any?>?,
        extra: String?,
        intentType: String?,
        needCreateNew: Boolean,
    ) {
        // Only a Boolean true counts, so a string "true" or a missing key leaves isIntent false
        // and the log id null; likewise card_type reaches the tracker only when the payload holds
        // an Int.
        val isIntent = payload?.get("is_intent") == true
        val logId = if (isIntent) {
            messageKey
        } else {
            null
        }
        TakoSendHelper.sendWithDefaults(
            this, context, sessionKey, subSessionKey, subBotId, null, enterMethod, messageKey, logId,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null,
            TakoEventTracker(enterMethod, "", payload?.get("card_type") as? Int, "", null, 0),
            null, false, null, null, "tt_ai_bot", botInfo, messageDisplayContent, intentType, extra, null,
            needCreateNew, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null,
            -1883242736, 134217683,
        )
    }

    /**
     * The order of checks matters: a null context ends everything, third-party bots go to
     * openBotChat before any preload or sheet logic, then the optional suggestion preload starts,
     * then openBySheet chooses the sheet. Only the remaining path clears seekInfo and opens the
     * chat host. The action flag is passed to enterWithSheet as its breadcrumb argument.
     */
    @StrategyMarker
    fun enterTakoInternal(
        context: Context?,
        menuComponent: TakoEnterParams,
        view: View?,
        seekInfo: List<Aweme?>?,
        action: Boolean,
        redPointHandler: OnDimensionsChangedListener?,
        mediaPlayer: OnPointMovedListener?,
    ) {
        if (context == null) {
            return
        }
        if (menuComponent.botInfo.isThirdPartyBot()) {
            openBotChat(context, menuComponent, view)
            return
        }
        // The preload runs on the default dispatcher alongside whichever route follows, and only
        // for icon clicks while the perf preload flag holds.
        if (TakoPerfFirstSugPreloadHolder.isPerfFirstSugPreloadFlagA() && menuComponent.enterMethod == "click_icon") {
            CoroutineLauncher6.launch(
                CoroutineScopeFactory2.createScope(CoroutineDispatchers.defaultDispatcher),
                null,
                null,
                TakoPreloadSugNetwork(menuComponent, null),
                3,
            )
        }
        if (menuComponent.openBySheet) {
            enterWithSheet(context, menuComponent, action, redPointHandler, mediaPlayer)
            return
        }
        // A list that passes the mutable cast but is backed by a read-only one can throw on clear;
        // the exception is swallowed so routing still continues.
        try {
            (seekInfo as? MutableList<*>)?.clear()
        } catch (e: Exception) {
        }
        openChatHost(context, menuComponent)
    }

    /**
     * Runs its gates in order: activity release, family-pairing check, landscape visibility; a
     * failed gate reports an enter failure and stops. With a null context nothing more happens
     * after the gates. When the cached bot model lacks an id, name or mode name, the conversation
     * syncer is initialized and a continuation task loads the bot; otherwise checkAndEnter runs on
     * the host activity and its outcome goes to reportEnterResult.
     */
    fun enterWithSheet(
        from: Context?,
        tako: TakoEnterParams,
        breadcrumb: Boolean,
        redPointHandler: OnDimensionsChangedListener?,
        mediaPlayer: OnPointMovedListener?,
    ) {
        // Release happens before any gate, so it takes place even when entry is refused below.
        if (from != null) {
            val activity = TuxDialogHelper.findActivity(from)
            if (activity != null) {
                TakoServiceDelegate.instance.releaseActivity(activity)
            }
        }

        if (ComplianceServiceProvider.getFamilyPairingService().isPairingRequired()) {
            // The toast uses the application context because the entry context may be null at this
            // point.
            val context = AppContextHolder20.getAppContext()
            val toast = ToastBuilder2(context)
            toast.setMessageRes(R.string.it9)
            toast.show()
            TikbotMobReporter.reportEnterChatFailure(tako.enterFrom, tako.enterMethod, false)
            return
        }
        if (!TakoFeedPolicy.isLandscapeVisible()) {
            TikbotMobReporter.reportEnterChatFailure(tako.enterFrom, tako.enterMethod, false)
            return
        }
        if (from != null) {
            // The storage cache is cleared on every non-null entry that passes the gates, before
            // the bot model is checked.
            TakoStorageHelper.clearCache()
            val model = TakoInfoHolder.INFO_MODEL
            // All three strings must be non-empty; a single empty value sends entry down the
            // asynchronous loading path.
            if (!(TextChecks.isNotEmpty(model.botId) && TextChecks.isNotEmpty(model.botName) &&
                    TextChecks.isNotEmpty(TakoServiceDelegate.instance.modeName))
            ) {
                val scope = CoroutineScopeFactory2.createScope(CoroutineDispatchers.defaultDispatcher)
                val ct = TakoServiceImpl.conversationSyncer
                ct.init()
                CoroutineLauncher6.launch(scope, null, null, TakoEnterAiBotContinuation(tako, from, null), 3)
                return
            }
            if (breadcrumb) {
                // A null success in the callback is reported as false and a null cost as 0; when
                // no host activity is found, no result is reported at all.
                TuxDialogHelper.findHostActivity(from)?.let { activity ->
                    checkAndEnter(activity, tako, ThreeArgCallback { success, cost, reason ->
                        reportEnterResult(tako, success == true, cost ?: 0L, reason)
                    })
                }
            } else {
                TuxDialogHelper.findHostActivity(from)?.let { activity ->
                    checkAndEnter(activity, tako, ThreeArgCallback { success, cost, reason ->
                        reportEnterResult(tako, success == true, cost ?: 0L, reason)
                    })
                }
            }
        }
    }

    /**
     * Returns silently unless the bot id is neither 0 nor 1 and the bot source equals 2. With
     * FeatureGate31 off it initializes the conversation syncer and loads the bot on the default
     * dispatcher; with it on, TakoViewStartTask runs on the IO dispatcher and also receives the
     * view.
     */
    fun openBotChat(context: Context, menuComponent: TakoEnterParams, view: View?) {
        val botInfo = menuComponent.botInfo
        if (botInfo.botId == 0L || botInfo.botId == 1L || botInfo.botSource != 2) {
            return
        }
        if (!FeatureGate31.isEnabled()) {
            val ct = TakoServiceImpl.conversationSyncer
            ct.init()
            CoroutineLauncher6.launch(
                CoroutineScopeFactory2.createScope(CoroutineDispatchers.defaultDispatcher),
                null,
                null,
                TakoEnterAiBotContinuation(menuComponent, context, null),
                3,
            )
        } else {
            CoroutineLauncher6.launch(
                scope = CoroutineScopeFactory2.createScope(IoDispatcher.instance),
                context = null,
                start = null,
                block = TakoViewStartTask(menuComponent, context, view, null),
                flags = 3,
            )
        }
    }

    /**
     * Proceeds only when the cached bot model has id, name and mode name, or when the params carry
     * an aweme; because && binds tighter than ||, either condition alone is enough. SAF navigation
     * is tried first when chatContainerData asks for it, and the //tako/host route handles every
     * other case.
     */
    fun openChatHost(context: Context, menuComponent: TakoEnterParams) {
        var safFragment: SceneHost5? = null
        val model = TakoInfoHolder.INFO_MODEL
        if (!(TextChecks.isNotEmpty(model.botId) && TextChecks.isNotEmpty(model.botName) &&
                TextChecks.isNotEmpty(TakoServiceDelegate.instance.modeName) ||
                EnterParamsHelper.hasAwemeInParams(menuComponent))
        ) {
            return
        }
        if ((menuComponent.chatContainerData?.openBySAF == true)) {
            val activity = TuxDialogHelper.findHostActivity(context)
            if (activity != null) {
                safFragment = activity.getSafHost()
                // Navigation needs a host activity, a SAF host and a navigation scene; if any is
                // missing, control falls through to the activity route below.
                if (safFragment != null && safFragment.hasNavigationScene()) {
                    TuxDialogHelper.findActivity(context)?.let { act ->
                        TakoServiceDelegate.instance.releaseActivity(act)
                    }
                    // The params travel in a Bundle under the same tako_enter_param key the route
                    // below uses.
                    val safArgs = Bundle().apply {
                        putParam("tako_enter_param", menuComponent)
                    }
                    val safNavParams = SafNavigateParam()
                    safFragment.navigate(
                        TakoChatSceneKey.CHAT_ROOT,
                        TakoChatRootFragment::class.java,
                        null,
                        -1,
                        safArgs,
                        safNavParams,
                        null,
                        SAFContextThemeConfig(false, 0),
                    )
                    // Returning here keeps the route below from opening a second chat screen.
                    return
                }
            }
            val sb = StringBuilder()
            sb.append("enter Tako by activity because safFragment can not navigate now!!!!!!!! ")
            sb.append("safFragment = ")
            sb.append(safFragment)
            sb.toString()
        }
        // Reached both when SAF was not requested, with openBySAF false or null, and when SAF
        // navigation was not possible.
        val route = SmartRouter.buildRoute(context, "//tako/host")
        route.withParam("tako_enter_param", menuComponent)
        route.open()
    }

    /**
     * Starts from constructor defaults and overrides each field only when existingContext has its
     * key, so an absent key keeps the default; a context holding only enter_from "feed" changes
     * enterFrom alone. Bot id and bot source are parsed from strings through the cast protectors,
     * and the intent type comes from topic, becoming an empty string when missing.
     */
    fun openSettings(
        context: Context,
        topic: Map<String, String>,
        existingContext: Map<String, String>,
    ) {
        val params = TakoSettingsEnterParams("", "", "", 1L, "", 1, "")
        params.enterFrom = existingContext["enter_from"] ?: params.enterFrom
        params.enterMethod = existingContext["enter_method"] ?: params.enterMethod
        params.processId = existingContext["process_id"] ?: params.processId
        params.searchId = existingContext["search_id"] ?: params.searchId
        params.botId = existingContext["bot_id"]?.let { CastLongProtector.parseLong(it) } ?: params.botId
        params.botSource = existingContext["chat_bot_source"]?.let { CastIntegerProtector.parseInt(it) } ?: params.botSource
        params.intentType = topic["intent_type"] ?: ""

        // The assembled params travel with the settings route under tako_settings_enter_param.
        SmartRouter.buildRoute(context, "//tako/settings").run {
            withParam("tako_settings_enter_param", params)
            open()
        }
    }

    /**
     * Runs the bot-start task only when no cached true entry exists for this bot source and id,
     * the switch flag is exactly true and multi-conversation is off. The task runs in the
     * activity's lifecycleScope on the default dispatcher and receives the start time so it can
     * report a cost. Otherwise the callback fires at once with false, 0 and a null reason, which
     * the sheet path reports as a failed entry costing 0.
     */
    fun checkAndEnter(
        activity: HostActivity,
        menuComponent: TakoEnterParams,
        callback: ThreeArgCallback,
    ) {
        // A null flag value counts as false here because of the == true comparison.
        val shouldCheck = !TakoConversationManager.cacheKeys.isCachedTrue(
            menuComponent.botInfo.botSource,
            menuComponent.botInfo.botId,
            null,
        ) && TakoSwitchFlag2.flag.value == true && !TakoMultiConversationExperiment.isMultiConversationEnabled()
        if (shouldCheck) {
            CoroutineLauncher6.launch(
                scope = activity.lifecycleScope,
                context = CoroutineDispatchers.defaultDispatcher,
                start = null,
                block = TakoBotStartTask(
                    menuComponent,
                    activity,
                    System.currentTimeMillis(),
                    callback,
                    null,
                ),
                flags = 2,
            )
        } else {
            callback.invoke(false, 0L, null)
        }
    }

    /**
     * Flattens the arguments into one TakoEnterParams and derives a few values; null strings
     * become "" for processId, subProcessId, query, awemeId, authorId and searchKeyword, and a
     * null videoConsumptionDuration becomes 0.
     */
    @StrategyMarker
    fun buildEnterParams(
        enterFrom: String,
        enterMethod: String,
        subBotId: Long,
        processId: String?,
        subProcessId: String?,
        screenType: String?,
        questionList: List<String>?,
        query: String?,
        awemeId: String?,
        authorId: String?,
        searchKeyword: String?,
        videoConsumptionDuration: Long?,
        searchId: String?,
        awemeList: List<Aweme>?,
        relatedAwemeIds: List<String>?,
        searchBingItems: List<SearchBingItem>?,
        imageItems: List<TakoImageItem>?,
        referenceItems: List<ReferenceItemBridge>?,
        extraParams: Map<String, String>?,
        eventTracker: TakoEventTracker?,
        actionItem: TakoActionItem?,
        openBySheet: Boolean,
        enterAweme: Aweme?,
        drawCreateInfo: FeedbarDrawCreateInfo?,
        subEnterMethod: String?,
        entranceType: String?,
        botInfo: AIBotInfo,
        messageShowId: String?,
        entranceName: String?,
        cardIndex: Int?,
        fromNotice: Boolean,
        messageKey: String?,
        groupId: String?,
        questionCardId: String?,
        needCreateNew: Boolean,
        iconBubbleInfo: FeedIconBubbleInfo?,
        suggestionWordInfo: SuggestionWordInfo?,
        entranceRequestInfo: TakoEntranceRequestInfo?,
        sourceScene: String?,
        sourcePage: String?,
        guideText: String?,
        guideFromProcessId: String?,
        extraInfo: String?,
        smartSearchItem: SmartSearchItem?,
        hideInput: Boolean,
        fromSearch: Boolean,
        skipSessionKey: Boolean,
        intentType: String?,
        traceId: String?,
        entranceStyle: Int?,
        nimbleParams: NimbleParams?,
        enterContext: TakoEnterContext?,
        extra: String?,
    ): TakoEnterParams {
        // The session key joins process id and bot id, so process "p1" with bot 42 gives "p1-42";
        // skipSessionKey or an empty process id yields null, which also rules out the picture-card
        // cache lookup below.
        val sessionKey = if (!skipSessionKey && TextChecks.isNotEmpty(processId)) {
            "$processId-${botInfo.botId}"
        } else {
            null
        }
        // Each tracker field is null when no tracker was passed.
        val logId = eventTracker?.logId
        val messageType = eventTracker?.messageType
        val cardType = eventTracker?.cardType
        val messageId = eventTracker?.messageId
        val idList = eventTracker?.idList
        val isQuoteVideo = eventTracker?.isQuoteVideo
        // Each aweme maps to its id or "", a digg count defaulted through NumberChecks.orZero, and
        // its cover URLs or an empty list.
        val searchVideoList = awemeList?.map {
            SearchVideoItem(
                it.aid ?: "",
                NumberChecks.orZero(it.statistics?.diggCount),
                it.video?.cover?.urlList ?: emptyList(),
            )
        }
        // Only the recorded map is consulted here, so an aweme never passed to
        // recordConsumptionDuration, or a null awemeId, yields 0.
        val videoLongestConsumptionDuration = longestConsumptionDurations[awemeId] ?: 0L
        val enterAwemeInfo = enterAweme?.let {
            FeedEnterAwemeInfo(it.aid, it.awemeType.toString(), it.video?.cover?.uri, it.video?.cover?.urlList)
        }
        // An explicit questionCardId wins. For picture-card entrances with a session key, the id
        // cached for that key in PictureCardCache is reused so repeat entries share it; every
        // other case, a cache miss included, gets a fresh random UUID.
        val finalQuestionCardId = questionCardId ?: run {
            if (entranceType == "tt_generate_picture_card") {
                if (sessionKey?.isNotEmpty() == true) {
                    val cached = PictureCardCache.cardIds.get(sessionKey)
                    cached ?: UUID.randomUUID().toString()
                } else {
                    UUID.randomUUID().toString()
                }
            } else {
                UUID.randomUUID().toString()
            }
        }
        return TakoEnterParams(
            enterFrom = enterFrom,
            enterMethod = enterMethod,
            openBySheet = openBySheet,
            processId = processId ?: "",
            subProcessId = subProcessId ?: "",
            logId = logId,
            messageType = messageType,
            cardType = cardType,
            messageShowId = messageShowId,
            messageId = messageId,
            idList = idList,
            isQuoteVideo = isQuoteVideo,
            subEnterMethod = subEnterMethod,
            entranceType = entranceType,
            sourcePage = sourcePage,
            sourceScene = sourceScene,
            screenType = screenType,
            cardIndex = cardIndex,
            query = query ?: "",
            questionList = questionList,
            actionItem = actionItem,
            sessionKey = sessionKey,
            searchId = searchId,
            searchVideoList = searchVideoList,
            relatedAwemeIds = relatedAwemeIds,
            drawCreateInfo = drawCreateInfo,
            searchBingItems = searchBingItems,
            imageItems = imageItems,
            referenceItems = referenceItems,
            extraParams = extraParams,
            entranceStyle = entranceStyle,
            subBotId = subBotId,
            awemeId = awemeId ?: "",
            authorId = authorId ?: "",
            videoConsumptionDuration = videoConsumptionDuration ?: 0L,
            videoLongestConsumptionDuration = videoLongestConsumptionDuration,
            searchKeyword = searchKeyword ?: "",
            questionCardId = finalQuestionCardId,
            groupId = groupId,
            enterAwemeInfo = enterAwemeInfo,
            suggestionWordInfo = suggestionWordInfo,
            iconBubbleInfo = iconBubbleInfo,
            entranceName = entranceName,
            botInfo = botInfo,
            fromNotice = fromNotice,
            hideInput = hideInput,
            fromSearch = fromSearch,
            messageKey = messageKey,
            guideText = guideText,
            guideFromProcessId = guideFromProcessId,
            extraInfo = extraInfo,
            needCreateNew = needCreateNew,
            entranceRequestInfo = entranceRequestInfo,
            smartSearchItem = smartSearchItem,
            intentType = intentType,
            traceId = traceId,
            nimbleParams = nimbleParams,
            enterContext = enterContext,
            extra = extra,
        )
    }

    /**
     * Builds params with buildEnterParams and passes them to enterTakoInternal; answerAwemeList
     * becomes the list the non-sheet path clears, and sevenSplitScreen becomes the sheet path's
     * breadcrumb flag. Both calls are positional, so their argument order must match the declared
     * parameter order.
     */
    override fun openTakoChat(
        context: Context,
        enterFrom: String,
        enterMethod: String,
        subBotId: Long,
        view: View?,
        processId: String?,
        subProcessId: String?,
        screenType: String?,
        questionList: List<String>?,
        query: String?,
        awemeId: String?,
        authorId: String?,
        searchKeyword: String?,
        videoConsumptionDuration: Long?,
        searchId: String?,
        awemeList: List<Aweme>?,
        relatedAwemeIds: List<String>?,
        searchBingItems: List<SearchBingItem>?,
        imageItems: List<TakoImageItem>?,
        referenceItems: List<ReferenceItemBridge>?,
        extraParams: Map<String, String>?,
        answerAwemeList: List<Aweme>?,
        eventTracker: TakoEventTracker?,
        actionItem: TakoActionItem?,
        openBySheet: Boolean,
        enterAweme: Aweme?,
        drawCreateInfo: FeedbarDrawCreateInfo?,
        subEnterMethod: String?,
        entranceType: String?,
        botInfo: AIBotInfo,
        messageShowId: String?,
        entranceName: String?,
        cardIndex: Int?,
        fromNotice: Boolean,
        messageKey: String?,
        groupId: String?,
        questionCardId: String?,
        needCreateNew: Boolean,
        iconBubbleInfo: FeedIconBubbleInfo?,
        suggestionWordInfo: SuggestionWordInfo?,
        entranceRequestInfo: TakoEntranceRequestInfo?,
        sourceScene: String?,
        sourcePage: String?,
        guideText: String?,
        guideFromProcessId: String?,
        extraInfo: String?,
        smartSearchItem: SmartSearchItem?,
        hideInput: Boolean,
        fromSearch: Boolean,
        skipSessionKey: Boolean,
        sevenSplitScreen: Boolean,
        dimensionsListener: OnDimensionsChangedListener?,
        pointListener: OnPointMovedListener?,
        intentType: String?,
        traceId: String?,
        entranceStyle: Int?,
        nimbleParams: NimbleParams?,
        enterContext: TakoEnterContext?,
        extra: String?,
    ) {
        enterTakoInternal(
            context,
            buildEnterParams(
                enterFrom, enterMethod, subBotId, processId, subProcessId, screenType, questionList, query,
                awemeId, authorId, searchKeyword, videoConsumptionDuration, searchId, awemeList, relatedAwemeIds,
                searchBingItems, imageItems, referenceItems, extraParams, eventTracker, actionItem, openBySheet,
                enterAweme, drawCreateInfo, subEnterMethod, entranceType, botInfo, messageShowId, entranceName,
                cardIndex, fromNotice, messageKey, groupId, questionCardId, needCreateNew, iconBubbleInfo,
                suggestionWordInfo, entranceRequestInfo, sourceScene, sourcePage, guideText, guideFromProcessId,
                extraInfo, smartSearchItem, hideInput, fromSearch, skipSessionKey, intentType, traceId,
                entranceStyle, nimbleParams, enterContext, extra,
            ),
            view,
            answerAwemeList,
            sevenSplitScreen,
            dimensionsListener,
            pointListener,
        )
    }

    /**
     * Sends one tikbot_perf_enter_aibot_result event. A null subEnterMethod is reported as an
     * empty string and the bot id as its decimal string; a null reason leaves the reason key out,
     * as JSONObject.put removes a key given a null value.
     */
    fun reportEnterResult(params: TakoEnterParams, result: Boolean, cost: Long, reason: String?) {
        val processId = params.processId
        val enterFrom = params.enterFrom
        val enterMethod = params.enterMethod
        val subProcessId = params.subProcessId
        val subEnterMethod = params.subEnterMethod ?: ""
        val botId = params.botInfo.botId.toString()
        val reporter = EventLoggerProvider.getLogger()
        val json = JSONObject().apply {
            put("process_id", processId)
            put("enter_from", enterFrom)
            put("enter_method", enterMethod)
            put("result", result)
            put("cost", cost)
            put("reason", reason)
            put("sub_process_id", subProcessId)
            put("sub_enter_method", subEnterMethod)
            put("bot_id", botId)
        }
        reporter.reportJsonEvent("tikbot_perf_enter_aibot_result", json)
    }

    /**
     * Builds params straight from the request rather than through buildEnterParams, so no session
     * key or question card id is derived here. Third-party bots go to openBotChat with the current
     * main page fragment's view, which may be null. Unlike enterTakoInternal, screenType picks the
     * destination: "full_screen" opens the chat host, and any other value, null included, goes to
     * the sheet path.
     */
    fun enterTako(context: Context, request: TakoEnterRequest) {
        val menuComponent = TakoEnterParams(
            enterFrom = request.resolveEnterFrom(),
            enterMethod = request.resolveEnterMethod(),
            subBotId = request.subBotId,
            conversationId = request.conversationId,
            botInfo = request.botInfo,
            csiBotData = request.csiBotData,
            subBotData = request.subBotData,
            chatContainerData = request.chatContainerData,
            autoSendData = request.autoSendData,
            carriedUpData = request.carriedUpData,
            interactGuideData = request.interactGuideData,
            behaviorCollectData = request.behaviorCollectData,
            subConversationData = request.subConversationData,
        )

        if (request.botInfo.isThirdPartyBot()) {
            val view = MainPageHolder.currentPage()?.getCurrentFragment()?.view
            openBotChat(context, menuComponent, view)
            return
        }
        if (TakoPerfFirstSugPreloadHolder.isPerfFirstSugPreloadFlagA() && menuComponent.enterMethod == "click_icon") {
            CoroutineLauncher6.launch(
                CoroutineScopeFactory2.createScope(CoroutineDispatchers.defaultDispatcher),
                null,
                null,
                TakoPreloadSugNetwork(menuComponent, null),
                3,
            )
        }
        // The cached answer list is cleared before either remaining route, and a failing clear is
        // swallowed.
        val answerAwemeList = request.carriedUpData?.answerAwemeListCache
        try {
            (answerAwemeList as? MutableList<*>)?.clear()
        } catch (e: Exception) {
        }
        if (menuComponent.screenType == "full_screen") {
            openChatHost(context, menuComponent)
            return
        }
        // Only "seven_split_screen" sets the breadcrumb flag passed to enterWithSheet.
        val isSevenSplit = menuComponent.screenType == "seven_split_screen"
        // Either listener is null when chatContainerData holds no seven-screen listeners.
        val sevenScreenListeners = request.chatContainerData.sevenScreenListeners
        val dimensionsListener = sevenScreenListeners?.dimensionsListener
        val sevenScreenListeners2 = request.chatContainerData.sevenScreenListeners
        val pointListener = sevenScreenListeners2?.pointListener
        enterWithSheet(context, menuComponent, isSevenSplit, dimensionsListener, pointListener)
    }

    override fun resolveEventUrl(paramTrack: FeedParam2?): String {
        // A null param or event type is resolved as an empty string.
        return TakoServiceDelegate.instance.resolveUrl(paramTrack?.eventType ?: "")
    }
}
