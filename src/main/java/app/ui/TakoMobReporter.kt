/*
 * Builds analytics events for the chat feature and sends them to an event logger. The events cover
 * entrance, chat entry and exit, message sending, media cards, panels, hints, long-press menus and
 * links. Each method turns its arguments into a key/value map or a JSONObject, then hands it to
 * either the shared eventLogger or a logger fetched from EventLoggerProvider. Most methods keep no
 * state, but a few rely on this object's fields. mediaCardExposures and subProcessExposures
 * suppress repeat exposure events. processIdSet allows one interrupt event per process, and
 * unreadCount carries the unread count from the entrance show event to a later enter-chat event.
 * Optional keys are usually added only when non-null or non-empty, and in most methods
 * caller-supplied extra maps are applied last, so they can overwrite earlier keys.
 */
package app.ui

import com.ss.android.ugc.aweme.AccountUserService
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.tako.ccl.net.TakoLanguageStyleSetting
import com.ss.android.ugc.aweme.tako.experiment.TakoInfoModel
import com.ss.android.ugc.aweme.tako.mob.ITakoMob
import com.ss.android.ugc.aweme.tako.model.FeedEnterAwemeInfo
import com.ss.android.ugc.aweme.tako.model.FeedIconBubbleInfo
import com.ss.android.ugc.aweme.tako.model.SmartSearchItem
import com.ss.android.ugc.aweme.tako.model.SuggestionWordInfo
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements mob points for Tako.
 */
object TakoMobReporter : ITakoMob {
    /**
     * Resolved once, when the object is first initialized, and reused by every method that reads
     * this field. Most other methods call EventLoggerProvider.get() on each report, so a logger
     * swapped in after startup reaches only those methods.
     */
    val eventLogger: TakoEventLogger = EventLoggerProvider.get()
    /**
     * Holds the process ids that have already produced an interrupt event in
     * reportInterruptFirstRoundSug. The set is created on first access, and nothing in this object
     * removes entries, so each id is reported at most once while the object lives.
     */
    val processIdSet: MutableSet<Any> by lazy { mutableSetOf<Any>() }
    val sessionIdsByType = mutableMapOf<Int, MutableSet<String>>()

    /**
     * Maps a process id to the "messageId_cardContentId" keys of non-video media cards already
     * reported. reportMediaCardShow reads it to skip repeats and adds to it after building each
     * non-video event.
     */
    val mediaCardExposures = mutableMapOf<String, MutableSet<String>>()
    val messageExposures = mutableMapOf<String, MutableSet<String>>()
    /**
     * Maps a bot id to the sub process ids already reported by reportEnterSubChat. A null sub
     * process id is stored like any other value, so a second null for the same bot also counts as
     * reported.
     */
    val subProcessExposures = mutableMapOf<Long, MutableSet<String?>>()
    val cardExposures = mutableMapOf<String, MutableSet<String>>()
    val panelExposures = mutableMapOf<String, MutableSet<String>>()
    val suggestionExposures = mutableMapOf<String, MutableSet<String>>()
    /**
     * Last non-null unread count passed to mobTikbotEntranceShow. reportEnterChat sends it as
     * unread_cnt when the chat is entered from the feed, so that field is null until an entrance
     * show with a count has been reported.
     */
    var unreadCount: String? = null
    var lastSessionTime = 0L

    /**
     * Reports the background variant of the send-message response. Required ids go in as given,
     * even when null. The four optional ids (action item, sub process, sub enter method, image
     * info) are added only when non-empty, so the logger never receives them as empty strings.
     */
    fun reportSendMessageResponseBackground(
        enterFrom: String?,
        enterMethod: String?,
        processId: String?,
        subProcessId: String?,
        actionItemId: String?,
        botId: String?,
        messageId: String?,
        serverMessageId: String?,
        logId: String?,
        statusCode: String?,
        searchId: String?,
        messageType: String?,
        imageInfo: String?,
        subEnterMethod: String?,
        mode: String
    ) {
        val logger = EventLoggerProvider.get()
        // Map entries are all optional strings. Because a key repeated in mutableMapOf keeps the
        // last pair, each key ends up with one value in the event.
        val mapOf = mutableMapOf<String, Any?>(
            "enter_from" to enterFrom,
            "enter_method" to enterMethod,
            "process_id" to processId,
            "message_id" to messageId,
            "server_message_id" to serverMessageId,
            "log_id" to logId,
            "bot_id" to botId,
            "enter_method" to enterMethod,
            "process_id" to processId,
            "message_id" to messageId,
            "status_code" to statusCode,
            "search_id" to searchId,
            "message_type" to messageType,
            "mode" to mode.ifEmpty {
                "default"
            }
        )
        // The extra null check after StringParser.isNotEmpty lets Kotlin smart-cast the value to
        // String for the map assignment. Failing either check leaves the key out of the event
        // entirely.
        if (StringParser.isNotEmpty(actionItemId) && actionItemId != null) {
            mapOf["action_item_id"] = actionItemId
        }
        if (StringParser.isNotEmpty(subProcessId) && subProcessId != null) {
            mapOf["sub_process_id"] = subProcessId
        }
        if (StringParser.isNotEmpty(subEnterMethod) && subEnterMethod != null) {
            mapOf["sub_enter_method"] = subEnterMethod
        }
        if (StringParser.isNotEmpty(imageInfo) && imageInfo != null) {
            mapOf["image_info"] = imageInfo
        }
        logger.reportEvent("tikbot_send_message_response_background", mapOf)
    }

    /**
     * Reports that the entrance was shown. Fixed fields are written first, optional ones only when
     * present, and extraParams last. As a side effect it stores the unread count for
     * reportEnterChat, so calling this before entering chat changes what the later event carries.
     */
    override fun mobTikbotEntranceShow(
        enterFrom: String,
        entranceType: String,
        groupId: String?,
        searchId: String,
        isDynamicIcon: Boolean,
        unreadCnt: String?,
        searchCardType: String?,
        tokenType: String?,
        wordsContent: String?,
        bubbleImprId: String?,
        extraFlag: String?,
        standardUi: String?,
        customizedInfo: String?,
        searchLogWordItem: SuggestionWordInfo?,
        feedEnterAwemeInfo: FeedEnterAwemeInfo?,
        panelImprId: String?,
        infoTitle: String?,
        infoContent: String?,
        isPhoto: Int?,
        enterAction: String?,
        universalRank: String?,
        extraParams: Map<String, Any?>?
    ) {
        // Fetched per call rather than from eventLogger, so it picks up whatever the provider
        // returns at the time of reporting.
        val logger = EventLoggerProvider.get()
        val json = JSONObject().apply {
            put("enter_from", enterFrom)
            put("entrance_type", entranceType)
            // When the caller passes no group id, the latest aweme id from TakoSignalRegistry is
            // used. If that is also null, JSONObject.put with a null value removes the mapping, so
            // group_id is simply absent.
            put("group_id", groupId ?: TakoSignalRegistry.getLatestAwemeId())
            put("last_feed_group_id", TakoSignalRegistry.getLastFeedGroup())
            put("search_id", searchId)
            put("token_type", tokenType)
            // The flag is encoded as the strings "1" and "0", the same encoding reportEnterChat
            // uses for this key.
            put("is_dynamic_icon", if (isDynamicIcon) "1" else "0")
            // unread_cnt is written to the event and remembered in unreadCount only when the
            // caller passes a value. A null argument leaves the previously stored count untouched
            // for the next enter-chat event.
            if (unreadCnt != null) {
                put("unread_cnt", unreadCnt)
                unreadCount = unreadCnt
            }
            if (StringParser.isNotEmpty(searchCardType)) {
                put("search_card_type", searchCardType)
            }
            if (!panelImprId.isNullOrEmpty()) {
                put("panel_impr_id", panelImprId)
            }
            if (!infoTitle.isNullOrEmpty()) {
                put("info_title", infoTitle)
            }
            if (!infoContent.isNullOrEmpty()) {
                put("info_content", infoContent)
            }
            // is_photo is sent as text, e.g. 1 becomes "1", whereas reportEnterChat puts the smart
            // search item's value without converting it.
            if (isPhoto != null) {
                put("is_photo", isPhoto.toString())
            }
            if (!enterAction.isNullOrEmpty()) {
                put("enter_action", enterAction)
            }
            if (bubbleImprId != null) {
                put("bubble_impr_id", bubbleImprId)
            }
            if (wordsContent != null) {
                put("words_content", wordsContent)
            }
            // An extra flag that is null or empty is left out. Other string fields such as
            // standard_ui and customized_info are added whenever they are non-null, even if empty.
            if (extraFlag != null && StringParser.isNotEmpty(extraFlag)) {
                put("extra_flag", extraFlag)
            }
            if (standardUi != null) {
                put("standard_ui", standardUi)
            }
            if (customizedInfo != null) {
                put("customized_info", customizedInfo)
            }
            // word_id and impr_id are put unconditionally whenever a word item is given, and
            // JSONObject drops a key whose value is null. The recall, search and tako intents are
            // added only when present.
            if (searchLogWordItem != null) {
                put("word_id", searchLogWordItem.wordId)
                put("impr_id", searchLogWordItem.imprId)
                searchLogWordItem.recallInfo?.let {
                    put("recall_info", it)
                }
                searchLogWordItem.searchIntent?.let {
                    put("search_intent", it)
                }
                searchLogWordItem.takoIntent?.let {
                    put("tako_intent", it)
                }
            }
            // Only the aweme type is taken from the feed item. A missing type leaves aweme_type
            // out instead of sending null.
            if (feedEnterAwemeInfo != null) {
                feedEnterAwemeInfo.awemeType?.let {
                    put("aweme_type", it)
                }
            }
            if (!universalRank.isNullOrEmpty()) {
                put("universal_rank", universalRank)
            }
            // Applied after every other field, so an extra key such as "enter_from" replaces the
            // value set above. Entries with an empty key or a null value are skipped, so they
            // cannot clear an earlier field.
            extraParams?.forEach { (k, v) ->
                if (k.isNotEmpty() && v != null) {
                    put(k, v)
                }
            }
        }
        logger.reportEventJson("tikbot_entrance_show", json)
    }

    /**
     * Reports a click on the entrance. Every field is put directly, and JSONObject.put with null
     * removes the key, so null arguments leave their keys out without separate checks. The group
     * id falls back to the latest aweme id, as in the show event.
     */
    override fun mobTikbotEntranceClick(
        enterFrom: String?,
        entranceType: String?,
        groupId: String?,
        awemeType: String?,
        wordId: String?,
        imprId: String?,
        wordsContent: String?,
        recallInfo: String?,
        searchIntent: String?,
        takoIntent: String?,
        extraFlag: String?,
        customizedInfo: String?,
        standardUi: String?,
        extraParams: Map<String, Any?>?
    ) {
        val logger = EventLoggerProvider.get()
        val json = JSONObject().apply {
            put("enter_from", enterFrom)
            put("entrance_type", entranceType)
            put("group_id", groupId ?: TakoSignalRegistry.getLatestAwemeId())
            put("last_feed_group_id", TakoSignalRegistry.getLastFeedGroup())
            put("aweme_type", awemeType)
            put("word_id", wordId)
            put("impr_id", imprId)
            put("words_content", wordsContent)
            put("recall_info", recallInfo)
            put("search_intent", searchIntent)
            put("tako_intent", takoIntent)
            put("extra_flag", extraFlag)
            put("customized_info", customizedInfo)
            put("standard_ui", standardUi)
            // Extra parameters come last and can overwrite any field above. Empty keys and null
            // values are ignored.
            extraParams?.forEach { (k, v) ->
                if (k.isNotEmpty() && v != null) {
                    put(k, v)
                }
            }
        }
        logger.reportEventJson("tikbot_entrance_click", json)
    }

    /**
     * Reports a click on a media card inside a message. Required identifiers go in as given;
     * optional values are added only when meaningful. The logger is a parameter with a default, so
     * callers can pass their own logger.
     */
    fun reportMediaCardClick(
        enterFrom: String,
        enterMethod: String,
        messageId: String,
        processId: String,
        botId: String?,
        actionItemId: Long?,
        subProcessId: String?,
        searchId: String?,
        cardType: String,
        cardContentId: String,
        isNimble: String?,
        cardExtraContent: String? = null,
        isMixedLayout: String?,
        pictureSource: String? = null,
        situation: String? = null,
        cardRank: String? = null,
        rank: Int? = null,
        index: Int? = null,
        wordsPos: Int? = null,
        page: String? = null,
        awemeType: Int? = null,
        itemUniqueId: String? = null,
        extraParams: Map<String, String>? = null,
        logger: TakoEventLogger = EventLoggerProvider.get()
    ) {
        // Base fields are always present in the map, even when the value is null, because a Kotlin
        // map keeps null entries unlike JSONObject.
        val params = mutableMapOf<String, Any?>(
            "process_id" to processId,
            "enter_from" to enterFrom,
            "enter_method" to enterMethod,
            "message_id" to messageId,
            "bot_id" to botId,
            "search_id" to searchId,
            "card_type" to cardType,
            "card_content_id" to cardContentId,
            "is_nimble" to isNimble,
            "is_mixed_layout" to isMixedLayout
        )
        // Only a positive action item id is reported, converted to text; 0, negative or null ids
        // are left out. For example 42L becomes "42" and 0L is dropped.
        if (actionItemId != null && actionItemId > 0) {
            params["action_item_id"] = actionItemId.toString()
        }
        if (subProcessId != null && StringParser.isNotEmpty(subProcessId)) {
            params["sub_process_id"] = subProcessId
        }
        if (cardExtraContent != null && StringParser.isNotEmpty(cardExtraContent)) {
            params["card_extra_content"] = cardExtraContent
        }
        if (pictureSource != null && StringParser.isNotEmpty(pictureSource)) {
            params["picture_source"] = pictureSource
        }
        if (situation != null && StringParser.isNotEmpty(situation)) {
            params["situation"] = situation
        }
        if (cardRank != null && StringParser.isNotEmpty(cardRank)) {
            params["card_rank"] = cardRank
        }
        if (page != null && StringParser.isNotEmpty(page)) {
            params["page"] = page
        }
        // Extras are applied after page and the other string fields, so they can overwrite those.
        // They come before aweme_type, item_unique_id, rank, index and words_pos, so those typed
        // fields win over an extra with the same key.
        extraParams?.let { params.putAll(it) }
        if (awemeType != null) {
            params["aweme_type"] = awemeType.toString()
        }
        if (!itemUniqueId.isNullOrEmpty()) {
            params["item_unique_id"] = itemUniqueId
        }
        if (rank != null) {
            params["rank"] = rank.toString()
        }
        if (index != null) {
            params["index"] = index.toString()
        }
        if (wordsPos != null) {
            params["words_pos"] = wordsPos.toString()
        }
        logger.reportEvent("tikbot_media_card_click", params)
    }

