/*
 * Builds MessageActionImpl request objects, each bound to a TakoConversationManager and tagged
 * with a numeric action type, plus the payload for that kind of request. The simple factories copy
 * their arguments into fields of the request. Some of them rename the arguments on the way, and
 * two of them change objects the caller passes in. The list and batch-update factories fall back
 * to a one-element list built from their primary message when the given list is empty. The two
 * suspend builders turn the messages in a CarryCardBuilderState into UpSyncMessage records. Each
 * record gets its identity from the conversation manager, is wrapped in an UpSyncItem and returned
 * as the request's syncItem. The object holds no state of its own.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.tako.ccl.model.ActionDoc
import com.ss.android.ugc.aweme.tako.ccl.model.api.BatchUpdateMessage
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.MessageSender
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed
import com.ss.android.ugc.aweme.tako.ccl.model.api.UpSyncItem
import com.ss.android.ugc.aweme.tako.ccl.model.api.UpSyncMessage

import java.util.Collections

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS0S5000000_19
import kotlin.jvm.internal.AwS24S2200000_19

import unnamed.MessageAction2
import unnamed.MessageActionImpl
import unnamed.MessageConfig2

internal object TakoMessageFactory {

    /**
     * Carries only the conversation manager and type 1004; apply sets the reply mode to background
     * before the object is returned, so callers never see it in another mode.
     */
    fun createBackgroundRequest(conversationManager: TakoConversationManager): MessageActionImpl = MessageActionImpl(
        actionType = 1004,
        conversationManager = conversationManager
    ).apply {
        replyMode = MessageAction2.ReplyMode.BACKGROUND
    }

    /**
     * Wraps one message under type 1005 and leaves the reply mode as MessageActionImpl sets it,
     * unlike the background and state requests.
     */
    fun createMessageRequest(message: Message, conversationManager: TakoConversationManager): MessageActionImpl = MessageActionImpl(
        actionType = 1005,
        message = message,
        conversationManager = conversationManager
    )

    /**
     * Reads the suggestion fields from state.sugData, the edit callback from state.editState and
     * the IME flag from state.carryRequest. It converts state.messages into relate messages unless
     * skipLocate is set, and returns a type 4 request whose payload is the UpSyncItem together
     * with actionDoc and botDoc.
     */
    suspend fun buildClientCarryCard(
        state: CarryCardBuilderState,
        conversationManager: TakoConversationManager
    ): MessageActionImpl {
        val actionDoc = state.actionDoc
        val botDoc = state.botDoc
        val sugData = state.sugData
        val sugKey = sugData.chatSugKey
        val carryList = sugData.carryList
        val isFirstSug = sugData.isFirstSug
        val isMiddlePageSug = sugData.isMiddlePageSug
        val isHandleInVM = sugData.isHandleInVM
        val sugCardText = sugData.sugCardText
        val cardType = sugData.chatSugCardType
        val triggerCallback: Function0<Unit>? = state.editState.editCallback
        val position = state.position
        val requireIme = state.carryRequest.requireIme
        val skipLocate = sugData.skipLocate
        // With skipLocate true, state.messages is never read and the relate list is EmptyList2;
        // the same flag also goes into the item as openSkipLocate.
        val relateMessages: List<UpSyncMessage> = if (skipLocate) {
            EmptyList2
        } else {
            val collection = ArrayList<UpSyncMessage>(CollectionUtils2.capacityOf(state.messages, 10))
            val iterator = state.messages.iterator()
            while (iterator.hasNext()) {
                // The cast throws ClassCastException for any element that is not a Message, which
                // aborts the whole build.
                val message = iterator.next() as Message
                val searchParams = state.searchParams
                val chatMsgKey = searchParams.chatMsgKey
                val sugLogId = searchParams.sugLogId
                val sender = message.sender
                // Each copy takes its messageId from the conversation manager's current
                // conversation, not from the source message, so every relate message shares that
                // id.
                val conversation: MessageConfig2 = conversationManager.fetchConversation()
                val messageId = conversation.messageId
                val entityId = conversationManager.entityId
                val uuid = message.uuid
                val sendTime = message.sendTime
                val sessionKey = conversationManager.sessionKey
                val actionId = message.actionId
                val subSessionId = message.subSessionId
                // The copy keeps the source's actionId, sender, subSessionId, uuid and sendTime.
                // It replaces sessionKey and entityId with the manager's values and forces msgType
                // to 3, so a source message of type 6 is synced as type 3.
                val syncedMessage = Message(
                    actionId = actionId,
                    sender = sender,
                    messageId = messageId,
                    subSessionId = subSessionId,
                    sessionKey = sessionKey,
                    entityId = entityId,
                    uuid = uuid,
                    sendTime = sendTime,
                    msgType = 3
                )
                // The mix feed is copied first and then read back from the copy. cardMeta is
                // therefore null when the copy holds none, and ContentJsonHelper.toJson runs only
                // for a non-null feed.
                syncedMessage.mixFeed = message.extractMixFeed()
                val extractMixFeed: TakoMixFeed? = syncedMessage.extractMixFeed()
                val upSyncMessage = UpSyncMessage(
                    sugLogId = sugLogId,
                    chatMsgKey = chatMsgKey,
                    message = syncedMessage,
                    msgType = syncedMessage.msgType,
                    cardMeta = extractMixFeed?.let { ContentJsonHelper.toJson(it) },
                    sender = sender,
                    null
                )
                collection.add(upSyncMessage)
            }
            collection
        }
        // The sugData fields are renamed here: sugCardText becomes simpleContext, isFirstSug
        // becomes firstContent, isMiddlePageSug becomes middleContent, and isHandleInVM becomes
        // actionGen.
        val item = UpSyncItem(
            sugKey = sugKey,
            simpleContext = sugCardText,
            userCarry = carryList,
            cardType = cardType,
            firstContent = isFirstSug,
            middleContent = isMiddlePageSug,
            actionGen = isHandleInVM,
            triggerCallback = triggerCallback,
            relateMessages = relateMessages,
            sugUpSyncPosition = position,
            requireIme = requireIme,
            openSkipLocate = skipLocate
        )
        // No message is set on this request; everything it sends comes through syncItem and the
        // two docs.
        return MessageActionImpl(
            actionType = 4,
            syncItem = item,
            conversationManager = conversationManager,
            actionDoc = actionDoc,
            botDoc = botDoc
        )
    }

    /**
     * An empty messages list becomes a one-element list holding message, for example [] becomes
     * [message]. message is also passed separately, even when a non-empty list does not contain
     * it.
     */
    fun createListRequest(
        message: Message,
        conversationManager: TakoConversationManager,
        messages: List<Message>
    ): MessageActionImpl {
        val requestMessages: List<Message> = if (messages.isEmpty()) {
            // Collections.singletonList is immutable, so anything downstream that tries to add to
            // this fallback list throws UnsupportedOperationException.
            Collections.singletonList(message)
        } else {
            messages
        }
        return MessageActionImpl(
            actionType = 2,
            message = message,
            conversationManager = conversationManager,
            messages = requestMessages
        )
    }

    /**
     * The single message is used only as the fallback when messages is empty and is not passed to
     * the request on its own. orderMaintenanceEnabled is forwarded unchanged.
     */
    fun createBatchUpdateRequest(
        message: BatchUpdateMessage,
        conversationManager: TakoConversationManager,
        messages: List<BatchUpdateMessage>,
        orderMaintenanceEnabled: Boolean
    ): MessageActionImpl {
        val updateMessages: List<BatchUpdateMessage> = if (messages.isEmpty()) {
            Collections.singletonList(message)
        } else {
            messages
        }
        return MessageActionImpl(
            actionType = 1006,
            conversationManager = conversationManager,
            batchUpdateMessages = updateMessages,
            orderMaintenanceEnabled = orderMaintenanceEnabled
        )
    }

    /**
     * Uses the same type 2 as createListRequest but carries no message. The session key, session
     * name, group flag and sessionMsg = true tell it apart.
     */
    fun createSessionRequest(
        conversationManager: TakoConversationManager,
        sessionKey: String,
        sessionName: String,
        isGroup: Boolean
    ): MessageActionImpl = MessageActionImpl(
        actionType = 2,
        conversationManager = conversationManager,
        inputSessionKey = sessionKey,
        inputSessionName = sessionName,
        isGroup = isGroup,
        sessionMsg = true
    )

    /**
     * The arguments are stored under differently named fields: index goes into sharedCount,
     * enabled into longPressed and extras into sourcePageData. Like the background request, it is
     * put into background reply mode.
     */
    fun createStateRequest(
        conversationManager: TakoConversationManager,
        enabled: Boolean,
        index: Int,
        extras: Map<String, Any?>
    ): MessageActionImpl = MessageActionImpl(
        actionType = 1002,
        conversationManager = conversationManager,
        sharedCount = index,
        longPressed = enabled,
        sourcePageData = extras
    ).apply {
        replyMode = MessageAction2.ReplyMode.BACKGROUND
    }

    /**
     * position is stored as pageSize, and both callbacks are forwarded as given.
     */
    fun createFunctionRequest(
        position: Int,
        conversationManager: TakoConversationManager,
        message: Message?,
        createPatchCallback: Function1<Message, Unit>,
        patchCallback: HistoryPatchCallback
    ): MessageActionImpl {
        // A null message is replaced by a new Message with an empty conversationId, so the request
        // always carries a non-null message.
        val requestMessage = message ?: Message(conversationId = "")
        return MessageActionImpl(
            actionType = 1001,
            message = requestMessage,
            conversationManager = conversationManager,
            pageSize = position,
            createPatchCallback = createPatchCallback,
            patchCallback = patchCallback
        )
    }

    /**
     * Changes its inputs before building the request: the multi-language key is written into the
     * caller's sourcePageData, and message.serverStatus is set to 4. Both changes stay on the
     * caller's objects whether or not the request is used. The message is passed as inputMessage
     * rather than message.
     */
    fun createServerStatusRequest(
        message: Message,
        conversationManager: TakoConversationManager,
        preload: Boolean,
        sourcePageData: MutableMap<String, Any?>,
        multiLanguageKey: String
    ): MessageActionImpl {
        // The key is added only when StringParser.isNotEmpty accepts it; otherwise the map is left
        // as it was.
        if (StringParser.isNotEmpty(multiLanguageKey)) {
            sourcePageData.put("multi_language_interfere_key", multiLanguageKey)
        }
        message.serverStatus = 4
        return MessageActionImpl(
            actionType = 12,
            conversationManager = conversationManager,
            inputMessage = message,
            sourcePageData = sourcePageData,
            preload = preload
        )
    }

    /**
     * Converts state.messages the same way as buildClientCarryCard but has no skipLocate shortcut,
     * so the messages are always read. The UpSyncItem carries only the relate messages and the
     * position. The actionDoc parameter is used rather than state.actionDoc, while botDoc still
     * comes from state.
     */
    suspend fun buildActionUpSyncRequest(
        conversationManager: TakoConversationManager,
        state: CarryCardBuilderState,
        mixFeedId: String,
        messageUuid: String,
        isPreload: Boolean,
        actionDoc: ActionDoc
    ): MessageActionImpl {
        val botDoc = state.botDoc
        val position = state.position
        val collection = ArrayList<UpSyncMessage>(
            CollectionUtils2.capacityOf(
                state.messages,
                10
            )
        )
        val iterator = state.messages.iterator()
        while (iterator.hasNext()) {
            // The same cast applies here, so a non-Message element fails the request.
            val message = iterator.next() as Message
            val searchParams = state.searchParams
            val chatMsgKey = searchParams.chatMsgKey
            val sugLogId = searchParams.sugLogId
            val sender = message.sender
            val conversation: MessageConfig2 = conversationManager.fetchConversation()
            val messageId = conversation.messageId
            val entityId = conversationManager.entityId
            val uuid = message.uuid
            val sendTime = message.sendTime
            val sessionKey = conversationManager.sessionKey
            val actionId = message.actionId
            val subSessionId = message.subSessionId
            // Same rule as above: identity comes from the source message, messageId from the
            // current conversation, session and entity from the manager, and the type is fixed at
            // 3.
            val syncedMessage = Message(
                actionId = actionId,
                sender = sender,
                messageId = messageId,
                subSessionId = subSessionId,
                sessionKey = sessionKey,
                entityId = entityId,
                uuid = uuid,
                sendTime = sendTime,
                msgType = 3
            )
            syncedMessage.mixFeed = message.extractMixFeed()
            val extractMixFeed: TakoMixFeed? = syncedMessage.extractMixFeed()
            val upSyncMessage = UpSyncMessage(
                sugLogId = sugLogId,
                chatMsgKey = chatMsgKey,
                message = syncedMessage,
                msgType = syncedMessage.msgType,
                cardMeta = extractMixFeed?.let { ContentJsonHelper.toJson(it) },
                sender = sender,
                null
            )
            collection.add(upSyncMessage)
        }
        val relateMessages: List<UpSyncMessage> = collection
        val item = UpSyncItem(
            relateMessages = relateMessages,
            sugUpSyncPosition = position
        )
        val actionId = actionDoc.actionId
        val subSessionId = actionDoc.subSessionId
        // The primary message has type 1 and takes its action and sub-session ids from actionDoc
        // and its uuid from messageUuid. Unlike the synced copies, it gets no sender or session
        // key here.
        val message = Message(
            actionId = actionId,
            subSessionId = subSessionId,
            uuid = messageUuid,
            msgType = 1
        )
        // The attached mix feed is built with only its mixFeedId, so it holds no other card data
        // from this factory.
        message.mixFeed = TakoMixFeed(
            mixFeedId = mixFeedId
        )
        return MessageActionImpl(
            actionType = 9,
            message = message,
            syncItem = item,
            conversationManager = conversationManager,
            actionDoc = actionDoc,
            botDoc = botDoc,
            preload = isPreload
        )
    }

    /**
     * Builds a type 6 message whose sender has role 1, zero order and weight, appendMsg true and
     * an empty receiver key. The session key comes from the manager and the ids come from
     * actionDoc. It is sent as a type 1 request together with the caller's sourcePageData and the
     * preload flag.
     */
    fun createAwemeRequest(
        query: String,
        aweme: Aweme,
        items: List<Any?>,
        uuid: String,
        conversationManager: TakoConversationManager,
        preload: Boolean,
        sourcePageData: MutableMap<String, Any?>,
        multiLanguageKey: String,
        actionDoc: ActionDoc
    ): MessageActionImpl {
        val sessionKey = conversationManager.sessionKey
        val actionId = actionDoc.actionId
        val subSessionId = actionDoc.subSessionId
        val sender = MessageSender(
            cloudMessageRole = 1,
            messageOrderKeyPart = 0L,
            weight = 0L,
            appendMsg = true,
            receiverSessionKey = ""
        )
        val message = Message(
            actionId = actionId,
            sender = sender,
            subSessionId = subSessionId,
            sessionKey = sessionKey,
            uuid = uuid,
            msgType = 6
        )
        // The aweme, query, multi-language key and items are handed to AwS24S2200000_19 along with
        // the constant 3, and applied through applyMixFeedEdit.
        message.applyMixFeedEdit(AwS24S2200000_19(aweme, query, multiLanguageKey, items, 3))
        // When it is non-empty, the same key is also written into the caller's map, replacing any
        // earlier value stored under that name.
        if (StringParser.isNotEmpty(multiLanguageKey)) {
            sourcePageData.put("multi_language_interfere_key", multiLanguageKey)
        }
        return MessageActionImpl(
            actionType = 1,
            message = message,
            conversationManager = conversationManager,
            sourcePageData = sourcePageData,
            preload = preload
        )
    }

    /**
     * Builds a type 8 message with the same fixed sender as createAwemeRequest and stores position
     * as its serverStatus. The request uses type 1 without sourcePageData or preload.
     */
    fun createActionRequest(
        coverUrl: String,
        uuid: String,
        conversationManager: TakoConversationManager,
        imageUrl: String,
        nickname: String,
        thumbUrl: String,
        avatarUrl: String,
        actionDoc: ActionDoc,
        position: Int
    ): MessageActionImpl {
        val sessionKey = conversationManager.sessionKey
        val actionId = actionDoc.actionId
        val subSessionId = actionDoc.subSessionId
        val sender = MessageSender(
            cloudMessageRole = 1,
            messageOrderKeyPart = 0L,
            weight = 0L,
            appendMsg = true,
            receiverSessionKey = ""
        )
        val message = Message(
            actionId = actionId,
            sender = sender,
            subSessionId = subSessionId,
            sessionKey = sessionKey,
            uuid = uuid,
            msgType = 8,
            serverStatus = position
        )
        // The URLs are passed in the order cover, image, nickname, avatar, thumb, which is not the
        // parameter order, so check each position when changing either list.
        message.applyMixFeedEdit(AwS0S5000000_19(coverUrl, imageUrl, nickname, avatarUrl, thumbUrl, 0))
        return MessageActionImpl(
            actionType = 1,
            message = message,
            conversationManager = conversationManager
        )
    }
}
