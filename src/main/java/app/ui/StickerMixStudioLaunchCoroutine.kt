/*
 * Handles the sticker long-press Mix Studio action. It parses the sticker template and derives
 * text, emoji and image prefill from its components. When a prompt exists, it loads the sticker
 * image through an image request, suspending until the listener resumes. It then builds a
 * RemixInfo and launches through pluggableSpiForReal. Afterwards, ENTER_MIX_STUDIO is always sent
 * as a text command and the trace section is closed.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate
import com.ss.android.ugc.aweme.im.message.template.component.MixStudioElementTypeComponent
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.Emoji
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioLauncher
import kotlin.coroutines.suspendCoroutine

internal suspend fun launchStickerMixStudio(
    message: Message,
    activity: HostActivity,
    actions: MessageActionProvider,
    v: View
) {
    // This is paired with TraceSection.end at the close of this function, using the same label.
    TraceSection.begin("MixStudioLongPressActionKt@2b65.buildMixStudioAction\$1\$1")
    val stickerTemplate = TemplateParser.parseTemplate(message) as StickerTemplate?
    val mixStudioInfo = stickerTemplate?.mixStudioInfoComponent
    val emoji = mixStudioInfo?.emojiElement?.let(::Emoji)
    val elementType = mixStudioInfo?.elementType
    val isImageElement = elementType == MixStudioElementTypeComponent.IMAGE

    // The expression key comes from the template extras and is null when the message has no
    // sticker template.
    val expressionKey = stickerTemplate?.let {
        it.baseRequestComponent.queryData.extras["a:avatar_expression"]
    }
    val textSeed = if (StringParser.isNotEmpty(expressionKey)) {
        ExpressionResolver.resolve(activity, expressionKey)
    } else {
        mixStudioInfo?.textElement
    }
    val promptText = mixStudioInfo?.promptText?.takeIf { it.isNotEmpty() }

    val imagePrefill = when {
        isImageElement && promptText != null -> {
            // A missing template, image component URL list or first URL gives null, which drops
            // the image prefill.
            val imgUrl = stickerTemplate?.imageComponent?.urls?.let { ListUtils.firstOrNull(it) }
            if (imgUrl == null) {
                null
            } else {
                // Any failure while uploading the sticker image drops the image prefill
                try {
                    val ctx = v.context
                    // The coroutine stays suspended until ImageUploadListener resumes the
                    // continuation it was given. A null result drops the prefill, as do exceptions
                    // caught below.
                    val upload = suspendCoroutine<Pair<String, String>?> { cont ->
                        val request = ImageRequestFactory.uriRequest(imgUrl)
                        request.context = ctx
                        request.tag("StoreStickerCardProtocol")
                        request.load(ImageUploadListener(imgUrl, cont))
                    }
                    if (upload != null) {
                        MixStudioLauncher.ImagePrefill(upload.first, upload.second, promptText)
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    null
                }
            }
        }
        isImageElement && MixStudioRemixStickerUri.isEnabled() -> {
            // The assertion cannot fail here. isImageElement is true only when mixStudioInfo, and
            // therefore stickerTemplate, is non-null.
            val imgComp = stickerTemplate!!.imageComponent
            MixStudioLauncher.ImagePrefill(
                "",
                "",
                "",
                imgComp.id,
                ListUtils.firstOrNull(imgComp.urls)
            )
        }
        else -> null
    }

    val launcher = pluggableSpiForReal(MixStudioLauncher::class.java)
    if (launcher != null) {
        val conversationId = message.conversationId
        // A null template passes null to toVariant instead of a converted variant.
        val remixInfo = RemixInfo(
            MixStudioLauncher.PrefillInfo(
                textSeed,
                emoji,
                imagePrefill
            ),
            StickerVariantMapper.toVariant(
                stickerTemplate?.let { StickerVariantConverter.convert(it.stickerVariant) }
            ),
            MixStudioLauncher.PushInfo(
                null,
                if (message.conversationType == ChatTypeConstants.oneToOneChatType) {
                    // The sender is passed only for one-to-one chats.
                    message.sender.toString()
                } else {
                    null
                },
                if (message.conversationType == ChatTypeConstants.groupChatType) {
                    // The conversation id is passed only for group chats, so other conversation
                    // types leave both targets null.
                    message.conversationId
                } else {
                    null
                }
            )
        )
        val entry = MixStudioEnterFrom.STICKER_LONG_PRESS
        val friendIds = pluggableSpiForReal(MixStudioLauncher::class.java)
            ?.launchInfo(entry, message.conversationId, message.sender.toString())
        launcher.launchMixStudio(
            activity,
            conversationId,
            entry,
            remixInfo,
            MixStudioLaunchMode.DEFAULT,
            friendIds,
            null,
            null,
            "chat"
        )
    }

    // This runs whether or not a launcher was found.
    actions.onTextCommand(MessageActionType.ENTER_MIX_STUDIO)
    TraceSection.end("MixStudioLongPressActionKt@2b65.buildMixStudioAction\$1\$1")
}