    /**
     * Adapts a string map to reportMediaCardClick. Missing required strings become "", and numeric
     * fields are parsed with toLongOrNull and toIntOrNull, so malformed numbers are dropped rather
     * than throwing. Rank, index and words position are never passed from the map, and extraParams
     * is always empty.
     */
    override fun mobMediaCardClick(params: Map<String, String?>) {
        reportMediaCardClick(
            enterFrom = params["enter_from"] ?: "",
            enterMethod = params["enter_method"] ?: "",
            messageId = params["message_id"] ?: "",
            processId = params["process_id"] ?: "",
            botId = params["bot_id"],
            actionItemId = params["action_item_id"]?.toLongOrNull(),
            subProcessId = params["sub_process_id"],
            searchId = params["search_id"],
            cardType = params["card_type"] ?: "",
            cardContentId = params["card_content_id"] ?: "",
            isNimble = params["is_nimble"],
            cardExtraContent = params["card_extra_content"],
            isMixedLayout = params["is_mixed_layout"] ?: "",
            pictureSource = params["picture_source"],
            situation = params["situation"],
            cardRank = params["card_rank"],
            page = params["page"],
            awemeType = params["aweme_type"]?.toIntOrNull(),
            itemUniqueId = params["item_unique_id"],
            extraParams = emptyMap()
        )
    }

    /**
     * Reports that a media card was shown, with optional de-duplication. A non-video card with a
     * non-empty content id is reported once per message and content id within a process; video
     * cards are never suppressed. Passing shouldDedupe = false forces the report but still records
     * the card.
     */
    fun reportMediaCardShow(
        enterFrom: String,
        enterMethod: String,
        messageId: String,
        processId: String,
        botId: String?,
        actionItemId: Long?,
        subProcessId: String?,
        searchId: String?,
        cardType: String,
        cardContentId: String,
        cardExtraContent: String? = null,
        isNimble: String?,
        isMixedLayout: String?,
        pictureSource: String? = null,
        situation: String? = null,
        cardRank: String? = null,
        rank: Int? = null,
        index: Int? = null,
        wordsPos: Int? = null,
        page: String? = null,
        awemeType: Int? = null,
        itemUniqueId: String? = null,
        extraParams: Map<String, String>? = null,
        shouldDedupe: Boolean = true,
        logger: TakoEventLogger = EventLoggerProvider.get()
    ) {
        // Example: message "m1" and content "c1" give the key "m1_c1". A null-free but empty
        // message id still yields "_c1", so two cards differing only in message id collide if both
        // ids are empty.
        val dedupeKey = "${messageId}_${cardContentId}"
        // Non-video cards are reported once per message and content id within a process.
        if (cardType != "video" && shouldDedupe && StringParser.isNotEmpty(cardContentId)) {
            // The lookup is per process id, so the same card shown under a different process id is
            // reported again.
            val exposedKeys = mediaCardExposures[processId]
            if (exposedKeys != null && exposedKeys.contains(dedupeKey)) {
                return
            }
        }
        val params = mutableMapOf<String, Any?>(
            "process_id" to processId,
            "enter_from" to enterFrom,
            "enter_method" to enterMethod,
            "message_id" to messageId,
            "bot_id" to botId,
            "search_id" to searchId,
            "card_type" to cardType,
            "card_content_id" to cardContentId,
            "is_nimble" to isNimble,
            "is_mixed_layout" to isMixedLayout
        )
        if (actionItemId != null && actionItemId > 0) {
            params["action_item_id"] = actionItemId.toString()
        }
        if (subProcessId != null && StringParser.isNotEmpty(subProcessId)) {
            params["sub_process_id"] = subProcessId
        }
        if (cardExtraContent != null && StringParser.isNotEmpty(cardExtraContent)) {
            params["card_extra_content"] = cardExtraContent
        }
        if (pictureSource != null && StringParser.isNotEmpty(pictureSource)) {
            params["picture_source"] = pictureSource
        }
        if (situation != null && StringParser.isNotEmpty(situation)) {
            params["situation"] = situation
        }
        if (cardRank != null && StringParser.isNotEmpty(cardRank)) {
            params["card_rank"] = cardRank
        }
        // Here extras are applied before page, so a non-empty page argument overwrites an extra
        // "page" entry. In reportMediaCardClick the order is reversed.
        extraParams?.let { params.putAll(it) }
        if (page != null && StringParser.isNotEmpty(page)) {
            params["page"] = page
        }
        if (awemeType != null) {
            params["aweme_type"] = awemeType.toString()
        }
        if (!itemUniqueId.isNullOrEmpty()) {
            params["item_unique_id"] = itemUniqueId
        }
        if (rank != null) {
            params["rank"] = rank.toString()
        }
        if (index != null) {
            params["index"] = index.toString()
        }
        if (wordsPos != null) {
            params["words_pos"] = wordsPos.toString()
        }
        // Recording happens whether or not shouldDedupe was set, after the map is built but before
        // the event is sent. A forced report therefore still blocks later de-duplicated reports of
        // the same card.
        if (cardType != "video" && StringParser.isNotEmpty(cardContentId)) {
            val exposedKeys = mediaCardExposures[processId]
            if (exposedKeys != null) {
                exposedKeys.add(dedupeKey)
            } else {
                // The first card for a process creates its key set. Nothing in this object clears
                // these sets, so they grow with every distinct card reported.
                mediaCardExposures[processId] = mutableSetOf(dedupeKey)
            }
        }
        logger.reportEvent("tikbot_media_card_show", params)
    }

    /**
     * Adapter for string-map callers that always reports the show, because shouldDedupe is false.
     * Since the key is still recorded, a later reportMediaCardShow call with the default true for
     * the same process, message and card is suppressed.
     */
    override fun mobMediaCardShow(params: Map<String, String?>) {
        reportMediaCardShow(
            enterFrom = params["enter_from"] ?: "",
            enterMethod = params["enter_method"] ?: "",
            messageId = params["message_id"] ?: "",
            processId = params["process_id"] ?: "",
            botId = params["bot_id"],
            actionItemId = params["action_item_id"]?.toLongOrNull(),
            subProcessId = params["sub_process_id"],
            searchId = params["search_id"],
            cardType = params["card_type"] ?: "",
            cardContentId = params["card_content_id"] ?: "",
            cardExtraContent = params["card_extra_content"],
            isNimble = params["is_nimble"],
            isMixedLayout = params["is_mixed_layout"] ?: "",
            pictureSource = params["picture_source"],
            situation = params["situation"],
            cardRank = params["card_rank"],
            page = params["page"],
            awemeType = params["aweme_type"]?.toIntOrNull(),
            itemUniqueId = params["item_unique_id"],
            extraParams = emptyMap(),
            shouldDedupe = false
        )
    }

    /**
     * Reports a click on a notice; button_type is always "resend" for this event.
     */
    fun reportNoticeClick(enterFrom: String, enterMethod: String, processId: String?) {
        val logger = EventLoggerProvider.get()
        logger.reportEvent(
            "tikbot_notice_click",
            mutableMapOf<String, String?>().apply {
                put("enter_from", enterFrom)
                put("enter_method", enterMethod)
                put("process_id", processId)
                put("button_type", "resend")
            }
        )
    }

    /**
     * Reports entering a sub chat at most once per bot and sub process id pair. The process id is
     * not part of the key, so the same sub process under the same bot is skipped even in a new
     * process.
     */
    fun reportEnterSubChat(
        processId: String,
        enterFrom: String,
        enterMethod: String,
        botId: Long,
        actionItemId: Long,
        subEnterMethod: String?,
        subProcessId: String?
    ) {
        val logger = EventLoggerProvider.get()
        // Each sub process is reported once per bot.
        val reportedSubProcessIds = subProcessExposures[botId]
        // Early return before any map is built, so a repeat call has no side effects at all.
        if (reportedSubProcessIds != null && reportedSubProcessIds.contains(subProcessId)) {
            return
        }
        val params = mutableMapOf<String, Any?>(
            "process_id" to processId,
            "enter_from" to enterFrom,
            "enter_method" to enterMethod
        )
        // Bot and action item ids are sent only when positive and as text. A bot id of 0 leaves
        // bot_id out but still takes part in de-duplication under key 0.
        if (botId > 0) {
            params["bot_id"] = botId.toString()
        }
        if (actionItemId > 0) {
            params["action_item_id"] = actionItemId.toString()
        }
        if (StringParser.isNotEmpty(subEnterMethod) && subEnterMethod != null) {
            params["sub_enter_method"] = subEnterMethod
        }
        if (StringParser.isNotEmpty(subProcessId) && subProcessId != null) {
            params["sub_process_id"] = subProcessId
        }
        // The sub process id is recorded before the event is sent, even when it was null or empty
        // and therefore left out of the event.
        val exposedSubProcessIds = subProcessExposures[botId]
        if (exposedSubProcessIds != null) {
            exposedSubProcessIds.add(subProcessId)
        } else {
            subProcessExposures[botId] = mutableSetOf(subProcessId)
        }
        logger.reportEvent("tikbot_enter_sub_chat", params)
    }

    /**
     * Reports a click on the info panel's see-more control. The panel impression id and search id
     * are included only when non-empty.
     */
    override fun mobTikbotInfoSeeMoreClick(
        enterFrom: String?,
        enterMethod: String?,
        panelImprId: String?,
        searchId: String?
    ) {
        val params = mutableMapOf<String, Any?>(
            "enter_from" to enterFrom,
            "enter_method" to enterMethod
        )
        if (!panelImprId.isNullOrEmpty()) {
            params["panel_impr_id"] = panelImprId
        }
        if (!searchId.isNullOrEmpty()) {
            params["search_id"] = searchId
        }
        EventLoggerProvider.get().reportEvent("tikbot_info_see_more_click", params)
    }

    /**
     * Reports entering the chat. The JSON is built in a fixed order in which later sources
     * overwrite earlier keys: feed word info, then the smart search item, then the icon bubble,
     * then extraParams. The feed-duration and unread-count fields are mutually exclusive, chosen
     * by whether the entry came from the feed.
     */
    fun reportEnterChat(
        enterFrom: String?,
        enterMethod: String?,
        processId: String?,
        botId: String?,
        feedDurationKey: String?,
        searchId: String?,
        searchType: String?,
        lastFeedDuration: Long?,
        isDynamicIcon: Boolean,
        searchCardType: String?,
        tokenType: String?,
        extraFlag: String?,
        query: String?,
        subEnterInfo: SubEnterInfo?,
        feedIconBubbleInfo: FeedIconBubbleInfo?,
        feedEnterWordInfo: SuggestionWordInfo?,
        feedEnterAwemeInfo: FeedEnterAwemeInfo?,
        iconState: String?,
        enterFromLastPage: String?,
        smartSearchItem: SmartSearchItem?,
        universalRank: String?,
        listResultType: String?,
        extraParams: Map<String, String?>?,
        isMsgSend: Int?,
        takoSessionId: String?,
        sessionSource: String
    ) {
        // Falls back to the stored feed duration when none was passed.
        val feedDuration = if (lastFeedDuration == null || lastFeedDuration <= 0L) {
            // Used when the caller passes null or a non-positive duration. The stored value is
            // looked up by feedDurationKey and may itself be null, in which case no duration is
            // sent.
            FeedStayDurationStore.durations[feedDurationKey]
        } else {
            lastFeedDuration
        }
        // Uses the shared eventLogger captured at object initialization, not a fresh provider
        // lookup.
        val logger = eventLogger
        val json = JSONObject().apply {
            put("enter_from", enterFrom)
            put("enter_method", enterMethod)
            put("search_id", searchId)
            put("bot_id", botId)
            put("process_id", processId)
            put("is_dynamic_icon", if (isDynamicIcon) "1" else "0")
            // Wall-clock milliseconds at the time the event is built, not when it is delivered.
            put("time_stamp", System.currentTimeMillis())
            put("pre_process_id", TakoPrefs.getPreProcessId())
            if (StringParser.isNotEmpty(searchType)) {
                put("search_type", searchType)
            }
            // For entries not from the feed, last_feed_duration is sent only when positive, e.g. 0
            // or null is left out. For feed entries, the unread count saved by
            // mobTikbotEntranceShow is sent instead; if none was saved, unreadCount is null and
            // JSONObject drops the key.
            if (enterFrom != TakoEnvironment.instance.getFeedEnterFrom()) {
                if (feedDuration != null && feedDuration > 0L) {
                    put("last_feed_duration", feedDuration)
                }
            } else {
                put("unread_cnt", unreadCount)
            }
            if (StringParser.isNotEmpty(searchCardType)) {
                put("search_card_type", searchCardType)
            }
            if (tokenType != null) {
                put("token_type", tokenType)
            }
            // Group ids are looked up per process id in TakoSignalRegistry. Blank values are
            // skipped, so a whitespace-only id is not reported.
            val groupId = TakoSignalRegistry.getGroupId(processId)
            if (!groupId.isNullOrBlank()) {
                put("group_id", groupId)
            }
            val lastFeedGroupId = TakoSignalRegistry.getLastFeedGroupId(processId)
            if (!lastFeedGroupId.isNullOrBlank()) {
                put("last_feed_group_id", lastFeedGroupId)
            }
            // Each word field is added only when present. A later smart search item or icon bubble
            // can replace word_id and words_content set here.
            if (feedEnterWordInfo != null) {
                feedEnterWordInfo.wordsSource?.let {
                    put("words_source", it)
                }
                feedEnterWordInfo.wordsContent?.let {
                    put("words_content", it)
                }
                feedEnterWordInfo.wordsContentDetail?.let {
                    put("words_content_detail", it)
                }
                feedEnterWordInfo.rawQuery?.let {
                    put("raw_query", it)
                }
                feedEnterWordInfo.wordId?.let {
                    put("word_id", it)
                }
                feedEnterWordInfo.imprId?.let {
                    put("impr_id", it)
                }
                feedEnterWordInfo.recallInfo?.let {
                    put("recall_info", it)
                }
                feedEnterWordInfo.searchIntent?.let {
                    put("search_intent", it)
                }
                feedEnterWordInfo.takoIntent?.let {
                    put("tako_intent", it)
                }
            }
            if (feedEnterAwemeInfo != null) {
                feedEnterAwemeInfo.awemeType?.let {
                    put("aweme_type", it)
                }
            }
            if (extraFlag != null) {
                put("extra_flag", extraFlag)
            }
            if (query != null) {
                put("query", query)
            }
            if (!iconState.isNullOrEmpty()) {
                put("icon_state", iconState)
            }
            if (enterFromLastPage != null) {
                put("enter_from_last_page", enterFromLastPage)
            }
            // Both sub fields are put even if one is null, and JSONObject removes a key put with
            // null, so only the non-null one appears.
            if (subEnterInfo != null) {
                put("sub_process_id", subEnterInfo.subProcessId)
                put("sub_enter_method", subEnterInfo.subEnterMethod)
            }
            // Smart search values overwrite feed word info for word_id, words_content, info_title,
            // info_content and panel_impr_id, but only when non-empty.
            if (smartSearchItem != null) {
                val panelImplId = smartSearchItem.panelImplId
                if (!panelImplId.isNullOrEmpty()) {
                    put("panel_impr_id", panelImplId)
                }
                val infoTitle = smartSearchItem.infoTitle
                if (!infoTitle.isNullOrEmpty()) {
                    put("info_title", infoTitle)
                }
                val infoContent = smartSearchItem.infoContent
                if (!infoContent.isNullOrEmpty()) {
                    put("info_content", infoContent)
                }
                val wordId = smartSearchItem.wordId
                if (!wordId.isNullOrEmpty()) {
                    put("word_id", wordId)
                }
                val wordContent = smartSearchItem.wordContent
                if (!wordContent.isNullOrEmpty()) {
                    put("words_content", wordContent)
                }
                val photo = smartSearchItem.isPhoto
                if (photo != null) {
                    put("is_photo", photo)
                }
            }
            if (!universalRank.isNullOrEmpty()) {
                put("universal_rank", universalRank)
            }
            if (!listResultType.isNullOrEmpty()) {
                put("list_result_type", listResultType)
            }
            // Example: with feed word info "a", a smart search word "b" and a bubble word "c",
            // words_content ends as "c", because the bubble is applied last among the three.
            if (feedIconBubbleInfo != null) {
                feedIconBubbleInfo.bubbleContent?.let {
                    put("bubble_content", it)
                }
                feedIconBubbleInfo.wordsContent?.let {
                    put("words_content", it)
                }
                feedIconBubbleInfo.bubbleImprId?.let {
                    put("bubble_impr_id", it)
                }
            }
            if (isMsgSend != null) {
                put("is_msg_send", isMsgSend)
            }
            if (!takoSessionId.isNullOrEmpty()) {
                put("tako_session_id", takoSessionId)
            }
            if (sessionSource.isNotEmpty()) {
                put("session_source", sessionSource)
            }
            // Applied last, so any non-empty extra overwrites a field of the same name set above.
            putNonEmptyParams(this, extraParams)
        }
        logger.reportEventJson("tikbot_enter_chat", json)
    }

