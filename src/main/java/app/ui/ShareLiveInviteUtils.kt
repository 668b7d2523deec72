/*
 * Chooses the invite title for a shared live message and tells whether a share intent is one of
 * the multi-guest invite kinds. Titles come from the live service, looked up on each call. An
 * absent service or a non-card message with no chat context gives an empty string.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.content.ShareLiveContent

object ShareLiveInviteUtils {
    @JvmStatic
    fun getInviteText(content: ShareLiveContent, chatMessage: ChatMessage?, isCard: Boolean): String {
        val liveService = IMLiveServiceHolder.getLiveService()
        // Without a live service no key can be resolved, so every case, cards included, returns
        // empty.
        if (liveService == null) {
            return ""
        }
        // A null chatMessage counts as not a group conversation.
        val isGroupConversation = chatMessage?.let {
            MessageHelper.isGroupMessage(it)
        } ?: false

        if (isCard) {
            return liveService.getLiveTitle("pm_pt_invited_by_card")
        }
        if (chatMessage != null) {
            // The sender is turned into text before comparing, so it matches roomOwnerId only when
            // their string forms are equal.
            val isOwner = "${chatMessage.sender}" == content.roomOwnerId
            // A self-sent message takes the guest-group key even in a one-to-one chat and even
            // when the sender owns the room.
            val shouldIgnore = MessageHelper.isSelfSent(chatMessage)
            return when {
                shouldIgnore -> {
                    liveService.getLiveTitle("pm_pt_invite_guest_group")
                }
                isOwner -> {
                    if (isGroupConversation) {
                        // Group titles have the %1$s placeholder removed rather than filled, so
                        // that slot is left blank.
                        liveService.getLiveTitle("pm_pt_guest_be_invited_by_owner_group").replace("%1\$s", "")
                    } else {
                        liveService.getLiveTitle("pm_pt_guest_be_invited_by_owner_single")
                    }
                }
                else -> {
                    if (isGroupConversation) {
                        liveService.getLiveTitle("pm_pt_guest_be_invited_by_guest_group").replace("%1\$s", "")
                    } else {
                        liveService.getLiveTitle("pm_pt_guest_be_invited_by_guest_single")
                    }
                }
            }
        }
        return ""
    }

    @JvmStatic
    fun isMultiGuestInvite(content: ShareLiveContent): Boolean {
        return content.shareLiveIntent == "multi_guest_invite" ||
                content.shareLiveIntent == "multi_guest_invite_by_capsule" ||
                content.shareLiveIntent == "multi_guest_invite_by_empty_mask" ||
                content.shareLiveIntent == "multi_guest_invite_suggest" ||
                content.shareLiveIntent == "multi_guest_invite_guest_invite_friend"
    }
}
