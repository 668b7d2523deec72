/*
 * Wraps the chat feature's remote calls in suspend functions that catch Exception and return a
 * fixed fallback instead. Each call reads an API handle from TakoApiRegistry, mostly primaryApi,
 * sometimes fallbackApi or lazyApi. Most calls pass the reply through checkResponseStatus, so a
 * missing handle, a thrown error and a non-zero status all end in the same fallback: a default
 * object, null or -1L. buildConversationPayload is the one builder: it fills the conversation's
 * entry document, turns it into JSON, enriches that JSON and packs it with message, session and
 * mode fields into a TakoOpChunkRequest. The shared mutable state is stringTransform, which is
 * applied to the session id in every payload.
 */
package app.ui

import android.accounts.NetworkErrorException
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.bytedance.ttnet.TTNetInit
import com.google.gson.m
import com.google.gson.p
import com.ss.android.ugc.aweme.tako.ccl.model.api.BatchUpdateMessage
import com.ss.android.ugc.aweme.tako.ccl.model.api.DeviceMetaInfo
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.MessageSender
import com.ss.android.ugc.aweme.tako.ccl.model.api.SearchLandingPageResponse
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoAdditonalPanelListResponse
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoBaseResponse
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoBotInfo
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoBotSettingResponse
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoNewActionBarListResponse
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoTopTitleConfigResponse
import com.ss.android.ugc.aweme.tako.ccl.model.api.UpSyncMessage
import com.ss.android.ugc.aweme.tako.ccl.net.BatchDeleteResponse
import com.ss.android.ugc.aweme.tako.ccl.net.BatchUpdateMessageResponse
import com.ss.android.ugc.aweme.tako.ccl.net.FetchConversationResponse
import com.ss.android.ugc.aweme.tako.ccl.net.FetchSubConversationListResponse
import com.ss.android.ugc.aweme.tako.ccl.net.GetIncrementalMsgResponse
import com.ss.android.ugc.aweme.tako.ccl.net.GetUserSettingSwitchStatusResponse
import com.ss.android.ugc.aweme.tako.ccl.net.LoadMoreMsgByConversationResponse
import com.ss.android.ugc.aweme.tako.ccl.net.TakoAwemeRecallResponse
import com.ss.android.ugc.aweme.tako.ccl.net.TakoBotCenterResponse
import com.ss.android.ugc.aweme.tako.ccl.net.TakoImageUploadAuthConfig
import com.ss.android.ugc.aweme.tako.ccl.net.TakoLemon8AwemeResponse
import com.ss.android.ugc.aweme.tako.ccl.net.TakoMessageReadResponse
import com.ss.android.ugc.aweme.tako.ccl.net.TakoOnBoardingResponse
import com.ss.android.ugc.aweme.tako.ccl.net.TakoUserFeatureResponse
import com.ss.android.ugc.aweme.tako.ccl.net.TakoUserOtherResponse
import com.ss.android.ugc.aweme.tako.ccl.net.TemplateTabsResponse
import java.util.TreeMap
import unnamed.MessageActionImpl
import unnamed.RequestFlags

object TakoRepository {
    /**
     * Applied only in buildConversationPayload, to the resolved session id that becomes
     * groupConversationId. The default returns its input unchanged, so "s1" stays "s1". Because
     * the object is a single shared instance, reassigning this affects every payload built
     * afterwards.
     */
    var stringTransform: (String) -> String = { sessionId -> sessionId }

    /**
     * The reply is not status-checked. Only an exception or a null primaryApi yields the config
     * built from eight empty strings.
     */
    suspend fun fetchImageUploadAuthConfig(): TakoImageUploadAuthConfig {
        return try {
            TakoApiRegistry.primaryApi?.fetchImageUploadAuthConfig()
        } catch (e: Exception) {
            null
        } ?: TakoImageUploadAuthConfig("", "", "", "", "", "", "", "")
    }

    suspend fun fetchInboxIndex(): Long {
        return try {
            val response = TakoApiRegistry.primaryApi?.inboxCursor()
            // A null handle makes the response null, which checkResponseStatus rejects, so the !!
            // below only runs on a non-null response. Any failure yields -1L.
            checkResponseStatus(response)
            response!!.inboxIndex
        } catch (e: Exception) {
            -1L
        }
    }