    /**
     * Reports a quick interaction exposure. Context entries are added before params, so on a
     * shared key the params value wins; empty values from either map are skipped.
     */
    override fun mobTikbotQuickInteractionShow(
        params: Map<String, String?>,
        context: Map<String, String?>
    ) {
        val json = JSONObject()
        json.put("time_stamp", System.currentTimeMillis())
        putNonEmptyParams(json, context)
        putNonEmptyParams(json, params)
        eventLogger.reportEventJson("tikbot_quick_interaction_show", json)
    }

    /**
     * Same merge order as the show event, without a timestamp. duration is added only when given
     * and is not checked for sign.
     */
    override fun mobTikbotQuickInteractionClick(
        params: Map<String, String?>,
        context: Map<String, String?>,
        duration: Long?
    ) {
        val json = JSONObject()
        putNonEmptyParams(json, context)
        putNonEmptyParams(json, params)
        if (duration != null) {
            json.put("duration", duration)
        }
        eventLogger.reportEventJson("tikbot_quick_interaction_click", json)
    }

    /**
     * Forwards the caller's map unchanged as the publish button click event.
     */
    fun reportPublishButtonClick(params: Map<String, Any?>) {
        EventLoggerProvider.get().reportEvent("tikbot_publish_button_click", params)
    }

    /**
     * Forwards the caller's map unchanged as the publish button show event.
     */
    fun reportPublishButtonShow(params: Map<String, Any?>) {
        EventLoggerProvider.get().reportEvent("tikbot_publish_button_show", params)
    }

    /**
     * Reports a voice toast from a context map plus a reason. The action item id is kept only if
     * it parses to a positive Long, but the original string is sent: "42" is kept, while "0", "-3"
     * and "abc" are dropped.
     */
    fun reportVoiceToastShow(params: Map<String, String?>, reason: String?) {
        val processId = params["process_id"]
        val subProcessId = params["sub_process_id"]
        val actionItemId = params["action_item_id"]
        val enterFrom = params["enter_from"]
        val enterMethod = params["enter_method"]
        val logger = EventLoggerProvider.get()
        val eventParams = mutableMapOf<String, Any?>(
            "enter_from" to enterFrom,
            "enter_method" to enterMethod,
            "process_id" to processId,
            "reason" to reason
        )
        if (actionItemId != null) {
            val actionItemIdNum = actionItemId.toLongOrNull()
            if (actionItemIdNum != null && actionItemIdNum > 0L) {
                eventParams["action_item_id"] = actionItemId
            }
        }
        if (subProcessId != null && StringParser.isNotEmpty(subProcessId)) {
            eventParams["sub_process_id"] = subProcessId
        }
        logger.reportEvent("tikbot_voice_toast_show", eventParams)
    }

    /**
     * Reports a panel exposure. process_id, enter_from, enter_method and panel_source are always
     * put, so a null among them drops its key. The other fields are optional, and the null check
     * differs per field: some require non-empty text, others only non-null.
     */
    fun reportPanelShow(
        enterFrom: String?,
        enterMethod: String?,
        processId: String?,
        panelSource: String?,
        messageId: String? = null,
        wordContent: String? = null,
        wordDetailContent: String? = null,
        botMessageId: String? = null,
        mode: String? = null,
        modeSource: String? = null,
        skillMode: String? = null,
        generateType: String? = null,
        wordContentOverride: String? = null,
        logger: TakoEventLogger = EventLoggerProvider.get()
    ) {
        val json = JSONObject().apply {
            put("process_id", processId)
            put("enter_from", enterFrom)
            put("enter_method", enterMethod)
            put("panel_source", panelSource)
            if (!messageId.isNullOrEmpty()) {
                put("message_id", messageId)
            }
            if (!wordContent.isNullOrEmpty()) {
                put("word_content", wordContent)
            }
            if (!wordDetailContent.isNullOrEmpty()) {
                put("word_detail_content", wordDetailContent)
            }
            if (!botMessageId.isNullOrEmpty()) {
                put("bot_message_id", botMessageId)
            }
            if (!mode.isNullOrEmpty()) {
                put("mode", mode)
            }
            if (!modeSource.isNullOrEmpty()) {
                put("mode_source", modeSource)
            }
            if (skillMode != null) {
                put("skill_mode", skillMode)
            }
            if (generateType != null) {
                put("generate_type", generateType)
            }
            // wordContentOverride is applied after wordContent, so any non-null override, even "",
            // replaces the word_content value.
            if (wordContentOverride != null) {
                put("word_content", wordContentOverride)
            }
        }
        logger.reportEventJson("tikbot_panel_show", json)
    }

    /**
     * Reports a post panel exposure, reading the base ids from an optional context map. A null map
     * yields null values for all five base keys.
     */
    fun reportPostPanelShow(
        params: Map<String, String?>?,
        situation: String?,
        panelSource: String? = null,
        messageId: String? = null,
        logger: TakoEventLogger = EventLoggerProvider.get()
    ) {
        val mapOf = mutableMapOf<String, Any?>(
            "enter_from" to params?.get("enter_from"),
            "enter_method" to params?.get("enter_method"),
            "process_id" to params?.get("process_id"),
            "sub_process_id" to params?.get("sub_process_id"),
            "bot_id" to params?.get("bot_id")
        )
        if (situation != null) {
            mapOf["situation"] = situation
        }
        if (panelSource != null) {
            mapOf["panel_source"] = panelSource
        }
        if (messageId != null) {
            mapOf["message_id"] = messageId
        }
        // The inspiration session id from the context is expanded into extra fields and merged
        // last, so those fields can overwrite situation, panel_source, message_id or the base ids.
        val inspirationParams = ProcessParamReader.readProcessParams(params?.get("inspiration_session_id"))
        mapOf.putAll(inspirationParams)
        logger.reportEvent("tikbot_post_panel_show", mapOf)
    }

    fun reportPostPanelClick(
        params: Map<String, String?>?,
        buttonType: String?,
        situation: String? = null,
        panelSource: String? = null,
        messageId: String? = null,
        logger: TakoEventLogger = EventLoggerProvider.get()
    ) {
        // Same layout as the show event, plus button_type, and with the same last-merge of
        // inspiration fields.
        val mapOf = mutableMapOf<String, Any?>(
            "enter_from" to params?.get("enter_from"),
            "enter_method" to params?.get("enter_method"),
            "process_id" to params?.get("process_id"),
            "sub_process_id" to params?.get("sub_process_id"),
            "bot_id" to params?.get("bot_id"),
            "button_type" to buttonType
        )
        if (situation != null) {
            mapOf["situation"] = situation
        }
        if (panelSource != null) {
            mapOf["panel_source"] = panelSource
        }
        if (messageId != null) {
            mapOf["message_id"] = messageId
        }
        val inspirationParams = ProcessParamReader.readProcessParams(params?.get("inspiration_session_id"))
        mapOf.putAll(inspirationParams)
        logger.reportEvent("tikbot_post_panel_click", mapOf)
    }

    /**
     * Reports a disclaimer request. source defaults to "photos_disclaimer"; a caller that
     * explicitly passes null sends a null source entry rather than the default.
     */
    fun reportTakoDisclaimerRequest(
        params: Map<String, String?>,
        disclaimerType: String? = null,
        source: String? = "photos_disclaimer",
        logger: TakoEventLogger = EventLoggerProvider.get()
    ) {
        val enterFrom = params["enter_from"]
        val enterMethod = params["enter_method"]
        val processId = params["process_id"]
        logger.reportEvent(
            "tako_disclaimer_request",
            mutableMapOf(
                "enter_from" to enterFrom,
                "enter_method" to enterMethod,
                "process_id" to processId,
                "source" to source,
                "disclaimer_type" to disclaimerType
            )
        )
    }

    /**
     * Counterpart of the request event, carrying the user's action type instead of a disclaimer
     * type, with the same default source.
     */
    fun reportTakoDisclaimerResponse(
        params: Map<String, String?>,
        actionType: String? = null,
        source: String? = "photos_disclaimer",
        logger: TakoEventLogger = EventLoggerProvider.get()
    ) {
        val enterFrom = params["enter_from"]
        val enterMethod = params["enter_method"]
        val processId = params["process_id"]
        logger.reportEvent(
            "tako_disclaimer_response",
            mutableMapOf(
                "enter_from" to enterFrom,
                "enter_method" to enterMethod,
                "process_id" to processId,
                "source" to source,
                "action_type" to actionType
            )
        )
    }

    /**
     * Reports the report option shown in a panel, with all six fields required and always present.
     */
    fun reportPanelReportShow(
        enterFrom: String,
        enterMethod: String,
        processId: String,
        messageId: String,
        panelSource: String,
        wordContent: String
    ) {
        val logger = EventLoggerProvider.get()
        logger.reportEvent(
            "tikbot_panel_report_show",
            mutableMapOf<String, Any?>().apply {
                put("process_id", processId)
                put("enter_from", enterFrom)
                put("enter_method", enterMethod)
                put("message_id", messageId)
                put("panel_source", panelSource)
                put("word_content", wordContent)
            }
        )
    }

    /**
     * Reports a page slide. Inside the try, any exception while building or sending is caught and
     * ignored, so a failure produces no event and no error to the caller.
     */
    fun reportPageSlide(
        processId: String,
        enterFrom: String,
        enterMethod: String,
        wordId: String?,
        imprId: String?,
        wordsContent: String?,
        messageId: String?,
        isAuto: Boolean,
        autoType: Int?,
        isUp: Boolean,
        distance: Float
    ) {
        val logger = EventLoggerProvider.get()
        try {
            val json = JSONObject().apply {
                put("process_id", processId)
                put("enter_from", enterFrom)
                put("enter_method", enterMethod)
                // An explicit autoType takes priority; otherwise the boolean becomes 1 or 0.
                // Example: autoType = 3 sends 3 even when isAuto is false.
                put("is_auto", autoType ?: if (isAuto) 1 else 0)
                put("direction", if (isUp) "up" else "down")
                // A NaN or infinite distance makes JSONObject throw, which the surrounding catch
                // absorbs, so the whole event is skipped.
                put("distance", distance)
                // Missing ids are replaced with "" so every key is present in the event, unlike
                // most other methods, which omit missing keys.
                put("group_id", TakoSignalRegistry.getGroupId(processId) ?: "")
                put("last_feed_group_id", TakoSignalRegistry.getLastFeedGroupId(processId) ?: "")
                put("word_id", wordId ?: "")
                put("impr_id", imprId ?: "")
                put("words_content", wordsContent ?: "")
                put("message_id", messageId ?: "")
            }
            logger.reportEventJson("tikbot_page_slide", json)
        } catch (e: Exception) {
        }
    }

    /**
     * Reports new-chat feedback with failed_reason fixed to "user_onboarding".
     */
    fun reportNewChatFeedback(
        enterFrom: String,
        enterMethod: String,
        processId: String,
        takoSessionId: String
    ) {
        val logger = EventLoggerProvider.get()
        logger.reportEvent(
            "tikbot_new_chat_feedback",
            mutableMapOf<String, Any?>().apply {
                put("enter_from", enterFrom)
                put("enter_method", enterMethod)
                put("process_id", processId)
                put("tako_session_id", takoSessionId)
                put("failed_reason", "user_onboarding")
            }
        )
    }

    /**
     * Reports that the new-chat button was shown, keyed by the process and session ids.
     */
    fun reportNewChatButtonShow(
        enterFrom: String,
        enterMethod: String,
        processId: String,
        takoSessionId: String
    ) {
        val logger = EventLoggerProvider.get()
        logger.reportEvent(
            "tikbot_new_chat_button_show",
            mutableMapOf<String, Any?>().apply {
                put("enter_from", enterFrom)
                put("enter_method", enterMethod)
                put("process_id", processId)
                put("tako_session_id", takoSessionId)
            }
        )
    }

    /**
     * Reports a sidebar button click with the same four fields as the show event below.
     */
    fun reportSidebarButtonClick(
        enterFrom: String,
        enterMethod: String,
        processId: String,
        takoSessionId: String
    ) {
        val logger = EventLoggerProvider.get()
        logger.reportEvent(
            "tikbot_sidebar_button_click",
            mutableMapOf<String, Any?>().apply {
                put("enter_from", enterFrom)
                put("enter_method", enterMethod)
                put("process_id", processId)
                put("tako_session_id", takoSessionId)
            }
        )
    }

    fun reportSidebarButtonShow(
        enterFrom: String,
        enterMethod: String,
        processId: String,
        takoSessionId: String
    ) {
        val logger = EventLoggerProvider.get()
        logger.reportEvent(
            "tikbot_sidebar_button_show",
            mutableMapOf<String, Any?>().apply {
                put("enter_from", enterFrom)
                put("enter_method", enterMethod)
                put("process_id", processId)
                put("tako_session_id", takoSessionId)
            }
        )
    }

