/*
 * Opens the mix studio from a chat message, prefilled with data from the message's sticker
 * template. The template gives the emoji, the prefill text, the image prefill and the sticker
 * variant. The open session gives the push info: the sender for single chats and the conversation
 * for group chats. The launch happens only if a MixStudioLauncher service is available, and trace
 * markers wrap the whole step.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate
import com.ss.android.ugc.aweme.im.message.template.component.MixStudioElementTypeComponent
import com.ss.android.ugc.aweme.im.sdk.chat.ui.slots.SideMessageStatusReusedSkeletonUISlot
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.Emoji
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.FriendsIDInfo
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioLauncher

/** Opens the mix studio, prefilled from the sticker template of the given message. */
suspend fun SideMessageMixStudioLaunchCoroutine(
    iMMessage: ChatMessage4,
    activity: HostActivity,
    slot: SideMessageStatusReusedSkeletonUISlot,
    sessionInfo: SessionInfo?
) {
    TraceLogger.begin("SideMessageStatusReusedSkeletonUISlot@a352.launchMixStudio$1")
    // A null parse result leaves every value derived below as null. A non-null result that is not
    // a StickerTemplate fails this cast.
    val template = MessageTemplateParser.parse(iMMessage) as StickerTemplate?
    val mixStudioInfoComponent = template?.mixStudioInfoComponent
    val emoji = mixStudioInfoComponent?.emojiElement?.let { Emoji(it) }
    // False whenever the template or its mix studio component is missing, so both image branches
    // below are skipped.
    val isImage = mixStudioInfoComponent?.elementType == MixStudioElementTypeComponent.IMAGE
    // An empty prompt counts as no prompt, which moves the choice to the second image branch.
    val promptText = mixStudioInfoComponent?.promptText?.takeIf { it.isNotEmpty() }
    val avatarExpression = template?.let {
        it.baseRequestComponent.queryData.extras["a:avatar_expression"]
    }
    // A non-empty avatar expression takes priority, so the component's text element is used only
    // when the extra is absent or empty.
    val text = if (TextChecks.isNotEmpty(avatarExpression)) {
        AvatarExpressionText.build(activity, avatarExpression)
    } else {
        mixStudioInfoComponent?.textElement
    }

    var imagePrefill: MixStudioLauncher.ImagePrefill? = null
    if (isImage && promptText != null) {
        // `template!!` cannot fail here: `isImage` is true only when the mix studio component, and
        // so the template, is non-null.
        val imageUrl = ListAccess.firstOrNull(template!!.imageComponent.urls)
        if (imageUrl != null) {
            // A failed image lookup only drops the image prefill
            imagePrefill = try {
                val imagePair = MixStudioImageResolver.resolve(
                    activity,
                    "SideMessageStatusReusedSkeletonUISlot",
                    imageUrl
                )
                MixStudioLauncher.ImagePrefill(imagePair.first, imagePair.second, promptText)
            } catch (e: Exception) {
                null
            }
        }
    } else if (isImage && ImagePrefillSetting.isEnabled()) {
        // Without a prompt, and only when the setting is on, the prefill carries just the image id
        // and first URL, with empty strings in the other fields.
        val imageComponent = template!!.imageComponent
        imagePrefill = MixStudioLauncher.ImagePrefill(
            "",
            "",
            "",
            imageComponent.id,
            ListAccess.firstOrNull(imageComponent.urls)
        )
    }

    val launcher = pluggableSpiForReal(MixStudioLauncher::class.java)
    if (launcher != null) {
        // Falls back to an empty string when the slot has no hierarchy data or session.
        val conversationId = slot.chatHierarchyData?.sessionInfo?.conversationId ?: ""
        val launchInfo = MixStudioLaunchInfo(
            MixStudioLauncher.PrefillInfo(text, emoji, imagePrefill),
            MixStudioVariantMapper.map(template?.let { StickerVariantConverter.convert(it.stickerVariant) }),
            MixStudioLauncher.PushInfo(
                null,
                sessionInfo?.singleChatFromUserId,
                if (sessionInfo != null && sessionInfo.isGroupChat) sessionInfo.conversationId else null
            )
        )
        val enterFrom = MixStudioEnterFrom.REMIX_BUTTON
        // The friends info comes from a second lookup of the same service and may be null.
        val friendsIdInfo: FriendsIDInfo? = pluggableSpiForReal(MixStudioLauncher::class.java)
            ?.fetchFriendsIdInfo(enterFrom, iMMessage.conversationId, iMMessage.sender.toString())
        launcher.launch(
            activity,
            conversationId,
            enterFrom,
            launchInfo,
            MixStudioLaunchMode.DEFAULT,
            friendsIdInfo,
            null,
            null,
            "chat"
        )
    }
    TraceLogger.end("SideMessageStatusReusedSkeletonUISlot@a352.launchMixStudio$1")
}