    suspend fun fetchTopTitleConfig(): TakoTopTitleConfigResponse? {
        return try {
            val response = TakoApiRegistry.primaryApi?.getTopTitleConfig()
            checkResponseStatus(response)
            response
        } catch (e: Exception) {
            null
        }
    }

    suspend fun fetchBotSetting(): TakoBotSettingResponse {
        return try {
            // Fixed to pullType 1, updateTime 0 and isFollow false. updateBotSetting and
            // fetchBotSettingByType reach the same endpoint with other values.
            val response = TakoApiRegistry.primaryApi?.botSetting(pullType = 1, updateTime = 0L, isFollow = false)
            checkResponseStatus(response)
            response!!
        } catch (e: Exception) {
            TakoBotSettingResponse()
        }
    }

    /**
     * Throws NetworkErrorException unless the response exists and its statusCode is exactly 0. A
     * null response gives the text "message remote status code null". Each caller in this object
     * wraps it in try/catch, so the throw is how a bad status reaches the caller's fallback
     * branch.
     */
    fun checkResponseStatus(response: TakoBaseResponse?) {
        val statusMsg = StringBuilder().append("message remote status code ").append(response?.statusCode).toString()
        if (response?.statusCode != 0) {
            throw NetworkErrorException(statusMsg)
        }
    }

    suspend fun fetchBotCenter(bizParam: String): TakoBotCenterResponse {
        return try {
            // Goes through fallbackApi rather than primaryApi. On failure the result holds an
            // empty sorted map of bot infos rather than null, with pullApproval false.
            val response = TakoApiRegistry.fallbackApi?.botCenter(bizParam)
            checkResponseStatus(response)
            response!!
        } catch (e: Exception) {
            TakoBotCenterResponse(botInfos = TreeMap<Long, TakoBotInfo>(), modeInfos = null, botEntries = null, pullApproval = false)
        }
    }

    suspend fun updateBotSetting(isFollow: Boolean): TakoBotSettingResponse {
        return try {
            // Same endpoint as fetchBotSetting, but with pullType 0 and the caller's isFollow.
            val response = TakoApiRegistry.primaryApi?.botSetting(pullType = 0, updateTime = 0L, isFollow = isFollow)
            checkResponseStatus(response)
            response!!
        } catch (e: Exception) {
            TakoBotSettingResponse()
        }
    }

    suspend fun fetchUserOther(originSession: String): TakoUserOtherResponse {
        return try {
            // The two trailing arguments are always sent as null from here.
            val response = TakoApiRegistry.primaryApi?.fetchUserOther(originSession, null, null)
            checkResponseStatus(response)
            response!!
        } catch (e: Exception) {
            TakoUserOtherResponse(null)
        }
    }

    /**
     * Returns null on failure rather than a default object, so callers must handle null.
     */
    suspend fun fetchAdditionalPanelList(filterType: Int?): TakoAdditonalPanelListResponse? {
        return try {
            val response = TakoApiRegistry.primaryApi?.getAdditionalPanelList(filterType)
            checkResponseStatus(response)
            response
        } catch (e: Exception) {
            null
        }
    }