    /**
     * Reports an on/off toggle under a caller-chosen event name. button_type is set first, so a
     * non-empty "button_type" in params overwrites it. runCatching discards any exception, so a
     * failure sends nothing.
     */
    fun reportToggleEvent(eventName: String, params: Map<String, String?>?, isOn: Boolean) {
        runCatching {
            val logger = eventLogger
            val json = JSONObject().apply {
                put("button_type", if (isOn) "on" else "off")
                putNonEmptyParams(this, params)
            }
            logger.reportEventJson(eventName, json)
        }
    }

    /**
     * Reports a widget exposure; the caller's actionType is sent under the key "type".
     */
    fun reportWidgetShow(
        processId: String,
        enterFrom: String,
        enterMethod: String,
        actionType: String
    ) {
        val logger = EventLoggerProvider.get()
        val json = JSONObject().apply {
            put("process_id", processId)
            put("enter_from", enterFrom)
            put("enter_method", enterMethod)
            put("type", actionType)
        }
        logger.reportEventJson("tikbot_widget_show", json)
    }

    /**
     * Widget click variant that also carries button_type.
     */
    fun reportWidgetClick(
        processId: String,
        enterFrom: String,
        enterMethod: String,
        actionType: String,
        buttonType: String
    ) {
        val logger = EventLoggerProvider.get()
        val json = JSONObject().apply {
            put("process_id", processId)
            put("enter_from", enterFrom)
            put("enter_method", enterMethod)
            put("type", actionType)
            put("button_type", buttonType)
        }
        logger.reportEventJson("tikbot_widget_click", json)
    }

    /**
     * Declared as throwing JSONException, so Java callers must handle it; the exception is not
     * caught here.
     */
    @Throws(JSONException::class)
    fun reportScreenshotPopupClick(
        enterFrom: String?,
        groupId: String?,
        buttonType: String?
    ) {
        val logger = eventLogger
        val json = JSONObject().apply {
            put("enter_from", enterFrom)
            put("group_id", groupId)
            put("button_type", buttonType)
        }
        logger.reportEventJson("tikbot_screenshot_popup_click", json)
    }

    /**
     * Reports the disclaimer panel exposure from the enter parameters. The entrance type and
     * display style are derived through TakoEnterPolicy, and the trigger timing is read from
     * TakoDisclaimerConfigs at report time.
     */
    fun reportDisclaimerPanelShow(params: TakoEnterParams) {
        val logger = EventLoggerProvider.get()
        val json = JSONObject().apply {
            put("process_id", params.processId)
            put("enter_from", params.enterFrom)
            put("enter_method", params.enterMethod)
            // Entries with carried content count as "passive_entrance", all others as
            // "active_entrance"; the response event uses the same rule.
            put("entrance_type", if (TakoEnterPolicy.hasCarriedContent(params)) "passive_entrance" else "active_entrance")
            put(
                "display_style",
                when (TakoEnterPolicy.getCardType(params)) {
                    CardType.PINNED_MESSAGE -> "hint"
                    CardType.DIALOG_WITH_TOS -> "panel"
                    CardType.FULL_SCREEN_VIEW -> "page"
                    else -> ""
                }
            )
            put("trigger_timing", TakoDisclaimerConfigs.triggerTiming.value)
            put("search_id", params.enterSearchId)
            // The abase id from the send-message parameters is preferred. The chat parameters are
            // used only when the first is missing, and if both are null the key is dropped.
            put(
                "abase_id",
                params.behaviorCollectData?.sendMessageMobParams?.get("abase_id")
                    ?: params.behaviorCollectData?.chatMobParams?.get("abase_id")
            )
        }
        logger.reportEventJson("tikbot_disclaimer_panel_show", json)
    }

    /**
     * Reports the user's choice on the disclaimer panel, recomputing the entrance type with the
     * same rule as the show event.
     */
    fun reportDisclaimerPanelResponse(params: TakoEnterParams, result: String) {
        val logger = EventLoggerProvider.get()
        val json = JSONObject().apply {
            put("process_id", params.processId)
            put("enter_from", params.enterFrom)
            put("enter_method", params.enterMethod)
            put("entrance_type", if (TakoEnterPolicy.hasCarriedContent(params)) "passive_entrance" else "active_entrance")
            put("action", result)
        }
        logger.reportEventJson("tikbot_disclaimer_panel_response", json)
    }

    /**
     * Reports leaving the chat. Counts, durations and the timestamp are sent as strings, the
     * disclaimer flag as "1" or "0", and extraParams is applied last.
     */
    fun reportExitChat(
        botId: String?,
        processId: String?,
        messageId: String?,
        msgStatus: String?,
        timeStamp: Long,
        enterFrom: String?,
        enterMethod: String?,
        messageType: String?,
        isSelf: String?,
        inputboxContent: String?,
        chatMessageCnt: Int,
        chatStayDuration: Long,
        subEnterInfo: SubEnterInfo?,
        suggestionWordInfo: SuggestionWordInfo?,
        isAgreeDisclaimer: Boolean,
        isMemory: String?,
        extraParams: Map<String, String>?,
        actionType: String?,
        takoSessionId: String?,
        sessionSource: String?
    ) {
        val eventReporter = EventLoggerProvider.get()
        val initialMessage = mutableMapOf<String, Any?>(
            "bot_id" to botId,
            "process_id" to processId,
            "message_id" to messageId,
            "msg_status" to msgStatus,
            "time_stamp" to timeStamp.toString(),
            "enter_from" to enterFrom,
            "enter_method" to enterMethod,
            "message_type" to messageType,
            "is_self" to isSelf,
            "inputbox_content" to inputboxContent,
            "chat_message_cnt" to chatMessageCnt.toString(),
            "chat_stay_duration" to chatStayDuration.toString(),
            "is_agree_disclaimer" to if (isAgreeDisclaimer) "1" else "0"
        )
        // Sub process fields are added only when the sub enter method is non-empty; a sub process
        // id alone is not reported.
        if (subEnterInfo != null && StringParser.isNotEmpty(subEnterInfo.subEnterMethod)) {
            initialMessage["sub_process_id"] = subEnterInfo.subProcessId
            initialMessage["sub_enter_method"] = subEnterInfo.subEnterMethod
        }
        // word_id, impr_id and words_content are set even when null, which leaves null entries in
        // this map; the three intents are added only when present.
        if (suggestionWordInfo != null) {
            initialMessage["word_id"] = suggestionWordInfo.wordId
            initialMessage["impr_id"] = suggestionWordInfo.imprId
            initialMessage["words_content"] = suggestionWordInfo.wordsContent
            suggestionWordInfo.recallInfo?.let {
                initialMessage["recall_info"] = it
            }
            suggestionWordInfo.searchIntent?.let {
                initialMessage["search_intent"] = it
            }
            suggestionWordInfo.takoIntent?.let {
                initialMessage["tako_intent"] = it
            }
        }
        val groupId = TakoSignalRegistry.getGroupId(processId)
        if (!groupId.isNullOrBlank()) {
            initialMessage["group_id"] = groupId
        }
        val lastFeedGroupId = TakoSignalRegistry.getLastFeedGroupId(processId)
        if (!lastFeedGroupId.isNullOrBlank()) {
            initialMessage["last_feed_group_id"] = lastFeedGroupId
        }
        if (isMemory != null) {
            initialMessage["is_memory"] = isMemory
        }
        if (actionType != null) {
            initialMessage["action_type"] = actionType
        }
        if (!takoSessionId.isNullOrEmpty()) {
            initialMessage["tako_session_id"] = takoSessionId
        }
        if (!sessionSource.isNullOrEmpty()) {
            initialMessage["session_source"] = sessionSource
        }
        // Non-empty extras are copied last and can overwrite any field above, including ids.
        copyNonEmptyParams(initialMessage, extraParams)
        eventReporter.reportEvent("tikbot_exit_chat", initialMessage)
    }

    /**
     * Copies entries whose key and value are both non-empty into target, overwriting existing
     * keys. Example: {"a": "1", "b": ""} adds only "a". A null source does nothing.
     */
    fun copyNonEmptyParams(target: MutableMap<String, Any?>, source: Map<String, String>?) {
        source?.let {
            for (entry in it.entries) {
                if (!(entry.key.isEmpty() || entry.value.isEmpty())) {
                    target[entry.key] = entry.value
                }
            }
        }
    }

    /**
     * Copies entries into the JSON when StringParser.isNotEmpty accepts the value. Unlike
     * copyNonEmptyParams, the key is not checked. Later calls on the same object overwrite earlier
     * keys.
     */
    fun putNonEmptyParams(json: JSONObject, params: Map<String, String?>?) {
        params?.forEach { (key, value) ->
            if (StringParser.isNotEmpty(value)) {
                json.put(key, value)
            }
        }
    }

    /**
     * Reports a sub page exposure. Optional style and mode fields are added when non-null, then
     * extras with a non-empty key and non-null value, which can overwrite any of them.
     */
    fun reportSubPageShow(
        enterFrom: String?,
        enterMethod: String?,
        processId: String?,
        pageSource: String?,
        languageStyle: String? = null,
        mode: String? = null,
        modeSource: String? = null,
        logger: TakoEventLogger = EventLoggerProvider.get(),
        extraParams: Map<String, Any?>? = null
    ) {
        val json = JSONObject().apply {
            put("process_id", processId)
            put("enter_from", enterFrom)
            put("enter_method", enterMethod)
            put("page_source", pageSource)
            if (languageStyle != null) {
                put("language_style", languageStyle)
            }
            if (mode != null) {
                put("mode", mode)
            }
            if (modeSource != null) {
                put("mode_source", modeSource)
            }
            extraParams?.forEach { (key, value) ->
                if (key.isNotEmpty() && value != null) {
                    put(key, value)
                }
            }
        }
        logger.reportEventJson("tikbot_sub_page_show", json)
    }

    /**
     * Reports a response on a sub page. rank is put as a number rather than text, and non-empty
     * extras are applied last.
     */
    fun reportSubPageResponse(
        enterFrom: String?,
        enterMethod: String?,
        processId: String?,
        pageSource: String?,
        actionType: String?,
        templateId: String? = null,
        rank: Int? = null,
        mode: String? = null,
        modeSource: String? = null,
        generateType: String? = null,
        extraParams: Map<String, String?>? = null,
        logger: TakoEventLogger = EventLoggerProvider.get()
    ) {
        val json = JSONObject().apply {
            put("process_id", processId)
            put("enter_from", enterFrom)
            put("enter_method", enterMethod)
            put("page_source", pageSource)
            put("action_type", actionType)
            if (templateId != null) {
                put("template_id", templateId)
            }
            if (rank != null) {
                put("rank", rank)
            }
            if (mode != null) {
                put("mode", mode)
            }
            if (modeSource != null) {
                put("mode_source", modeSource)
            }
            if (generateType != null) {
                put("generate_type", generateType)
            }
            putNonEmptyParams(this, extraParams)
        }
        logger.reportEventJson("tikbot_sub_page_response", json)
    }

    /**
     * Reports a panel response. Each optional field is added only when non-null, so an empty
     * string is still sent.
     */
    fun reportPanelResponse(
        enterFrom: String?,
        enterMethod: String?,
        processId: String?,
        panelSource: String?,
        actionType: String?,
        styleName: String? = null,
        mode: String? = null,
        modeSource: String? = null,
        skillMode: String? = null,
        generateType: String? = null,
        ratio: String? = null,
        logger: TakoEventLogger = EventLoggerProvider.get()
    ) {
        val json = JSONObject().apply {
            put("process_id", processId)
            put("enter_from", enterFrom)
            put("enter_method", enterMethod)
            put("panel_source", panelSource)
            put("action_type", actionType)
            if (styleName != null) {
                put("style_name", styleName)
            }
            if (mode != null) {
                put("mode", mode)
            }
            if (modeSource != null) {
                put("mode_source", modeSource)
            }
            if (skillMode != null) {
                put("skill_mode", skillMode)
            }
            if (generateType != null) {
                put("generate_type", generateType)
            }
            if (ratio != null) {
                put("ratio", ratio)
            }
        }
        logger.reportEventJson("tikbot_panel_response", json)
    }

    /**
     * Reports a middle page exposure. The last feed group id always comes from TakoSignalRegistry,
     * while group_id is taken from the caller.
     */
    fun reportMiddlePageShow(
        enterFrom: String?,
        enterMethod: String?,
        processId: String?,
        takoSessionId: String?,
        pageType: String?,
        groupId: String?,
        sessionSource: String?,
        onboardingStyle: String? = null,
        logger: TakoEventLogger = EventLoggerProvider.get()
    ) {
        val lastFeedGroupId = TakoSignalRegistry.getLastFeedGroup()
        val params = mutableMapOf<String, Any?>(
            "enter_from" to enterFrom,
            "enter_method" to enterMethod,
            "process_id" to processId,
            "tako_session_id" to takoSessionId,
            "group_id" to groupId,
            "page_type" to pageType,
            "last_feed_group_id" to lastFeedGroupId,
            "session_source" to sessionSource
        )
        if (onboardingStyle != null) {
            params["onboarding_style"] = onboardingStyle
        }
        logger.reportEvent("tikbot_middle_page_show", params)
    }

    /**
     * Click counterpart of the middle page event, with the same registry lookup plus an action
     * type.
     */
    fun reportMiddlePageClick(
        enterFrom: String?,
        enterMethod: String?,
        processId: String?,
        takoSessionId: String?,
        pageType: String?,
        groupId: String?,
        sessionSource: String?,
        actionType: String?,
        onboardingStyle: String? = null,
        logger: TakoEventLogger = EventLoggerProvider.get()
    ) {
        val lastFeedGroupId = TakoSignalRegistry.getLastFeedGroup()
        val params = mutableMapOf<String, Any?>(
            "enter_from" to enterFrom,
            "enter_method" to enterMethod,
            "process_id" to processId,
            "tako_session_id" to takoSessionId,
            "group_id" to groupId,
            "page_type" to pageType,
            "last_feed_group_id" to lastFeedGroupId,
            "session_source" to sessionSource,
            "action_type" to actionType
        )
        if (onboardingStyle != null) {
            params["onboarding_style"] = onboardingStyle
        }
        logger.reportEvent("tikbot_middle_page_click", params)
    }

