/*
 * Builds and sends the share_group_via event for the current group conversation, all inside one
 * trace span. The event holds the common conversation and role fields, a normalised share
 * platform, entry info, the owner's account tags, the internal share target and any business
 * params from the caller.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.sdk.chatdetail.analytics.IMGroupChatDetailAnalytics

/**
 * share_group_via event parameter
 */
private suspend fun logShareGroupVia(
    platform: String,
    friendButton: String,
    copyButton: String,
    targetContact: IMContact?,
    businessEventParams: MutableMap<String, String>?,
    eventLogger: EventSender
) {
    TraceLogger.begin("IMGroupChatDetailAnalytics@1157.logShareGroupVia\$1")
    
    val eventParams = EventParams<String, String>()
    
    val conversationId = IMGroupChatDetailAnalytics.conversationId
    eventParams.put("conversation_id", conversationId)
    eventParams.put("previous_page", IMGroupChatDetailAnalytics.previousPage)
    eventParams.put("is_master", IMGroupChatDetailAnalytics.isMaster())
    eventParams.put("chat_type", ChatServiceBridge.getService().getChatType(conversationId))
    eventParams.put("group_type", ChatServiceBridge.getService().getGroupType(conversationId))
    eventParams.put(
        "group_role", getGroupMemberRole(
            toGroupMember(
                ChatServiceBridge.getMemberRepository().getMember(
                    currentUserId, conversationId
                )
            )
        ).toString()
    )
    
    // The button labels come from the caller, so the mapping compares against their values. For
    // example, a platform equal to copyButton is logged as "copy", "general_qr_code" becomes
    // "download", and any other value passes through unchanged. If friendButton equals copyButton,
    // the friend branch wins.
    val finalPlatform = when {
        platform == friendButton -> "tiktok_friends"
        platform == copyButton -> "copy"
        platform == "general_qr_code" -> "download"
        else -> platform
    }
    eventParams.put("platform", finalPlatform)
    
    val enterMethod = IMGroupChatDetailAnalytics.enterMethod
    eventParams.put("enter_method", enterMethod.ifEmpty { "" })
    
    val user = ContactServiceHolder.getInstance().userRepo.fetchLocalUser(
        ChatServiceBridge.getGroupService().getMemberUid(conversationId), null
    )
    user?.imUserBizInfo?.userB2CAccountInfo?.userTags?.let {
        eventParams.put("group_owner_account_type", it)
    }
    val enterFrom = IMGroupChatDetailAnalytics.enterFrom
    if (enterFrom.isNotEmpty()) {
        eventParams.put("enter_from", enterFrom)
    }
    
    // internal_share_to is set only when a contact is given and the helper finds a target for it.
    targetContact?.let { contact ->
        val shareTarget = ShareTargetHelper.getShareTarget(contact)
        if (shareTarget != null) {
            eventParams.put("internal_share_to", shareTarget)
        }
    }
    
    // Business params are merged last, after every built-in key.
    businessEventParams?.let {
        eventParams.putAll(it)
    }
    
    eventLogger.sendEvent("share_group_via", eventParams)
    
    TraceLogger.end("IMGroupChatDetailAnalytics@1157.logShareGroupVia\$1")
}
