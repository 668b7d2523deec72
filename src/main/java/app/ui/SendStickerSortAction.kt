/*
 * Reacts to a sent chat message by deciding whether it should feed a sticker sorting signal, and
 * if so submits a key through the view state's scope provider. The message template is parsed,
 * then filtered in order: sticker type, the skip flag, and whether the current user may count it.
 * The key is built from the expression, plus the group member list for group stickers. A trace
 * span opens at the start and every exit path closes it, so any new early return must also call
 * TraceLogger.end.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate

fun onSendStickerMessage(
    message: ChatMessage,
    viewState: StickerSetViewState,
) {
    TraceLogger.begin("SASortingHelperV2@7c6.onSendStickerMessage$1")
    val template = parseTemplate(message) as StickerTemplate?
    if (template == null) {
        TraceLogger.end("SASortingHelperV2@7c6.onSendStickerMessage$1")
        return
    }
    // A missing or non-numeric sticker type extra gives null here, and the message is ignored.
    val stickerType = template.baseRequestComponent.queryData.extras["a:sticker_type"]?.toIntOrNull()
    if (stickerType == null) {
        TraceLogger.end("SASortingHelperV2@7c6.onSendStickerMessage$1")
        return
    }
    if (stickerType != StickerType.AIMOJI_STICKER_STATIC.type) {
        TraceLogger.end("SASortingHelperV2@7c6.onSendStickerMessage$1")
        return
    }
    // 标记为跳过排序且不是转发的消息不参与排序
    if (message.localExt["skip_sa_sort"] == "1" && message.localExt["enter_method"] != "forward") {
        TraceLogger.end("SASortingHelperV2@7c6.onSendStickerMessage$1")
        return
    }
    // 获取表情标识
    val expression = if (
        MixStudioFeatureGate.isEnabled() && template.mixStudioInfoComponent != null
    ) {
        // When the feature gate is on and mix studio info is present, the expression is the mix
        // studio sticker id. If that id is null, the function returns without submitting.
        MixStudioStickerLoader.getMixStudioStickerId(template)?.toString()
            ?: run { TraceLogger.end("SASortingHelperV2@7c6.onSendStickerMessage$1"); return }
    } else {
        template.baseRequestComponent.queryData.extras["a:avatar_expression"]
    }
    // A null expression skips the block and falls through to the final span end with nothing
    // submitted.
    expression?.let { exp ->
        val avatarDuoInfoComponent = template.avatarDuoInfoComponent
        if (avatarDuoInfoComponent != null) {
            // 如果是群表，获取群表中的用户列表
            val userIds = avatarDuoInfoComponent.userIdList
            if (userIds == null) {
                TraceLogger.end("SASortingHelperV2@7c6.onSendStickerMessage$1")
                return
            }
            val targetId = getCurrentUserId()
            // The current user must be listed in the group sticker's user list, otherwise nothing
            // is submitted.
            if (!userIds.contains(targetId)) {
                TraceLogger.end("SASortingHelperV2@7c6.onSendStickerMessage$1")
                return
            }
            // For example, expression "smile" with user ids [1, 2] submits "smile_1:2". If
            // scopeProvider() returns null, the submit is skipped without notice.
            viewState.scopeProvider()?.submit(
                "${exp}_${userIds.joinToString(":")}",
            )
        } else {
            // For single stickers, only messages whose creator extra matches the current user's id
            // string are counted.
            val senderId = getCurrentUserIdString()
            //  消息 creatorUserId 不是自己 stickerSA，不进行排序
            if (template.baseRequestComponent.queryData.extras["a:sticker_creator_user_id"] != senderId) {
                TraceLogger.end("SASortingHelperV2@7c6.onSendStickerMessage$1")
                return
            }
            viewState.scopeProvider()?.submit(
                exp,
            )
        }
        TraceLogger.end("SASortingHelperV2@7c6.onSendStickerMessage$1")
        return
    }
    TraceLogger.end("SASortingHelperV2@7c6.onSendStickerMessage$1")
    return
}