    /**
     * Reports a click on the mode panel, reading the ids and screen type from the context map.
     */
    fun reportModePanelClick(
        params: Map<String, String?>,
        actionType: String?,
        modeType: String? = null,
        buttonPos: Int? = null,
        logger: TakoEventLogger = EventLoggerProvider.get()
    ) {
        val processId = params["process_id"]
        val enterFrom = params["enter_from"]
        val enterMethod = params["enter_method"]
        val screenTypeParam = params["screen_type"]
        val eventParams = mutableMapOf<String, Any?>(
            "process_id" to processId,
            "enter_from" to enterFrom,
            "enter_method" to enterMethod,
            "action_type" to actionType,
            "screen_type" to screenTypeParam
        )
        if (!modeType.isNullOrEmpty()) {
            eventParams["mode_type"] = modeType
        }
        // button_pos is sent only for non-negative positions, so position 0 is included and -1 is
        // dropped.
        if (buttonPos != null && buttonPos >= 0) {
            eventParams["button_pos"] = buttonPos.toString()
        }
        logger.reportEvent("tikbot_mode_panel_click", eventParams)
    }

    /**
     * Reports a mode switch click. Every argument is put, so null arguments stay in the map as
     * null entries; unlike JSONObject.put, the map does not drop them.
     */
    fun reportModeSwitchClick(
        enterFrom: String?,
        enterMethod: String?,
        processId: String?,
        buttonType: String?,
        modeType: String?,
        subModeType: String? = null,
        actionType: String? = null,
        source: String? = null,
        modeSource: String? = null,
        page: String? = null,
        logger: TakoEventLogger = EventLoggerProvider.get()
    ) {
        logger.reportEvent(
            "tikbot_mode_switch_click",
            mutableMapOf<String, Any?>().apply {
                put("process_id", processId)
                put("enter_from", enterFrom)
                put("enter_method", enterMethod)
                put("button_type", buttonType)
                put("mode_type", modeType)
                put("sub_mode_type", subModeType)
                put("action_type", actionType)
                put("source", source)
                put("mode_source", modeSource)
                put("page", page)
            }
        )
    }

    /**
     * Show counterpart of the mode switch click, without an action type.
     */
    fun reportModeSwitchShow(
        enterFrom: String?,
        enterMethod: String?,
        processId: String?,
        buttonType: String?,
        modeType: String?,
        subModeType: String? = null,
        source: String? = null,
        modeSource: String? = null,
        page: String? = null,
        logger: TakoEventLogger = EventLoggerProvider.get()
    ) {
        logger.reportEvent(
            "tikbot_mode_switch_show",
            mutableMapOf<String, Any?>().apply {
                put("process_id", processId)
                put("enter_from", enterFrom)
                put("enter_method", enterMethod)
                put("button_type", buttonType)
                put("mode_type", modeType)
                put("sub_mode_type", subModeType)
                put("mode_source", modeSource)
                put("source", source)
                put("page", page)
            }
        )
    }

    /**
     * Reports time spent in a mode; duration is sent as text and is not checked for sign.
     */
    fun reportModeStayTime(
        enterFrom: String?,
        enterMethod: String?,
        processId: String?,
        modeType: String?,
        duration: Long,
        subModeType: String? = null,
        modeSource: String? = null,
        logger: TakoEventLogger = EventLoggerProvider.get()
    ) {
        logger.reportEvent(
            "tikbot_mode_stay_time",
            mutableMapOf<String, Any?>().apply {
                put("process_id", processId)
                put("enter_from", enterFrom)
                put("enter_method", enterMethod)
                put("mode_type", modeType)
                put("duration", duration.toString())
                put("sub_mode_type", subModeType)
                put("mode_source", modeSource)
            }
        )
    }

    /**
     * Reports a click on a sub bot icon, with all identifying strings required.
     */
    fun reportSubbotIconClick(
        enterFrom: String,
        enterMethod: String,
        processId: String,
        botName: String,
        botId: String,
        botPosition: String,
        botTab: String
    ) {
        val logger = EventLoggerProvider.get()
        logger.reportEvent(
            "tikbot_subbot_icon_click",
            mutableMapOf<String, Any?>().apply {
                put("process_id", processId)
                put("enter_from", enterFrom)
                put("enter_method", enterMethod)
                put("bot_name", botName)
                put("bot_id", botId)
                put("bot_position", botPosition)
                put("bot_tab", botTab)
            }
        )
    }

    /**
     * Reports a sub bot icon exposure, with the same fields as the click event.
     */
    fun reportSubbotIconShow(
        enterFrom: String,
        enterMethod: String,
        processId: String,
        botId: String,
        botName: String,
        botPosition: String,
        botTab: String
    ) {
        val logger = EventLoggerProvider.get()
        logger.reportEvent(
            "tikbot_subbot_icon_show",
            mutableMapOf<String, Any?>().apply {
                put("process_id", processId)
                put("enter_from", enterFrom)
                put("enter_method", enterMethod)
                put("bot_id", botId)
                put("bot_name", botName)
                put("bot_position", botPosition)
                put("bot_tab", botTab)
            }
        )
    }

    /**
     * Reports a click on an action item. Bot and action item ids are sent only when positive, and
     * the sub enter method only when non-empty.
     */
    fun reportActionItemClick(
        processId: String?,
        enterFrom: String?,
        enterMethod: String?,
        rank: String?,
        buttonType: String?,
        botId: Long,
        actionItemId: Long,
        subEnterMethod: String? = null,
        logger: TakoEventLogger = EventLoggerProvider.get()
    ) {
        val params = mutableMapOf<String, Any?>(
            "process_id" to processId,
            "enter_from" to enterFrom,
            "enter_method" to enterMethod,
            "rank" to rank.toString(),
            "button_type" to buttonType
        )
        if (botId > 0L) {
            params["bot_id"] = botId.toString()
        }
        if (actionItemId > 0L) {
            params["action_item_id"] = actionItemId.toString()
        }
        if (subEnterMethod != null && StringParser.isNotEmpty(subEnterMethod)) {
            params["sub_enter_method"] = subEnterMethod
        }
        logger.reportEvent("tikbot_action_item_click", params)
    }

    /**
     * Reports an automatic send check with the query and any non-empty context values. A context
     * "query" entry overwrites the query argument, and any exception is discarded.
     */
    fun reportAutoSendCheck(query: String?, params: Map<String, String?>?) {
        runCatching {
            val eventReporter = eventLogger
            val json = JSONObject().apply {
                put("query", query)
                putNonEmptyParams(this, params)
            }
            eventReporter.reportEventJson("tikbot_auto_send_message_check", json)
        }
    }

    /**
     * Reports receipt of the first suggestions. Example: requestTime 1000 and a current time of
     * 1350 give first_sug_cost 350. A null requestTime omits the cost.
     */
    fun reportReceiveFirstRoundSug(requestTime: Long?, params: Map<String, String?>?) {
        val currentTime = System.currentTimeMillis()
        val eventReporter = eventLogger
        val json = JSONObject().apply {
            put("time_stamp", currentTime)
            if (requestTime != null) {
                put("first_sug_cost", currentTime - requestTime)
            }
            putNonEmptyParams(this, params)
        }
        eventReporter.reportEventJson("tikbot_receive_first_round_sug", json)
    }

    /**
     * Reports an interrupted first round of suggestions once per process. Nothing is sent when
     * params is null or has no process id.
     */
    fun reportInterruptFirstRoundSug(interruptType: Int, params: Map<String, String?>?) {
        if (params != null) {
            val processId = CollectionAccessUtils.getMapValue("process_id", params)
            // Reported once per process.
            if (processId != null && !processIdSet.contains(processId)) {
                // The id is marked before the event is built, so even if reporting then fails, a
                // second call for the same process stays silent.
                processIdSet.add(processId)
                val eventReporter = eventLogger
                val json = JSONObject().apply {
                    put("time_stamp", System.currentTimeMillis())
                    put("interrupt_type", interruptType)
                    putNonEmptyParams(this, params)
                }
                eventReporter.reportEventJson("tikbot_interrupt_first_round_sug", json)
            }
        }
    }

    /**
     * Reports actual exposure of the first suggestions, merging context first and params second,
     * so params win on shared keys.
     */
    fun reportFirstRoundSugExposure(params: Map<String, String?>?, context: Map<String, String?>?) {
        val eventReporter = eventLogger
        val json = JSONObject().apply {
            put("time_stamp", System.currentTimeMillis())
            putNonEmptyParams(this, context)
            putNonEmptyParams(this, params)
        }
        eventReporter.reportEventJson("tikbot_first_round_sug_actual_exposure", json)
    }

    /**
     * Reports a disclaimer exposure using only the three base ids from the context.
     */
    fun reportDisclaimerShow(params: Map<String, String?>) {
        val logger = EventLoggerProvider.get()
        logger.reportEvent(
            "tikbot_disclaimer_show",
            mapOf(
                "enter_from" to params["enter_from"],
                "enter_method" to params["enter_method"],
                "process_id" to params["process_id"]
            )
        )
    }

    /**
     * Reports the disclaimer response as JSON, always marking it with is_fullscreen = 1. The map
     * built before the JSON is not sent.
     */
    fun reportDisclaimerResponse(params: Map<String, String?>, result: String?) {
        val logger = EventLoggerProvider.get()
        val enterFrom = params["enter_from"]
        val enterMethod = params["enter_method"]
        val processId = params["process_id"]
        mapOf(
            "enter_from" to enterFrom,
            "enter_method" to enterMethod,
            "process_id" to processId,
            "action" to result
        )
        val json = JSONObject().apply {
            put("enter_from", enterFrom)
            put("enter_method", enterMethod)
            put("process_id", processId)
            put("action", result)
            put("is_fullscreen", 1)
        }
        logger.reportEventJson("tikbot_disclaimer_response", json)
    }

    /**
     * Reports a failed chat entry. When the feature flag is on, an error code is derived from the
     * checks below, evaluated in order, where the first failing check decides the code. When the
     * flag is off, only the entry fields are sent.
     */
    fun reportEnterChatFailure(
        enterFrom: String?,
        enterMethod: String?,
        isEnterChatCall: Boolean
    ) {
        val logger = eventLogger
        val json = JSONObject().apply {
            put("enter_from", enterFrom ?: "")
            put("enter_method", enterMethod ?: "")
            // The flag and block state are read through as-casts, so a value that is not a Boolean
            // throws ClassCastException out of this method.
            if (FeatureFlag.enabled.value as Boolean) {
                val enterBlocked = TakoEnterState.enterBlocked.value as Boolean
                // Stays 1 when entry is blocked; none of the other checks run in that case.
                var errorCode = 1
                if (!enterBlocked) {
                    // An empty or missing entrance configuration gives 4. With a configuration
                    // present, the availability, eligibility, login and restriction checks give 5,
                    // 6, 7 and 8 in that order.
                    val entranceConfig = TakoEnvironment.instance.getEntranceConfig()
                    if (!entranceConfig.isNullOrEmpty()) {
                        errorCode = if (!TakoAvailabilityCheck.isAvailable()) {
                            5
                        } else if (!TakoEligibilityCheck.isEligible()) {
                            6
                        } else if (!(AccountProxy.get() as LoginStateService).isLogin()) {
                            7
                        } else if ((AccountProxy.get() as AccountUserService).isRestricted()) {
                            8
                        } else {
                            // With both bot id and name present: 9 if the bot check is disabled,
                            // 10 in restricted mode, else 0. A missing name gives 14 for an
                            // enter-chat call and 12 otherwise. A missing id gives 13 or 11 the
                            // same way.
                            val model: TakoInfoModel = TakoInfoHolder.infoModel
                            val botId = model.botId
                            if (!botId.isNullOrEmpty()) {
                                val botName = model.botName
                                if (!botName.isNullOrEmpty()) {
                                    if (!TakoBotCheck.isEnabled()) {
                                        9
                                    } else if (ComplianceServiceProvider.complianceService().isRestrictedMode()) {
                                        10
                                    } else {
                                        0
                                    }
                                } else if (isEnterChatCall) {
                                    14
                                } else {
                                    12
                                }
                            } else if (isEnterChatCall) {
                                13
                            } else {
                                11
                            }
                        }
                    } else {
                        errorCode = 4
                    }
                }
                put("error_code", errorCode)
            }
        }
        logger.reportEventJson("tikbot_enter_chat_failure", json)
    }

    /**
     * Reports closing the chat. Null arguments stay in the map as null values.
     */
    fun reportCloseChat(
        enterFrom: String?,
        enterMethod: String?,
        processId: String?,
        panelImprId: String?,
        screenType: String?
    ) {
        val eventReporter = EventLoggerProvider.get()
        eventReporter.reportEvent(
            "tikbot_close_chat",
            mapOf(
                "process_id" to processId,
                "enter_from" to enterFrom,
                "enter_method" to enterMethod,
                "panel_impr_id" to panelImprId,
                "screen_type" to screenType
            )
        )
    }

