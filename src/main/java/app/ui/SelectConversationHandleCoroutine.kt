/*
 * Builds the bridge result for a conversation selection. Each selected contact becomes a
 * ConversationModel2 created for the caller's container, filled with id, type, name, avatar, user
 * ids and streak extra data. The whole list is returned through the completion block in one call.
 * A report coroutine is started on the IO dispatcher for each contact, and nothing waits for it.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

class SelectConversationHandleCoroutine(
    private val owner: SelectChatTargetHandler,
    private val contacts: List<ContactCellData>,
    private val block: CompletionBlock<SelectedConversationResult>,
) {
    fun invoke() {
        TraceLogger.begin("SelectConversationMethodIDL@a126.handle\$config\$1\$1")
        val containerID = owner.IBridgeSdkContext?.containerID
        val items = ArrayList<ConversationModel2>(contacts.size)
        for (contact in contacts) {
            // Group contacts use their contact id as the conversation id directly; all other
            // contacts derive it through ConversationIdUtil.
            val oldConvId =
                if ("group" == contact.chatType) {
                    contact.contactId
                } else ConversationIdUtil.getSettingString(contact.contactId)
            val conversationId = oldConvId
            CoroutineLauncher6.launch(
                CoroutineScopeFactory2.createScope(CoroutineDispatchers.ioDispatcher),
                block = ConversationSelectReport(oldConvId, null)
            )
            val item = XModelFactory.createModel(
                containerID,
                ReflectionFactoryHolder.createKClass(ConversationModel2::class.java)
            ) as ConversationModel2
            item.conversationId = conversationId
            item.conversationType = if ("group" == contact.chatType) {
                ChatTypeConstants.groupChatType
            } else {
                ChatTypeConstants.oneToOneChatType
            }
            item.conversationName = contact.conversationName
            // Takes the first avatar URL, or an empty string when the avatar, its URL list or its
            // first entry is missing.
            item.avatarUrl = contact.avatar?.urlList?.let {
                ListUtils17.getOrNull(
                    0,
                    it
                )
            } ?: ""
            // Only private chats carry user ids; items for other chat types leave them unset.
            if ("private" == contact.chatType) {
                item.userId = contact.contactId
                item.userUniqueId = contact.userUniqueId
            }
            val streakService = StreakServiceHolder.getStreakService()
            // A null conversation id is passed to the streak service as an empty string.
            item.extra = streakService.buildExtra(conversationId ?: "")
            items.add(item)
        }
        val result =
            XModelFactory.createModel(
                containerID,
                ReflectionFactoryHolder.createKClass(SelectedConversationResult::class.java)
            ) as SelectedConversationResult
        result.selectedConversationList = items
        // Completes exactly once after the loop, so an empty contact list returns an empty
        // selection.
        BridgeCallbacks.complete(block, result)
        TraceLogger.end("SelectConversationMethodIDL@a126.handle\$config\$1\$1")
    }
}
