/*
 * Builds tracking parameters for story mention clicks and mention results and sends them through
 * EventTracker43. Reshare and private-account fields are added only when FeatureGate29 is enabled.
 * Their values come from the IStoryMentionShareService plugin, and a missing service counts as off
 * and not private.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.service.IStoryMentionShareService

fun reportMentionClick(eventName: String, toUserId: String, position: String) {
    val params = ParamsBuilder().apply {
        putSanitized("enter_from", "immersive_story")
        putSanitized("function", "mention")
        putSanitized("to_user_id", toUserId)
        putSanitized("position", position)
        // Private-account and checkbox fields are added only for tag_mention_head_click events.
        if (FeatureGate29.isEnabled() && eventName == "tag_mention_head_click") {
            val service = pluggableSpi(IStoryMentionShareService::class.java)
            // putInt takes the value first and the key second.
            putInt(if (service?.isPrivateAccount() == true) 1 else 0, "is_private_account")
            putSanitized("checkbox_status", if (service?.isReshareOn() == true) "on" else "off")
        }
    }

    EventTracker43.trackEventAll(eventName, params.params)
}

fun reportAddMentionResult(
    position: String,
    mentionedUid: String,
    mentionType: String,
    joinSelectedMentionedEmails: List<String>
) {
    // Quotes are stripped before joining, so "12" written with quotes and 34 give 12,34.
    val allMentionsUid = joinSelectedMentionedEmails.joinToString(",") { it.replace("\"", "") }

    val params = ParamsBuilder().apply {
        putSanitized("position", position)
        putSanitized("mentioned_uid", allMentionsUid)
        // group_id carries the mentionedUid argument.
        putSanitized("group_id", mentionedUid)
        if (FeatureGate29.isEnabled()) {
            val service = pluggableSpi(IStoryMentionShareService::class.java)
            val allowReshareOrigin = service?.checkReshare(mentionType) == true
            val allowReshareAfter = service?.isReshareOn() == true
            // The change flag is 1 only when the current reshare setting differs from the original
            // one for this mention type; for example, originally off and now on gives 1.
            putString("is_change_reshare_status", if (allowReshareOrigin == allowReshareAfter) "0" else "1")
            putSanitized("final_reshare_status", if (allowReshareAfter) "on" else "off")
        }
    }
    EventTracker43.trackEventAll("story_add_mention_result", params.params)
}