    /**
     * Reports a sent message. Before building the event it bumps the per-process message counter,
     * marks the process as handled, and updates the session's last-send time. Changing the order
     * of these steps changes the rank, duration and interval values it reports. Fields come from
     * two maps: ids and mode from initialMessage, message details from sendMessage.
     */
    fun reportSendMessage(
        initialMessage: Map<String, String?>,
        sendMessage: Map<String, String?>,
        extraData: Map<String, String>?
    ) {
        val countProcessId = initialMessage["process_id"]
        if (countProcessId != null) {
            // A counter is created at 0 on a process's first send and incremented atomically, so
            // the first message leaves it at 1.
            LanguageParamUtil.messageCounts
                .getOrPut(countProcessId) { AtomicInteger(0) }
                .incrementAndGet()
        }
        initialMessage["process_id"]?.let {
            // Marks the process in SuggestionHelper.handledEnterMap once a message has been sent
            // in it.
            SuggestionHelper.handledEnterMap[it] = true
        }
        // Built only when there is something to merge. screen_type and ratio are written after
        // extraData, so they replace same-named extra entries.
        var combinedExtraData: MutableMap<String, String>? = null
        val screenType = initialMessage["screen_type"]
        val ratio = sendMessage["ratio"]
        if (extraData != null || !screenType.isNullOrEmpty() || !ratio.isNullOrEmpty()) {
            combinedExtraData = mutableMapOf()
            if (extraData != null) {
                combinedExtraData.putAll(extraData)
            }
            if (!screenType.isNullOrEmpty()) {
                combinedExtraData["screen_type"] = screenType
            }
            if (!ratio.isNullOrEmpty()) {
                combinedExtraData["ratio"] = ratio
            }
        }
        val enterFrom = initialMessage["enter_from"]
        val enterMethod = initialMessage["enter_method"]
        val processId = initialMessage["process_id"]
        val searchId = initialMessage["search_id"]
        val subProcessId = initialMessage["sub_process_id"]
        val subEnterMethod = initialMessage["sub_enter_method"]
        val actionItemId = initialMessage["action_item_id"]
        val botId = initialMessage["bot_id"]
        val messageId = sendMessage["message_id"]
        val messageContent = sendMessage["message_content"]
        val isResend = sendMessage["is_resend"]
        val isEdit = sendMessage["is_edit"]
        val originalMessageId = sendMessage["original_message_id"]
        // Defaults to "-1" when the caller does not say whether the previous message completed.
        val isPreviousMessageComplete = sendMessage["is_previous_message_complete"] ?: "-1"
        val interactionType = sendMessage["interaction_type"]
        val voiceInputType = sendMessage["voice_input_type"]
        val shareMessageType = sendMessage["share_message_type"]
        val asrRequestId = sendMessage["asr_request_id"]
        val inputDuration = sendMessage["input_duration"]
        val messageType = sendMessage["message_type"]
        val imageInfo = sendMessage["image_info"]
        val imageCount = sendMessage["image_count"]
        val messageRank = LanguageParamUtil.getMessageRank(initialMessage["process_id"])
        // Both the stay duration and the interval below use the same session key, built from the
        // process id and the session id, where the session id is taken from initialMessage before
        // sendMessage.
        val stayDuration = LanguageParamUtil.getDuration(
            LanguageParamUtil.getSessionKey(
                initialMessage["process_id"],
                initialMessage["tako_session_id"] ?: sendMessage["tako_session_id"]
            ),
            true
        )
        val sessionKey = LanguageParamUtil.getSessionKey(
            initialMessage["process_id"],
            initialMessage["tako_session_id"] ?: sendMessage["tako_session_id"]
        )
        // Time since the previous message of the same session, -1 without a session.
        val messageSentInterval = sessionKey?.let { key ->
            synchronized(LanguageParamUtil.lock) {
                val lastSentTimes = LanguageParamUtil.lastSentTimes
                val lastTime = lastSentTimes[key] ?: LanguageParamUtil.baseTimes[key]
                val currentTime = System.currentTimeMillis()
                val interval = lastTime?.let { lastTimeValue ->
                    currentTime - lastTimeValue
                } ?: 0L
                lastSentTimes[key] = currentTime
                interval
            }
        } ?: -1L
        val iconState = initialMessage["icon_state"]
        val modeValue = initialMessage["mode"]
        // An empty or missing mode becomes "default"; sub_mode follows the same rule below, so
        // both keys are always present.
        val mode = if (modeValue.isNullOrEmpty()) "default" else modeValue
        val wordId = sendMessage["word_id"]
        val imprId = sendMessage["impr_id"]
        val bubbleImprId = sendMessage["bubble_impr_id"]
        val recallInfo = sendMessage["recall_info"]
        val searchIntent = sendMessage["search_intent"]
        val takoIntent = sendMessage["tako_intent"]
        val panelImprId = sendMessage["panel_impr_id"]
        val isPhoto = sendMessage["is_photo"]
        val universalRank = sendMessage["universal_rank"]
        val isRegenerate = sendMessage["is_regenerate"]
        val subModeValue = initialMessage["sub_mode"]
        val subMode = if (subModeValue.isNullOrEmpty()) "default" else subModeValue
        val modeSource = sendMessage["mode_source"]
        val templateId = sendMessage["template_id"]
        val tabId = sendMessage["tab_id"]
        val templateTab = sendMessage["template_tab"]
        val styleName = sendMessage["style_name"]
        val isMemory = sendMessage["is_memory"]
        val listResultType = sendMessage["list_result_type"]
        val pasteTypeValue = sendMessage["paste_type"]
        val pasteType = pasteTypeValue?.toIntOrNull()
        val pasteContent = sendMessage["paste_content"]
        val generateType = sendMessage["generate_type"]
        val eventReporter = EventLoggerProvider.get()
        // skill_mode falls back to "default" and ratio to "0" when absent. Both are therefore
        // always sent, though an explicitly empty value is left out.
        val skillMode = sendMessage["skill_mode"] ?: "default"
        val ratioValue = sendMessage["ratio"] ?: "0"
        // Values present in initialMessage take priority over sendMessage for the abase id and the
        // session id.
        val abaseId = initialMessage["abase_id"] ?: sendMessage["abase_id"]
        val takoSessionId = initialMessage["tako_session_id"] ?: sendMessage["tako_session_id"]
        val sessionSource = sendMessage["session_source"]
        val wordPageSource = sendMessage["word_page_source"]
        val guideType = sendMessage["guide_type"]
        // Base fields are always present. is_regenerate becomes "0" when missing or empty, and
        // pre_process_id is read from TakoPrefs at send time.
        val params = mutableMapOf<String, Any?>(
            "enter_from" to enterFrom,
            "enter_method" to enterMethod,
            "process_id" to processId,
            "message_id" to messageId,
            "message_content" to messageContent,
            "is_resend" to isResend,
            "is_edit" to isEdit,
            "bot_id" to botId,
            "original_message_id" to originalMessageId,
            "is_previous_message_complete" to isPreviousMessageComplete,
            "interaction_type" to interactionType,
            "search_id" to searchId,
            "pre_process_id" to TakoPrefs.getPreProcessId(),
            "share_message_type" to shareMessageType,
            "mode" to if (mode.isEmpty()) "default" else mode,
            "is_regenerate" to if (isRegenerate.isNullOrEmpty()) "0" else isRegenerate
        )
        // The action item id is kept only if it parses to a positive Long, e.g. "7" is kept and
        // "0" is dropped; the original string is sent.
        if (actionItemId != null) {
            val actionItemIdNum = actionItemId.toLongOrNull()
            if (actionItemIdNum != null && actionItemIdNum > 0L) {
                params["action_item_id"] = actionItemId
            }
        }
        if (subProcessId != null && StringParser.isNotEmpty(subProcessId)) {
            params["sub_process_id"] = subProcessId
        }
        if (subEnterMethod != null && StringParser.isNotEmpty(subEnterMethod)) {
            params["sub_enter_method"] = subEnterMethod
        }
        // These three input fields, together with the group, image, icon and word ids below,
        // require non-blank text, while the later optional fields only require non-empty text.
        if (!voiceInputType.isNullOrBlank()) {
            params["voice_input_type"] = voiceInputType
        }
        if (!asrRequestId.isNullOrBlank()) {
            params["asr_request_id"] = asrRequestId
        }
        if (!inputDuration.isNullOrBlank()) {
            params["input_duration"] = inputDuration
        }
        val groupId = TakoSignalRegistry.getGroupId(processId)
        if (!groupId.isNullOrBlank()) {
            params["group_id"] = groupId
        }
        val lastFeedGroupId = TakoSignalRegistry.getLastFeedGroupId(processId)
        if (!lastFeedGroupId.isNullOrBlank()) {
            params["last_feed_group_id"] = lastFeedGroupId
        }
        if (!messageType.isNullOrBlank()) {
            params["message_type"] = messageType
        }
        if (!imageInfo.isNullOrBlank()) {
            params["image_info"] = imageInfo
        }
        if (!imageCount.isNullOrBlank()) {
            params["image_count"] = imageCount
        }
        if (!iconState.isNullOrBlank()) {
            params["icon_state"] = iconState
        }
        if (!wordId.isNullOrBlank()) {
            params["word_id"] = wordId
        }
        if (!imprId.isNullOrBlank()) {
            params["impr_id"] = imprId
        }
        if (!bubbleImprId.isNullOrEmpty()) {
            params["bubble_impr_id"] = bubbleImprId
        }
        if (recallInfo != null) {
            params["recall_info"] = recallInfo
        }
        if (searchIntent != null) {
            params["search_intent"] = searchIntent
        }
        if (takoIntent != null) {
            params["tako_intent"] = takoIntent
        }
        if (!panelImprId.isNullOrEmpty()) {
            params["panel_impr_id"] = panelImprId
        }
        if (!isPhoto.isNullOrEmpty()) {
            params["is_photo"] = isPhoto
        }
        if (!universalRank.isNullOrEmpty()) {
            params["universal_rank"] = universalRank
        }
        if (subMode.isNotEmpty()) {
            params["sub_mode"] = subMode
        }
        if (!modeSource.isNullOrEmpty()) {
            params["mode_source"] = modeSource
        }
        if (!templateId.isNullOrEmpty()) {
            params["template_id"] = templateId
        }
        if (!tabId.isNullOrEmpty()) {
            params["tab_id"] = tabId
        }
        if (!templateTab.isNullOrEmpty()) {
            params["template_tab"] = templateTab
        }
        if (!generateType.isNullOrEmpty()) {
            params["generate_type"] = generateType
        }
        if (!styleName.isNullOrEmpty()) {
            params["style_name"] = styleName
        }
        if (skillMode.isNotEmpty()) {
            params["skill_mode"] = skillMode
        }
        if (ratioValue.isNotEmpty()) {
            params["ratio"] = ratioValue
        }
        if (!isMemory.isNullOrEmpty()) {
            params["is_memory"] = isMemory
        }
        if (!listResultType.isNullOrEmpty()) {
            params["list_result_type"] = listResultType
        }
        // The selected language style is included whenever TakoLanguageStyleHelper has a setting,
        // converted with toString.
        val takoLanguageStyleSetting: TakoLanguageStyleSetting? = TakoLanguageStyleHelper.languageStyleSetting
        if (takoLanguageStyleSetting != null) {
            params["language_style"] = takoLanguageStyleSetting.selectedLanguageStyle.toString()
        }
        if (abaseId != null) {
            params["abase_id"] = abaseId
        }
        if (!takoSessionId.isNullOrEmpty()) {
            params["tako_session_id"] = takoSessionId
        }
        if (!sessionSource.isNullOrEmpty()) {
            params["session_source"] = sessionSource
        }
        if (!wordPageSource.isNullOrEmpty()) {
            params["word_page_source"] = wordPageSource
        }
        if (!guideType.isNullOrEmpty()) {
            params["guide_type"] = guideType
        }
        // Non-empty extras, including the merged screen_type and ratio, are copied last and can
        // overwrite any field built above.
        copyNonEmptyParams(params, combinedExtraData)
        // The map is turned into JSON only now so that message_rank, stay_duration,
        // message_sent_interval and the paste fields keep their non-string types. These are put
        // after the copy, so no extra entry can replace them.
        val jsonPayload = JSONObject(params)
        jsonPayload.put("message_rank", messageRank)
        jsonPayload.put("stay_duration", stayDuration)
        jsonPayload.put("message_sent_interval", messageSentInterval)
        if (pasteType != null) {
            // paste_type is sent only when the value parses as an Int, e.g. "2" becomes 2 and "x"
            // is dropped.
            jsonPayload.put("paste_type", pasteType)
        }
        if (!pasteContent.isNullOrEmpty()) {
            jsonPayload.put("paste_content", pasteContent)
        }
        eventReporter.reportEventJson("tikbot_send_message", jsonPayload)
    }

    /**
     * Forwards the caller's map as the feedback click event; the safe call tolerates a null
     * logger.
     */
    fun reportClickFeedback(params: Map<String, Any?>?) {
        val eventReporter = EventLoggerProvider.get()
        eventReporter?.reportEvent("tikbot_click_feedback", params)
    }

    /**
     * Forwards the caller's map as the settings click event, with the same tolerance for a null
     * logger.
     */
    fun reportClickSettings(params: Map<String, Any?>?) {
        val eventReporter = EventLoggerProvider.get()
        eventReporter?.reportEvent("tikbot_click_settings", params)
    }

    /**
     * Reports a click on the about button; search_id is added only when non-empty.
     */
    fun reportClickAboutButton(params: Map<String, String?>) {
        val eventReporter = EventLoggerProvider.get()
        val processId = params["process_id"]
        val enterFrom = params["enter_from"]
        val enterMethod = params["enter_method"]
        val parameters = mutableMapOf<String, Any?>(
            "process_id" to processId,
            "enter_from" to enterFrom,
            "enter_method" to enterMethod
        )
        val searchId = params["search_id"]
        if (StringParser.isNotEmpty(searchId) && searchId != null) {
            parameters["search_id"] = searchId
        }
        eventReporter.reportEvent("tikbot_click_about_button", parameters)
    }

    /**
     * Reports the loading toast with timings converted to text and is_show as "1" or "0"; the
     * reason is added only when given.
     */
    fun reportLoadingToastShowDetailed(
        enterFrom: String,
        enterMethod: String,
        duration: Long,
        isShow: Boolean,
        initDuration: Long,
        reason: String? = null,
        logger: TakoEventLogger = EventLoggerProvider.get()
    ) {
        val params = ParamMap<String, String>()
        params.put("enter_from", enterFrom)
        params.put("enter_method", enterMethod)
        params.put("duration", duration.toString())
        params.put("is_show", if (isShow) "1" else "0")
        params.put("init_duration", initDuration.toString())
        reason?.let {
            params.put("reason", it)
        }
        logger.reportEvent("tikbot_loading_toast_show", params)
    }

    /**
     * Reports a loading toast exposure under the event name "loading_toast_show", using the three
     * base ids from the context.
     */
    fun reportLoadingToastShow(params: Map<String, String?>) {
        val eventReporter = EventLoggerProvider.get()
        val enterFrom = params["enter_from"]
        val enterMethod = params["enter_method"]
        val processId = params["process_id"]
        eventReporter.reportEvent(
            "loading_toast_show",
            mapOf(
                "enter_from" to enterFrom,
                "enter_method" to enterMethod,
                "process_id" to processId
            )
        )
    }

    /**
     * Reports a failed loading toast with its duration as text.
     */
    fun reportLoadingToastFail(enterFrom: String, enterMethod: String, duration: Long) {
        val eventReporter = EventLoggerProvider.get()
        val parameters = ParamMap<String, String>()
        parameters.put("enter_from", enterFrom)
        parameters.put("enter_method", enterMethod)
        parameters.put("duration", duration.toString())
        eventReporter.reportEvent("tikbot_loading_toast_fail", parameters)
    }

    /**
     * Reports a closed loading toast with its duration as text.
     */
    fun reportLoadingToastClose(enterFrom: String, enterMethod: String, duration: Long) {
        val eventReporter = EventLoggerProvider.get()
        val parameters = ParamMap<String, String>()
        parameters.put("enter_from", enterFrom)
        parameters.put("enter_method", enterMethod)
        parameters.put("duration", duration.toString())
        eventReporter.reportEvent("tikbot_loading_toast_close", parameters)
    }

    /**
     * Reports a picture download. is_success is written after the context values, so it always
     * reflects the argument; any exception is caught and the event is skipped.
     */
    fun reportDownloadPicture(params: Map<String, String?>?, isSuccess: Boolean) {
        val eventReporter = EventLoggerProvider.get()
        try {
            val jsonPayload = JSONObject()
            putNonEmptyParams(jsonPayload, params)
            jsonPayload.put("is_success", if (isSuccess) 1 else 0)
            eventReporter.reportEventJson("tikbot_download_picture", jsonPayload)
        } catch (e: Exception) {
        }
    }