    suspend fun fetchNewActionBarList(filterType: Int?): TakoNewActionBarListResponse? {
        return try {
            val response = TakoApiRegistry.primaryApi?.getNewActionBarList(filterType)
            checkResponseStatus(response)
            response
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Builds the request for a conversation action in three stages. First it prepares the entry
     * document. Then it turns that document into JSON and enriches it. Finally it resolves each
     * request field from whichever source applies, usually the stop message first, then prefetch
     * params, then the conversation model. Only the JSON enrichment has its own catch; exceptions
     * from fetching the conversation or from the later field reads propagate to the caller.
     */
    suspend fun buildConversationPayload(params: MessageActionImpl): TakoOpChunkRequest {
        // Suspends until the conversation is fetched; only its id is used below.
        val conversation = params.conversationModel.fetchConversation()
        val conversationId = conversation.conversationId
        // Each up-sync item copies the uuid of its own message, or "" when the message or its uuid
        // is missing. This is why the serialized upSyncItem later carries the id at item level.
        params.upSyncItem.messages.forEach { item ->
            val uuidValue = item.message?.uuid ?: ""
            item.uuid = uuidValue
        }

        val entryDoc = params.conversationModel.entryDocProvider()
        val prefetchOpTypes = listOf(1, 9)
        // Only opType 1 or 9 refreshes the location on the entry document before serialization.
        // Other types keep whatever location it already holds.
        if (prefetchOpTypes.contains(params.opType)) {
            TakoLocationUpdater.updateDocLocation(entryDoc)
        }

        val extraInfo = params.extraRequestInfo
        // Collects at most two context messages, question first and then answer, each only when
        // its text is non-empty.
        val visualSearchMessages = mutableListOf<UpSyncMessage>()
        if (extraInfo != null) {
            val question = extraInfo.smartSearchCardQuery?.takeIf { it.isNotEmpty() }
            if (question != null) {
                // The question is attributed to sender type 1 with the flag true. The answer below
                // uses type 2 with false. Both use zero ids and an empty last field.
                val sender = MessageSender(1, 0L, 0L, true, "")
                val inboxMessage = Message()
                inboxMessage.mixFeed = TakoMixFeed(question)
                val msgType = inboxMessage.msgType
                val mixFeedJson = inboxMessage.mixFeedOrNull()?.let(ContentJsonHelper::toJson)
                visualSearchMessages += UpSyncMessage("", "", inboxMessage, msgType, mixFeedJson, sender, null)
            }
            val answer = extraInfo.smartSearchCardAnswer?.takeIf { it.isNotEmpty() }
            if (answer != null) {
                val sender = MessageSender(2, 0L, 0L, false, "")
                val inboxMessage = Message()
                inboxMessage.mixFeed = TakoMixFeed(answer)
                val msgType = inboxMessage.msgType
                val mixFeedJson = inboxMessage.mixFeedOrNull()?.let(ContentJsonHelper::toJson)
                visualSearchMessages += UpSyncMessage("", "", inboxMessage, msgType, mixFeedJson, sender, null)
            }
        }
        // When neither text was present, the list becomes null rather than an empty list.
        entryDoc.visualSearchContextMessages = visualSearchMessages.takeIf { it.isNotEmpty() }
        entryDoc.askMsgId = params.pullMessage.msgId

        // This unenriched JSON is the fallback: if any step in the block below throws, this string
        // is what later goes into botCode.
        var requestJson = GsonProtectorUtils.toJson(JsonConverter10.gson(), entryDoc)

        try {
            // All additions are made on the object built from requestJson and written back only at
            // the end of the block. A failure part way through therefore leaves none of them in
            // place.
            val jsonObject = p.LIZIZ(requestJson).LJIILIIL()
            // feed_consume_infos is removed for every opType except 5, 1, 1007 and 10. For
            // example, opType 9 drops it while opType 1 keeps it.
            val dropFeedConsumeInfos = !listOf(5, 1, 1007, 10).contains(params.opType)
            if (dropFeedConsumeInfos) {
                jsonObject.LJJIJIIJIL("feed_consume_infos")
            }
            val paramMap = params.extraRequestInfo?.paramsMap
            if (!paramMap.isNullOrEmpty()) {
                // Dispatches each value on its runtime type: Number goes to LJJIFFI, Boolean to
                // LJJI, String to LJJII, and anything else to LJJII as its toString() text.
                paramMap.forEach { (key, value) ->
                    when (value) {
                        is Number -> jsonObject.LJJIFFI(value, key)
                        is Boolean -> jsonObject.LJJI(value, key)
                        is String -> jsonObject.LJJII(key, value)
                        else -> jsonObject.LJJII(key, value.toString())
                    }
                }
            }
            if (params.ext.isNotEmpty()) {
                // multi_language_key_type and expected_card_type are written as Int, and
                // server_seq as Long. A value that does not parse, such as "x" for server_seq, is
                // passed as null. Every other ext key is written with its string value.
                params.ext.keys.forEach { key ->
                    when (key) {
                        "multi_language_key_type", "expected_card_type" -> jsonObject.LJJIFFI(params.ext[key]?.toIntOrNull(), key)
                        "server_seq" -> jsonObject.LJJIFFI(params.ext[key]?.toLongOrNull(), key)
                        else -> jsonObject.LJJII(key, params.ext[key])
                    }
                }
            }
            // Copies enter_from, enter_method and gid from preFetchParams. It passes null for any
            // key that is absent, or for all three when the map itself is null.
            if (params.isPreFetch) {
                val prefetchParams = params.preFetchParams
                jsonObject.LJJII("enter_from", prefetchParams?.get("enter_from"))
                jsonObject.LJJII("enter_method", prefetchParams?.get("enter_method"))
                jsonObject.LJJII("gid", prefetchParams?.get("gid"))
            }
            // Device info combines three values: the effective connection type, an optional
            // performance score from the f_client_ai producer (null when that producer is
            // missing), and an integer from LazyDeviceInfo. The same object goes to TakoCallbacks
            // before it is added under device_info.
            val featureProducer = FeatureServiceProvider3.getFeatureServiceManager().getProducer("f_client_ai")
            val network = TTNetInit.getEffectiveConnectionType()
            val perfScore = featureProducer?.getNumericFeature("dynamic_perf_cur_score", null, "tako_e2e")?.toDouble()
            val deviceInfo = DeviceMetaInfo(network = network, perfScore = perfScore, soc = (LazyDeviceInfo.lazy.value as Number).toInt())
            TakoCallbacks.onDeviceInfo(deviceInfo)
            jsonObject.LJJ("device_info", JsonConverter10.gson().LJIJJLI(deviceInfo).LJIILIIL())

            // Tracking mode 0 adds play_end_time and mode 1 adds play_end_index, each only when
            // the cached value is 0 or more. A negative value, or any other mode, adds neither.
            when (PlayTimeTracker.trackingMode) {
                0 -> PlayTimeTracker.cachedLongFor(null).takeIf { it >= 0 }?.let { endTime -> jsonObject.LJJIFFI(endTime, "play_end_time") }
                1 -> PlayTimeTracker.cachedIntFor(null).takeIf { it >= 0 }?.let { endIndex -> jsonObject.LJJIFFI(endIndex.toLong(), "play_end_index") }
            }
            // gid falls back to PlayTimeTracker.cachedKey in three cases: when it is absent, when
            // the stored element is an m, or when its LJIJ() is empty. This check runs after the
            // prefetch and ext steps, so a non-empty gid from them is kept.
            if (!jsonObject.LJJIJ("gid")) {
                jsonObject.LJJII("gid", PlayTimeTracker.cachedKey)
            } else {
                val gidElement = jsonObject.LJJIIJ("gid")
                if (gidElement is m || gidElement.LJIJ().isEmpty()) {
                    jsonObject.LJJII("gid", PlayTimeTracker.cachedKey)
                }
            }
            // entryDocProvider is called again here instead of reusing entryDoc. Only entries
            // whose key and value are both non-empty are written.
            val tmgExtras = params.conversationModel.entryDocProvider().extraParams
            tmgExtras?.takeIf { it.isNotEmpty() }?.forEach { (key, value) ->
                if (key.isNotEmpty() && value.isNotEmpty()) {
                    jsonObject.LJJII(key, value)
                }
            }
            // Reached only when every step above succeeded.
            requestJson = jsonObject.toString()
        } catch (e: Exception) {
            // Keeps the plain entry doc JSON when enriching it fails.
        }

        // The actionDoc on params is used only when its actionId is positive; otherwise the
        // model's provider supplies one, and hasActionDoc then tests that one. With no positive id
        // on either, actionId is null and subConversationSchemeId comes from botDoc.
        val actionDoc = params.actionDoc.takeIf { it.actionId > 0L } ?: params.conversationModel.actionDocProvider()
        val hasActionDoc = actionDoc.actionId > 0L
        val actionId = if (hasActionDoc) actionDoc.actionId else null
        // Example without an action doc: a botDoc.subSessionId of "" gives null, while "abc" gives
        // "abc".
        val subConversationSchemeId = if (hasActionDoc) actionDoc.subSessionId else params.botDoc.subSessionId.takeIf { it.isNotEmpty() }
        val sourceType = params.conversationModel.sourceType.takeIf { it > 0 }
        // Mode falls back in order: botMode if positive, else pageType if positive, else null. For
        // example, botMode 0 with pageType 3 gives 3.
        var chatMode = params.botDoc.botMode.takeIf { it > 0 }
        if (chatMode == null) chatMode = params.conversationModel.pageType.takeIf { it > 0 }
        val isStopRequest = params.hasStopMessage()
        // resolveFlag is evaluated here for the callback and evaluated again below for
        // requestFlag.
        TakoCallbacks.onToggle(RequestFlags.resolveFlag(params))

        val resolvedScheId = params.createSubConversationInfo
        val opType = params.opType
        // A middle page opened from a new conversation takes priority over a stop request. A stop
        // request takes priority over prefetch, where a missing source gives "". Otherwise the
        // model's entrySource is used.
        val entranceSource = when {
            params.isMiddlePage && params.isFromNewConversation -> "chat_middle_page"
            isStopRequest -> params.stopMessage.requestMessageData.sourceType
            params.isPreFetch -> params.preFetchParams?.get("source") ?: ""
            else -> params.conversationModel.entrySource
        }
        // A prefetch enter_time that is missing or not a Long, such as "abc", falls back to the
        // current time in milliseconds.
        val enterSeconds = when {
            isStopRequest -> params.stopMessage.requestMessageData.enterTime
            params.isPreFetch -> params.preFetchParams?.get("enter_time")?.toLongOrNull() ?: System.currentTimeMillis()
            else -> params.conversationModel.createdAt
        }
        val stopUuid = if (isStopRequest) params.stopMessage.uuid else params.pullMessage.uuid
        val originAnswer = params.originAnswer
        // The message id comes from originAnswer when set. Otherwise, for opType 15 it comes from
        // novelStatus, or "" when that is null. In all other cases it comes from the pulled
        // message.
        val targetMsgId = if (originAnswer != null) {
            originAnswer.msgId
        } else if (params.opType == 15) {
            params.novelStatus?.msgId ?: ""
        } else {
            params.pullMessage.msgId
        }
        val envMsgType = if (isStopRequest) params.stopMessage.msgType else params.pullMessage.msgType
        // A mix feed takes precedence over a stop request. If the mix feed yields no JSON the
        // remark is "", and a request with neither gives null.
        val messageRemark = when {
            params.hasMixFeed() -> params.pullMessage.mixFeedOrNull()?.let(ContentJsonHelper::toJson) ?: ""
            isStopRequest -> GsonProtectorUtils.toJson(JsonConverter10.gson(), params.stopMessage)
            else -> null
        }
        val scope = if (isStopRequest) params.stopMessage.sessionId else params.resolveSessionId()
        // The up-sync item is serialized only when params reports request data; otherwise the
        // field is null.
        val upSyncData = if (params.hasRequestData()) {
            GsonProtectorUtils.toJson(JsonConverter10.gson(), params.upSyncItem)
        } else {
            null
        }
        val sendTime = System.currentTimeMillis()
        // For a stop request this carries the stop's botId. Otherwise it carries the entry
        // document JSON from the enrichment block, or the unenriched JSON if that block failed.
        val botCode = if (isStopRequest) params.stopMessage.requestMessageData.botId else requestJson
        val entityId = if (params.hasStopMessage()) params.stopMessage.requestMessageData.entityId else params.conversationModel.entityId
        val entityType = if (params.hasStopMessage()) params.stopMessage.requestMessageData.entityType else params.conversationModel.entityType
        val wsMsgType = if (isStopRequest) params.stopMessage.requestMessageData.sendType else params.pullMessage.sendType
        val novelStatus = params.novelStatus
        val choiceId = novelStatus?.choiceId
        val presetReplyFlag = novelStatus?.isPeek
        val extraParams = params.extraRequestInfo?.searchCardSummary
        // Passes the resolved session id through stringTransform. With the default transform, this
        // equals scope for non-stop requests.
        val groupConversationId = stringTransform(params.resolveSessionId())
        val requestFlag = RequestFlags.resolveFlag(params)
        val payloadType = params.genStyle
        val recentSeq = params.versionSeq
        // pendingCount is used only when it is exactly 1. Null, or any other count such as 2,
        // falls back to activeSubModeBar.
        val switchBarCount = params.conversationModel.pendingCount?.takeIf { it == 1 }?.let { it } ?: params.activeSubModeBar
        val defaultBot = params.activeTemplateType
        val summaryGroup = RequestFlags.resolveInt(params)
        val retryCount = params.entityOpRetryType
        val searchContext = params.actionBarUniqueKey
        val pageOffset = params.conversationModel.pageOffset
        val pageSize = params.conversationModel.pageSize
        val scene = params.conversationModel.botName
        val referenceInfo = params.pullMessage.referenceInfo?.let { GsonProtectorUtils.toJson(JsonConverter10.gson(), it) }
        val remixMarker = params.pullMessage.editInfo?.let { GsonProtectorUtils.toJson(JsonConverter10.gson(), it) }
        val requestId = params.extraRequestInfo?.startTime
        val immediate = params.extraRequestInfo?.endTime
        // False when extraRequestInfo is null.
        val forceShare = params.extraRequestInfo?.enabled ?: false
        return TakoOpChunkRequest(
            opType = opType,
            entranceSource = entranceSource,
            receiveTime = enterSeconds,
            currentMessageId = stopUuid,
            conversationId = conversationId,
            message = targetMsgId,
            messageType = envMsgType,
            messageRemark = messageRemark,
            sessionSecretKey = scope,
            actionId = actionId,
            subConversationSchemeId = subConversationSchemeId,
            upSyncData = upSyncData,
            sendTime = sendTime,
            botCode = botCode,
            entityId = entityId,
            entityType = entityType,
            sourceType = sourceType,
            chatMode = chatMode,
            wsMsgType = wsMsgType,
            choiceId = choiceId,
            presetReplyFlag = presetReplyFlag,
            extraParams = extraParams,
            groupConversationId = groupConversationId,
            requestFlag = requestFlag,
            payloadType = payloadType,
            recentSeq = recentSeq,
            switchBarCount = switchBarCount,
            defaultBot = defaultBot,
            summaryGroup = summaryGroup,
            retryCount = retryCount,
            searchContext = searchContext,
            pageOffset = pageOffset,
            pageSize = pageSize,
            scene = scene,
            referenceInfo = referenceInfo,
            remixMarker = remixMarker,
            subConversationInfo = resolvedScheId,
            requestId = requestId,
            immediate = immediate,
            forceShare = forceShare
        )
    }

    suspend fun searchLandingPage(searchParams: Map<String, String>): SearchLandingPageResponse {
        return try {
            // Uses the lazily created handle. A null value, like a failed status, ends in a
            // response with three null fields.
            val response = TakoApiRegistry.lazyApi.value?.searchLandingPage(searchParams)
            checkResponseStatus(response)
            response!!
        } catch (e: Exception) {
            SearchLandingPageResponse(null, null, null)
        }
    }

    suspend fun fetchConversation(requestType: Int, entityId: Long): FetchConversationResponse {
        return try {
            // The multi-conversation experiment flag is read at call time and sent with every
            // fetch.
            val response = TakoApiRegistry.primaryApi?.fetchConversation(
                entityId = entityId,
                mode = requestType,
                shareTakoEnabled = TakoMultiConversationExperiment.isMultiConversationEnabled()
            )
            checkResponseStatus(response)
            response!!
        } catch (e: Exception) {
            FetchConversationResponse(conversationModel = null)
        }
    }

    suspend fun fetchLemon8Awemes(sortBy: Long, entityIds: List<String>): TakoLemon8AwemeResponse {
        return try {
            val response = TakoApiRegistry.primaryApi?.fetchLemon8Awemes(sortBy, entityIds)
            checkResponseStatus(response)
            response!!
        } catch (e: Exception) {
            // Failure yields an empty map rather than null entries.
            TakoLemon8AwemeResponse(emptyMap())
        }
    }

    suspend fun fetchTemplateTabs(tabType: Int?, category: String): TemplateTabsResponse? {
        return try {
            val response = TakoApiRegistry.primaryApi?.fetchTemplatesSquare(category, tabType)
            checkResponseStatus(response)
            response
        } catch (e: Exception) {
            null
        }
    }

    suspend fun fetchUserSettingSwitch(settingKey: Int, clientTime: String): GetUserSettingSwitchStatusResponse {
        return try {
            // settingKey is sent first with 0 last, whereas fetchUserSettingValue sends 8 first
            // and settingKey last. Both fall back to a default-constructed response.
            val response = TakoApiRegistry.primaryApi?.userSetting(settingKey, clientTime, 0, "", 0)
            checkResponseStatus(response)
            response!!
        } catch (e: Exception) {
            GetUserSettingSwitchStatusResponse()
        }
    }

    suspend fun postQuestionnaireShow(reasonType: Int, exposureTimestamp: String): TakoBaseResponse {
        return try {
            // No status check: a reply is returned whatever its status. Only a null handle or an
            // exception builds the fallback.
            TakoApiRegistry.primaryApi?.postQuestionnaireShow(reasonType, exposureTimestamp) ?: TakoBaseResponse(null, 0, "")
        } catch (e: Exception) {
            TakoBaseResponse(null, 0, "")
        }
    }

    suspend fun fetchUserSettingValue(settingKey: Int, settingTime: String): GetUserSettingSwitchStatusResponse {
        return try {
            val response = TakoApiRegistry.primaryApi?.userSetting(8, settingTime, 0, "", settingKey)
            checkResponseStatus(response)
            response!!
        } catch (e: Exception) {
            GetUserSettingSwitchStatusResponse()
        }
    }

    suspend fun batchUpdateMessages(messages: List<BatchUpdateMessage>, usageScene: String?, latestEventIds: String?): BatchUpdateMessageResponse {
        return try {
            // The message list is converted by LJIILL on the shared converter before the call. A
            // null usageScene or latestEventIds is sent as "".
            val payload = JsonConverter10.gson().LJIILL(messages)
            val response = TakoApiRegistry.primaryApi?.batchUpdateMessage(payload, usageScene ?: "", latestEventIds ?: "", null)
            checkResponseStatus(response)
            response!!
        } catch (e: Exception) {
            // The failure response is built with 1 as its middle argument, unlike the
            // default-constructed fallbacks elsewhere.
            BatchUpdateMessageResponse(null, 1, null)
        }
    }

    suspend fun fetchBotSettingByType(pullType: Int, updateTime: Long, isFollow: Boolean): TakoBotSettingResponse {
        return try {
            val response = TakoApiRegistry.primaryApi?.botSetting(pullType = pullType, updateTime = updateTime, isFollow = isFollow)
            checkResponseStatus(response)
            response!!
        } catch (e: Exception) {
            TakoBotSettingResponse()
        }
    }

    suspend fun pullInboxMessages(inboxIndex: Long, retryRunnable: ConversationRepository2, limit: Int): GetIncrementalMsgResponse {
        // Whether to record is decided before the request, and the recording is flushed after it
        // whether the request succeeded or not.
        val recording = MethodIDManager.shouldRecord(202471)
        val result = try {
            // Sends the inbox index, the fixed value 50 and the caller's limit.
            val response = TakoApiRegistry.primaryApi?.inboxPull(inboxIndex, 50L, limit)
            checkResponseStatus(response)
            response!!
        } catch (e: Exception) {
            // RetryHelper.retry receives retryRunnable before the empty response is returned, so a
            // failed pull still hands back an empty result to the caller.
            RetryHelper.retry(retryRunnable)
            GetIncrementalMsgResponse()
        }
        if (recording) MethodIDManager.flush()
        return result
    }

    suspend fun fetchSubConversationList(
        entranceSource: String,
        strategyEntityId: Long,
        skipStrategySource: Int
    ): FetchSubConversationListResponse {
        return try {
            val response = TakoApiRegistry.primaryApi?.fetchSubConversationList(
                entranceSource = entranceSource,
                strategyEntityId = strategyEntityId,
                skipStrategySource = skipStrategySource
            )
            checkResponseStatus(response)
            response!!
        } catch (e: Exception) {
            FetchSubConversationListResponse()
        }
    }

    suspend fun fetchOnboardingData(entranceSource: String, conversationId: String, sourceType: Int): TakoOnBoardingResponse {
        return try {
            // Not status-checked: any non-null reply is returned as is.
            TakoApiRegistry.primaryApi?.getOnboardingClickData(entranceSource, conversationId, sourceType)
                ?: TakoOnBoardingResponse(0, null, null, null)
        } catch (e: Exception) {
            TakoOnBoardingResponse(0, null, null, null)
        }
    }

    suspend fun loadMoreMessages(receiveAction: Long, limit: Int, dialogId: String, msgId: String): LoadMoreMsgByConversationResponse {
        val recording = MethodIDManager.shouldRecord(202469)
        val result = try {
            // Sends the fixed value 2 as the last argument.
            val response = TakoApiRegistry.primaryApi?.loadMoreMsgByConversation(dialogId, msgId, limit, receiveAction, 2)
            checkResponseStatus(response)
            // After the status check, each returned message has its mixFeed rebuilt from
            // msgContent. A null message list is left null.
            response!!.messages?.forEach { message ->
                message.mixFeed = ContentJsonHelper.toMixFeed(message.msgContent)
            }
            response
        } catch (e: Exception) {
            LoadMoreMsgByConversationResponse()
        }
        if (recording) MethodIDManager.flush()
        return result
    }

    suspend fun updateUserSetting(settingKey: Int, settingTime: Int, settingData: String, clientTime: String) {
        try {
            // settingData goes in the second argument and clientTime in the fourth, with 0 last.
            // Errors and non-zero statuses are swallowed, so the caller receives no result either
            // way.
            val response = TakoApiRegistry.primaryApi?.userSetting(settingKey, settingData, settingTime, clientTime, 0)
            checkResponseStatus(response)
        } catch (e: Exception) {
            // Failures are ignored.
        }
    }

    suspend fun batchDeleteMessages(userId: String?, conversationId: String?, msgId: String?, messageIds: List<String>, deleteSession: Boolean): BatchDeleteResponse {
        return try {
            val payload = JsonConverter10.gson().LJIILL(messageIds)
            // The id list is converted by LJIILL before sending. Null userId or conversationId are
            // sent as "", while msgId is passed through even when null.
            val response = TakoApiRegistry.primaryApi?.batchDelete(payload, userId ?: "", conversationId ?: "", msgId, deleteSession)
            checkResponseStatus(response)
            response!!
        } catch (e: Exception) {
            // When deleteSession is true, even a failure returns success = true. Message-only
            // deletes fall back to the default response.
            if (deleteSession) BatchDeleteResponse(success = true) else BatchDeleteResponse()
        }
    }

    suspend fun postQuestionnaireSubmit(reasonType: Int, exposureTimestamp: String, starLevel: Int, selectedIds: String, extraInfo: String): TakoBaseResponse {
        return try {
            // Not status-checked, like postQuestionnaireShow; the fallback object is identical.
            TakoApiRegistry.primaryApi?.postQuestionnaireSubmit(reasonType, exposureTimestamp, starLevel, selectedIds, extraInfo)
                ?: TakoBaseResponse(null, 0, "")
        } catch (e: Exception) {
            TakoBaseResponse(null, 0, "")
        }
    }

    suspend fun recallAwemeList(sessionId: String, conversationId: Long, anchor: Long?, limit: Int?, topic: String): TakoAwemeRecallResponse {
        return try {
            // Goes through fallbackApi and sends the fixed value 10 as the fifth argument.
            val response = TakoApiRegistry.fallbackApi?.recallAwemeList(sessionId, conversationId, anchor, limit, 10, topic)
            checkResponseStatus(response)
            response!!
        } catch (e: Exception) {
            TakoAwemeRecallResponse()
        }
    }

    suspend fun fetchUserFeature(receiveAction: Long, dialogId: String, msgId: String, platformId: String, bizTicket: String, scheId: String): TakoUserFeatureResponse {
        return try {
            // Not status-checked: a reply with any status is returned as is.
            TakoApiRegistry.primaryApi?.fetchUserFeature(receiveAction, dialogId, msgId, platformId, bizTicket, scheId)
                ?: TakoUserFeatureResponse(null, 0, "", "", "", null)
        } catch (e: Exception) {
            TakoUserFeatureResponse(null, 0, "", "", "", null)
        }
    }

    suspend fun markMessageRead(
        traceId: String,
        nodeId: String,
        endTime: Long,
        conversationId: String,
        msgId: String,
        readStatus: Boolean?
    ): TakoMessageReadResponse {
        // Recording is decided before the request and flushed after it on both success and
        // failure.
        val recording = MethodIDManager.shouldRecord(202249)
        val result = try {
            val response = TakoApiRegistry.primaryApi?.messageRead(traceId, nodeId, endTime, conversationId, msgId, readStatus)
            checkResponseStatus(response)
            response!!
        } catch (e: Exception) {
            // The fallback carries "" strings, a null field and 0L.
            TakoMessageReadResponse("", null, 0L, "")
        }
        if (recording) MethodIDManager.flush()
        return result
    }
}