    fun reportCreateImageButtonClick(params: Map<String, String?>) {
        val eventReporter = EventLoggerProvider.get()
        val enterFrom = params["enter_from"]
        val enterMethod = params["enter_method"]
        val processId = params["process_id"]
        val screenType = params["screen_type"]
        eventReporter.reportEvent(
            "tikbot_create_image_button_click",
            mutableMapOf<String, Any?>().apply {
                put("enter_from", enterFrom)
                put("enter_method", enterMethod)
                put("process_id", processId)
                put("screen_type", screenType)
            }
        )
    }

    /**
     * Reports a click on the image upload button. A non-empty "button_type" in params overwrites
     * the argument, and exceptions are discarded.
     */
    fun reportClickImageUploadButton(buttonType: String?, params: Map<String, String?>?) {
        runCatching {
            val eventReporter = eventLogger
            val json = JSONObject().apply {
                put("button_type", buttonType)
                putNonEmptyParams(this, params)
            }
            eventReporter.reportEventJson("tikbot_click_image_upload_button", json)
        }
    }

    /**
     * Reports an image-to-video action with the message, source and url alongside the three base
     * ids.
     */
    fun reportImageToVideo(messageId: String?, source: String?, url: String?, params: Map<String, String?>) {
        val eventReporter = EventLoggerProvider.get()
        val enterFrom = params["enter_from"]
        val enterMethod = params["enter_method"]
        val processId = params["process_id"]
        eventReporter.reportEvent(
            "tikbot_image_to_video",
            mapOf(
                "enter_from" to enterFrom,
                "enter_method" to enterMethod,
                "process_id" to processId,
                "message_id" to messageId,
                "source" to source,
                "url" to url
            )
        )
    }

    /**
     * Reports the result of one image upload. The error code and message are added only as a pair,
     * so a code without a message is not sent. Any exception while building or sending is
     * discarded.
     */
    fun reportImageUploadResult(
        messageId: String?,
        imageUri: String?,
        imageIndex: Int,
        errorCode: Long?,
        errorMessage: String?,
        uploadCostTime: Long?,
        imageInfo: String?,
        intent: String?
    ) {
        runCatching {
            val eventReporter = eventLogger
            val json = JSONObject().apply {
                put("message_id", messageId)
                if (imageUri != null) {
                    put("image_uri", imageUri)
                }
                put("image_index", imageIndex)
                if (errorCode != null && errorMessage != null) {
                    put("error_code", errorCode.toString())
                    put("error_message", errorMessage)
                }
                if (uploadCostTime != null) {
                    put("upload_cost_time", uploadCostTime)
                }
                if (imageInfo != null) {
                    put("image_info", imageInfo)
                }
                if (intent != null) {
                    put("intent", intent)
                }
            }
            eventReporter.reportEventJson("tikbot_image_upload_result", json)
        }
    }

    /**
     * Reports a video playback result. Both error codes are sent as text; the url and start time
     * are added only when present.
     */
    fun reportVideoPlayResult(
        errorCode: Int,
        playerErrorCode: Int,
        videoUrl: String?,
        startTime: Long?
    ) {
        val eventReporter = EventLoggerProvider.get()
        val params = mutableMapOf<String, Any?>(
            "error_code" to errorCode.toString(),
            "player_error_code" to playerErrorCode.toString()
        )
        if (StringParser.isNotEmpty(videoUrl)) {
            params["video_url"] = videoUrl
        }
        if (startTime != null) {
            params["start_time"] = startTime.toString()
        }
        eventReporter.reportEvent("tikbot_video_play_result", params)
    }

    /**
     * Reports a cancelled voice input, keeping the action item id only when it parses to a
     * positive Long, as the voice toast event does.
     */
    fun reportVoiceInputCancel(
        cancelMethod: String?,
        actionType: String?,
        params: Map<String, String?>
    ) {
        val processId = params["process_id"]
        val subProcessId = params["sub_process_id"]
        val actionItemId = params["action_item_id"]
        val enterFrom = params["enter_from"]
        val enterMethod = params["enter_method"]
        val screenType = params["screen_type"]
        val logger = EventLoggerProvider.get()
        val eventParams = mutableMapOf<String, Any?>(
            "enter_from" to enterFrom,
            "enter_method" to enterMethod,
            "process_id" to processId,
            "cancel_method" to cancelMethod,
            "screen_type" to screenType
        )
        if (actionItemId != null) {
            val actionItemIdNum = actionItemId.toLongOrNull()
            if (actionItemIdNum != null && actionItemIdNum > 0L) {
                eventParams["action_item_id"] = actionItemId
            }
        }
        if (subProcessId != null && StringParser.isNotEmpty(subProcessId)) {
            eventParams["sub_process_id"] = subProcessId
        }
        if (StringParser.isNotEmpty(actionType) && actionType != null) {
            eventParams["action_type"] = actionType
        }
        logger.reportEvent("tikbot_voice_input_cancel", eventParams)
    }

    /**
     * Reports a hint click tied to a message; a null hint name is kept as a null entry.
     */
    fun reportHintClick(
        enterFrom: String,
        enterMethod: String,
        processId: String,
        messageId: String,
        hintSource: String,
        hintName: String?
    ) {
        val eventReporter = EventLoggerProvider.get()
        eventReporter.reportEvent(
            "tikbot_hint_click",
            mutableMapOf<String, Any?>().apply {
                put("process_id", processId)
                put("enter_from", enterFrom)
                put("enter_method", enterMethod)
                put("message_id", messageId)
                put("hint_source", hintSource)
                put("hint_name", hintName)
            }
        )
    }

    /**
     * Reports a hint click without a message id, using the same event name as reportHintClick; the
     * session id is added only when non-null.
     */
    fun reportHintClickWithSession(
        enterFrom: String,
        enterMethod: String,
        processId: String,
        hintSource: String,
        hintName: String,
        logger: TakoEventLogger = EventLoggerProvider.get(),
        takoSessionId: String? = null
    ) {
        val params = mutableMapOf<String, Any?>(
            "enter_from" to enterFrom,
            "enter_method" to enterMethod,
            "process_id" to processId,
            "hint_source" to hintSource,
            "hint_name" to hintName
        )
        if (takoSessionId != null) {
            params["tako_session_id"] = takoSessionId
        }
        logger.reportEvent("tikbot_hint_click", params)
    }

    /**
     * Reports a hint exposure without a message id, sharing its event name with reportHintShow.
     */
    fun reportHintShowWithSession(
        enterFrom: String,
        enterMethod: String,
        processId: String,
        hintSource: String,
        hintName: String,
        logger: TakoEventLogger = EventLoggerProvider.get(),
        takoSessionId: String? = null
    ) {
        val params = mutableMapOf<String, Any?>(
            "enter_from" to enterFrom,
            "enter_method" to enterMethod,
            "process_id" to processId,
            "hint_source" to hintSource,
            "hint_name" to hintName
        )
        if (takoSessionId != null) {
            params["tako_session_id"] = takoSessionId
        }
        logger.reportEvent("tikbot_hint_show", params)
    }

    /**
     * Reports a hint exposure tied to a message, with the same fields as reportHintClick.
     */
    fun reportHintShow(
        enterFrom: String,
        enterMethod: String,
        processId: String,
        messageId: String,
        hintSource: String,
        hintName: String?
    ) {
        val eventReporter = EventLoggerProvider.get()
        eventReporter.reportEvent(
            "tikbot_hint_show",
            mutableMapOf<String, Any?>().apply {
                put("process_id", processId)
                put("enter_from", enterFrom)
                put("enter_method", enterMethod)
                put("message_id", messageId)
                put("hint_source", hintSource)
                put("hint_name", hintName)
            }
        )
    }

    /**
     * Reports a click on an input button from the context map. The action item id must parse to a
     * positive Long, and the action type must be non-empty.
     */
    fun reportInputButtonClick(
        buttonType: String?,
        actionType: String?,
        context: Map<String, String?>
    ) {
        val processId = context["process_id"]
        val subProcessId = context["sub_process_id"]
        val actionItemId = context["action_item_id"]
        val enterFrom = context["enter_from"]
        val enterMethod = context["enter_method"]
        val screenTypeParam = context["screen_type"]
        val logger = EventLoggerProvider.get()
        val params = mutableMapOf<String, Any?>(
            "enter_from" to enterFrom,
            "enter_method" to enterMethod,
            "process_id" to processId,
            "button_type" to buttonType,
            "screen_type" to screenTypeParam
        )
        if (actionItemId != null) {
            val actionItemIdNum = actionItemId.toLongOrNull()
            if (actionItemIdNum != null && actionItemIdNum > 0L) {
                params["action_item_id"] = actionItemId
            }
        }
        if (subProcessId != null && StringParser.isNotEmpty(subProcessId)) {
            params["sub_process_id"] = subProcessId
        }
        if (actionType != null && StringParser.isNotEmpty(actionType)) {
            params["action_type"] = actionType
        }
        logger.reportEvent("tikbot_input_button_click", params)
    }

    /**
     * Reports that a comment-related entrance was avoided; entrance_type is fixed to
     * "comment_related_word".
     */
    fun reportCommentAvoid(
        enterFrom: String?,
        groupId: String?,
        reason: String?,
        subReason: String?
    ) {
        val eventReporter = EventLoggerProvider.get()
        eventReporter.reportEvent(
            "tikbot_comment_avoid",
            mapOf(
                "enter_from" to enterFrom,
                "entrance_type" to "comment_related_word",
                "group_id" to groupId,
                "reason" to reason,
                "sub_reason" to subReason
            )
        )
    }

    fun reportEnterFullscreenClick(
        enterFrom: String?,
        enterMethod: String?,
        processId: String?,
        panelImprId: String?
    ) {
        val eventReporter = EventLoggerProvider.get()
        eventReporter.reportEvent(
            "tikbot_enter_fullscreen_click",
            mapOf(
                "process_id" to processId,
                "enter_from" to enterFrom,
                "enter_method" to enterMethod,
                "panel_impr_id" to panelImprId
            )
        )
    }

    /**
     * Reports an easter egg exposure. All context ids are copied as given, including the action
     * item id, which is not validated here.
     */
    fun reportEasterEggShow(
        scene: String?,
        keyword: String?,
        messageId: String?,
        params: Map<String, String?>
    ) {
        val eventReporter = EventLoggerProvider.get()
        eventReporter.reportEvent(
            "tikbot_easter_egg_show",
            mutableMapOf<String, Any?>(
                "enter_from" to params["enter_from"],
                "enter_method" to params["enter_method"],
                "process_id" to params["process_id"],
                "bot_id" to params["bot_id"],
                "search_id" to params["search_id"],
                "sub_process_id" to params["sub_process_id"],
                "action_item_id" to params["action_item_id"],
                "message_id" to messageId,
                "scene" to scene,
                "keyword" to keyword
            )
        )
    }

    /**
     * Reports the outcome of matching a nimble card template, passing every field through
     * unchanged.
     */
    fun reportNimbleCardMatch(
        messageId: String?,
        cardType: String?,
        templateVersion: String?,
        templateName: String?,
        matchSuccess: String?,
        failureInfo: String?
    ) {
        val eventReporter = EventLoggerProvider.get()
        eventReporter.reportEvent(
            "tikbot_nimble_card_match",
            mapOf(
                "message_id" to messageId,
                "card_type" to cardType,
                "template_version" to templateVersion,
                "template_name" to templateName,
                "match_success" to matchSuccess,
                "failure_info" to failureInfo
            )
        )
    }

    /**
     * Builds a small group-related event and sends it under the caller's event name through the
     * reporter the caller supplies.
     */
    fun reportGroupEvent(
        eventName: String,
        enterFrom: String?,
        enterMethod: String?,
        processId: String?,
        messageId: String?,
        groupId: String?,
        reporter: JsonEventReporter
    ) {
        val json = JSONObject().apply {
            put("enter_from", enterFrom)
            put("enter_method", enterMethod)
            put("process_id", processId)
            put("message_id", messageId)
            put("group_id", groupId)
        }
        reporter.reportEventJson(eventName, json)
    }

    /**
     * Reports a feedback survey exposure. The rank is sent as text, and the search id and query
     * only when non-empty.
     */
    fun reportFeedbackSurveyShow(
        enterFrom: String?,
        enterMethod: String?,
        processId: String?,
        groupId: String?,
        lastFeedGroupId: String?,
        searchId: String?,
        query: String?,
        surveyId: String?,
        posLastMessageId: String?,
        posLastBotMessageId: String?,
        posLastMessageRank: Int,
        surveyName: String?
    ) {
        val eventReporter = EventLoggerProvider.get()
        val params = mutableMapOf<String, Any?>(
            "enter_from" to enterFrom,
            "enter_method" to enterMethod,
            "process_id" to processId,
            "group_id" to groupId,
            "last_feed_group_id" to lastFeedGroupId,
            "survey_id" to surveyId,
            "pos_last_message_id" to posLastMessageId,
            "pos_last_bot_message_id" to posLastBotMessageId,
            "pos_last_message_rank" to posLastMessageRank.toString(),
            "survey_name" to surveyName
        )
        if (StringParser.isNotEmpty(searchId)) {
            params["search_id"] = searchId
        }
        if (StringParser.isNotEmpty(query)) {
            params["query"] = query
        }
        eventReporter.reportEvent("tikbot_feedback_survey_show", params)
    }

    /**
     * Reports the user's survey response. The star level, option and input content are added only
     * when non-empty.
     */
    fun reportFeedbackSurveyResponse(
        enterFrom: String?,
        enterMethod: String?,
        processId: String?,
        groupId: String?,
        lastFeedGroupId: String?,
        searchId: String?,
        query: String?,
        surveyId: String?,
        posLastMessageId: String?,
        posLastBotMessageId: String?,
        posLastMessageRank: Int,
        timeLastMessageId: String?,
        timeLastBotMessageId: String?,
        timeLastMessageRank: Int,
        surveyName: String?,
        actionType: String?,
        starLevel: String?,
        option: String?,
        inputContent: String?
    ) {
        val eventReporter = EventLoggerProvider.get()
        val params = mutableMapOf<String, Any?>(
            "enter_from" to enterFrom,
            "enter_method" to enterMethod,
            "process_id" to processId,
            "group_id" to groupId,
            "last_feed_group_id" to lastFeedGroupId,
            "survey_id" to surveyId,
            "pos_last_message_id" to posLastMessageId,
            "pos_last_bot_message_id" to posLastBotMessageId,
            "pos_last_message_rank" to posLastMessageRank.toString(),
            "time_last_message_id" to timeLastMessageId,
            "time_last_bot_message_id" to timeLastBotMessageId,
            "time_last_message_rank" to timeLastMessageRank.toString(),
            "survey_name" to surveyName,
            "action_type" to actionType
        )
        if (StringParser.isNotEmpty(searchId)) {
            params["search_id"] = searchId
        }
        if (StringParser.isNotEmpty(query)) {
            params["query"] = query
        }
        if (StringParser.isNotEmpty(starLevel)) {
            params["star_level"] = starLevel
        }
        if (StringParser.isNotEmpty(option)) {
            params["option"] = option
        }
        if (StringParser.isNotEmpty(inputContent)) {
            params["input_content"] = inputContent
        }
        eventReporter.reportEvent("tikbot_feedback_survey_response", params)
    }

    /**
     * Reports a long press on a message. page, screen_type and source have defaults, and an empty
     * mode becomes "default". Group ids are added only when FeedGroupReportSetting is enabled.
     */
    fun reportMessageLongPress(
        params: Map<String, String?>,
        messageId: String?,
        subProcessId: String?,
        actionItemId: Long?,
        botId: Long?,
        mode: String,
        subMode: String?,
        messageType: String?,
        page: String? = "tako",
        screenType: String? = "full_screen",
        source: String? = "long_press",
        wordInfo: ShareEventInfo?,
        logger: TakoEventLogger = EventLoggerProvider.get()
    ) {
        val enterFrom = params["enter_from"]
        val enterMethod = params["enter_method"]
        val processId = params["process_id"]
        val searchId = params["search_id"]
        val eventParams = mutableMapOf<String, Any?>(
            "enter_from" to enterFrom,
            "enter_method" to enterMethod,
            "process_id" to processId,
            "message_id" to messageId,
            "search_id" to searchId,
            "message_type" to messageType,
            "page" to page,
            "mode" to if (mode.isEmpty()) "default" else mode,
            "source" to source,
            "screen_type" to screenType
        )
        if (actionItemId != null && actionItemId > 0L) {
            eventParams["action_item_id"] = actionItemId.toString()
        }
        if (subProcessId != null && StringParser.isNotEmpty(subProcessId)) {
            eventParams["sub_process_id"] = subProcessId
        }
        if (botId != null && botId > 0L) {
            eventParams["bot_id"] = botId.toString()
        }
        if (!subMode.isNullOrEmpty()) {
            eventParams["sub_mode"] = subMode
        }
        // Uses the latest group ids known to TakoSignalRegistry rather than per-process ids; empty
        // ids are skipped.
        if (FeedGroupReportSetting.isEnabled()) {
            val groupId = TakoSignalRegistry.getLatestAwemeId()
            if (StringParser.isNotEmpty(groupId) && groupId != null) {
                eventParams["group_id"] = groupId
            }
            val lastFeedGroupId = TakoSignalRegistry.getLastFeedGroup()
            if (StringParser.isNotEmpty(lastFeedGroupId) && lastFeedGroupId != null) {
                eventParams["last_feed_group_id"] = lastFeedGroupId
            }
        }
        // word_id, words_content and impr_id are set from the share info even if null, leaving
        // null entries.
        if (wordInfo != null) {
            eventParams["word_id"] = wordInfo.wordId
            eventParams["words_content"] = wordInfo.wordsContent
            eventParams["impr_id"] = wordInfo.imprId
        }
        logger.reportEvent("tikbot_message_long_press", eventParams)
    }

    /**
     * Handles a long-press menu choice. Copy, select-text, report and share are recorded through
     * LongPressActionRecorder; every target is then reported via reportLongPressFeedback. A
     * missing process id becomes "" and a null mode becomes "default".
     */
    fun reportLongPressMenuAction(
        params: Map<String, String?>,
        messageId: String?,
        subProcessId: String?,
        actionItemId: Long?,
        botId: Long?,
        target: String?,
        mode: String?,
        source: String? = "long_press",
        subMode: String?,
        messageType: String? = null,
        page: String? = "tako",
        messageContent: String? = null,
        screenType: String? = "full_screen",
        wordInfo: ShareEventInfo?,
        logger: TakoEventLogger = EventLoggerProvider.get()
    ) {
        val processId = params["process_id"] ?: ""
        // Any other target, including null, is reported but not recorded.
        if (target == LongPressAction.COPY.type || target == LongPressAction.SELECT_TEXT.type ||
            target == LongPressAction.REPORT.type || target == LongPressAction.SHARE.type
        ) {
            LongPressActionRecorder.record(processId, messageId, target)
        }
        reportLongPressFeedback(
            processId,
            subProcessId,
            actionItemId,
            messageId,
            params["enter_from"],
            params["enter_method"],
            botId,
            target,
            params["search_id"],
            source,
            mode ?: "default",
            subMode,
            messageType,
            page,
            messageContent,
            screenType,
            wordInfo,
            logger
        )
    }

    /**
     * Builds the long-press feedback event. An empty mode still maps to "default", while the
     * message type and content are added whenever non-null, even if empty. Group ids follow the
     * same setting check as the long-press event.
     */
    fun reportLongPressFeedback(
        processId: String,
        subProcessId: String?,
        actionItemId: Long?,
        messageId: String?,
        enterFrom: String?,
        enterMethod: String?,
        botId: Long?,
        target: String?,
        searchId: String?,
        source: String?,
        mode: String,
        subMode: String?,
        messageType: String?,
        page: String?,
        messageContent: String?,
        screenType: String?,
        wordInfo: ShareEventInfo?,
        reporter: BaseEventReporter
    ) {
        val params = mutableMapOf<String, Any?>(
            "enter_from" to enterFrom,
            "enter_method" to enterMethod,
            "process_id" to processId,
            "message_id" to messageId,
            "target" to target,
            "source" to source,
            "mode" to if (mode.isEmpty()) "default" else mode,
            "page" to page,
            "screen_type" to screenType
        )
        if (actionItemId != null && actionItemId > 0L) {
            params["action_item_id"] = actionItemId.toString()
        }
        if (subProcessId != null && StringParser.isNotEmpty(subProcessId)) {
            params["sub_process_id"] = subProcessId
        }
        if (searchId != null && StringParser.isNotEmpty(searchId)) {
            params["search_id"] = searchId
        }
        if (botId != null && botId > 0L) {
            params["bot_id"] = botId.toString()
        }
        if (messageType != null) {
            params["message_type"] = messageType
        }
        if (messageContent != null) {
            params["message_content"] = messageContent
        }
        if (!subMode.isNullOrEmpty()) {
            params["sub_mode"] = subMode
        }
        if (FeedGroupReportSetting.isEnabled()) {
            val groupId = TakoSignalRegistry.getLatestAwemeId()
            if (StringParser.isNotEmpty(groupId) && groupId != null) {
                params["group_id"] = groupId
            }
            val lastFeedGroupId = TakoSignalRegistry.getLastFeedGroup()
            if (StringParser.isNotEmpty(lastFeedGroupId) && lastFeedGroupId != null) {
                params["last_feed_group_id"] = lastFeedGroupId
            }
        }
        if (wordInfo != null) {
            params["word_id"] = wordInfo.wordId
            params["words_content"] = wordInfo.wordsContent
            params["impr_id"] = wordInfo.imprId
        }
        reporter.reportEvent("tikbot_long_press_feedback", params)
    }

    /**
     * Reports a click on a web link in a message. Base fields go into a ParamMap as given. A
     * non-empty push id also sets situation to "inbox_push_ai_image".
     */
    fun reportWebpageLinkClick(
        enterFrom: String?,
        enterMethod: String?,
        processId: String?,
        subProcessId: String?,
        actionItemId: Long?,
        botId: String?,
        messageId: String?,
        linkName: String?,
        linkUrl: String?,
        rank: String?,
        searchId: String?,
        pushId: String? = null,
        takoSessionId: String?,
        logger: TakoEventLogger = EventLoggerProvider.get()
    ) {
        val params = ParamMap<String, String?>()
        params.put("enter_from", enterFrom)
        params.put("enter_method", enterMethod)
        params.put("process_id", processId)
        params.put("message_id", messageId)
        params.put("link_name", linkName)
        params.put("link_url", linkUrl)
        params.put("rank", rank)
        params.put("bot_id", botId)
        params.put("search_id", searchId)
        if (actionItemId != null && actionItemId > 0L) {
            params.put("action_item_id", actionItemId.toString())
        }
        if (StringParser.isNotEmpty(subProcessId) && subProcessId != null) {
            params.put("sub_process_id", subProcessId)
        }
        if (pushId != null && StringParser.isNotEmpty(pushId)) {
            params.put("push_id", pushId)
            params.put("situation", "inbox_push_ai_image")
        }
        if (StringParser.isNotEmpty(takoSessionId) && takoSessionId != null) {
            params.put("tako_session_id", takoSessionId)
        }
        logger.reportEvent("tikbot_webpage_link_click", params)
    }

    /**
     * Reports a web link exposure. is_hidden defaults to "", and the push id adds the same fixed
     * situation as the click event.
     */
    fun reportWebpageLinkShow(
        enterFrom: String?,
        enterMethod: String?,
        processId: String?,
        subProcessId: String?,
        actionItemId: Long?,
        botId: String?,
        messageId: String?,
        linkName: String?,
        linkUrl: String?,
        rank: String?,
        pushId: String? = null,
        isHidden: String? = "",
        searchId: String?,
        takoSessionId: String?,
        logger: TakoEventLogger = EventLoggerProvider.get()
    ) {
        val params = ParamMap<String, String?>()
        params.put("enter_from", enterFrom)
        params.put("enter_method", enterMethod)
        params.put("process_id", processId)
        params.put("message_id", messageId)
        params.put("link_name", linkName)
        params.put("link_url", linkUrl)
        params.put("rank", rank)
        params.put("is_hidden", isHidden)
        params.put("bot_id", botId)
        params.put("search_id", searchId)
        if (actionItemId != null && actionItemId > 0L) {
            params.put("action_item_id", actionItemId.toString())
        }
        if (pushId != null && StringParser.isNotEmpty(pushId)) {
            params.put("push_id", pushId)
            params.put("situation", "inbox_push_ai_image")
        }
        if (StringParser.isNotEmpty(subProcessId) && subProcessId != null) {
            params.put("sub_process_id", subProcessId)
        }
        if (StringParser.isNotEmpty(takoSessionId) && takoSessionId != null) {
            params.put("tako_session_id", takoSessionId)
        }
        logger.reportEvent("tikbot_webpage_link_show", params)
    }

    /**
     * Reports the send-message response with the same base fields as the background variant, plus
     * optional sub enter info and extras.
     */
    fun reportSendMessageResponse(
        enterFrom: String?,
        enterMethod: String?,
        processId: String?,
        subProcessId: String?,
        actionItemId: String?,
        botId: String?,
        messageId: String?,
        serverMessageId: String?,
        logId: String?,
        statusCode: String?,
        searchId: String?,
        messageType: String?,
        imageInfo: String?,
        subEnterInfo: SubEnterInfo? = null,
        mode: String,
        extraParams: Map<String, String>? = null,
        logger: TakoEventLogger = EventLoggerProvider.get()
    ) {
        val params = mutableMapOf<String, Any?>(
            "enter_from" to enterFrom,
            "enter_method" to enterMethod,
            "process_id" to processId,
            "message_id" to messageId,
            "server_message_id" to serverMessageId,
            "log_id" to logId,
            "bot_id" to botId,
            "enter_method" to enterMethod,
            "process_id" to processId,
            "message_id" to messageId,
            "status_code" to statusCode,
            "search_id" to searchId,
            "message_type" to messageType,
            "mode" to if (mode.isEmpty()) "default" else mode
        )
        if (StringParser.isNotEmpty(actionItemId) && actionItemId != null) {
            params["action_item_id"] = actionItemId
        }
        // An empty sub process id is treated as absent rather than sent as "".
        val validSubProcessId = if (StringParser.isNotEmpty(subProcessId)) subProcessId else null
        if (validSubProcessId != null) {
            params["sub_process_id"] = validSubProcessId
        }
        if (StringParser.isNotEmpty(imageInfo) && imageInfo != null) {
            params["image_info"] = imageInfo
        }
        // When sub enter info is given, its sub process id replaces the one set above, even if it
        // is null; extras are then copied last.
        if (subEnterInfo != null) {
            params["sub_process_id"] = subEnterInfo.subProcessId
            params["sub_enter_method"] = subEnterInfo.subEnterMethod
        }
        copyNonEmptyParams(params, extraParams)
        logger.reportEvent("tikbot_send_message_response", params)
    }

    /**
     * Reports how many words of a message were exposed out of its total. Both counts are always
     * put as numbers, and every other field is added only when non-null.
     */
    fun reportMessageExposureWordCount(
        processId: String?,
        enterFrom: String?,
        enterMethod: String?,
        messageId: String?,
        messageStatus: Int?,
        exposedWords: Int,
        totalWords: Int,
        screenType: String?
    ) {
        val eventReporter = EventLoggerProvider.get()
        val json = JSONObject().apply {
            if (enterFrom != null) {
                put("enter_from", enterFrom)
            }
            if (enterMethod != null) {
                put("enter_method", enterMethod)
            }
            if (processId != null) {
                put("process_id", processId)
            }
            if (messageId != null) {
                put("message_id", messageId)
            }
            if (messageStatus != null) {
                put("message_status", messageStatus)
            }
            put("exposed_words", exposedWords)
            put("total_words", totalWords)
            if (screenType != null) {
                put("screen_type", screenType)
            }
        }
        eventReporter.reportEventJson("tikbot_message_exposure_word_count", json)
    }

    /**
     * Reports how long a message's content was exposed. The sub fields are included only when the
     * sub enter method is non-empty.
     */
    fun reportMessageContentExposure(
        processId: String?,
        enterFrom: String?,
        enterMethod: String?,
        botId: String?,
        messageId: String?,
        searchId: String?,
        duration: Long,
        isNimble: String?,
        subEnterInfo: SubEnterInfo?,
        mode: String?
    ) {
        val eventReporter = EventLoggerProvider.get()
        val json = JSONObject().apply {
            if (enterFrom != null) {
                put("enter_from", enterFrom)
            }
            if (enterMethod != null) {
                put("enter_method", enterMethod)
            }
            if (botId != null) {
                put("bot_id", botId)
            }
            if (messageId != null) {
                put("message_id", messageId)
            }
            if (searchId != null) {
                put("search_id", searchId)
            }
            if (processId != null) {
                put("process_id", processId)
            }
            if (isNimble != null) {
                put("is_nimble", isNimble)
            }
            put("duration", duration)
            if (subEnterInfo != null && StringParser.isNotEmpty(subEnterInfo.subEnterMethod)) {
                put("sub_process_id", subEnterInfo.subProcessId)
                put("sub_enter_method", subEnterInfo.subEnterMethod)
            }
            // Null and empty modes both become "default", so mode is always present.
            put("mode", mode?.ifEmpty { "default" } ?: "default")
        }
        eventReporter.reportEventJson("tikbot_message_content_exposure", json)
    }

    /**
     * Reports a storage error reason; a null reason is passed through as a null map value.
     */
    fun reportPerfError(errorReason: String?) {
        val eventReporter = EventLoggerProvider.get()
        eventReporter.reportEvent("tikbot_perf_db_storage", mapOf("error_reason" to errorReason))
    }
}
