/*
 * Sends a sticker as a light interaction on a message once the sticker UI is dismissed. The
 * constructor parses the sticker id and title from the schema. On dismiss, the sticker is loaded
 * by id, and its callback sends one interaction event. That event carries a static card and a
 * common resource describing the sticker.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.actionbar.SocialActionBarDataFetchAssem
import com.ss.android.ugc.aweme.im.strategy.commonresource.LightInteractionCommonResource
import com.ss.android.ugc.aweme.im.strategy.commonresource.LightInteractionStickerSetMessage

class StickerSendAction(
    private val appContext: Context,
    assem: SocialActionBarDataFetchAssem,
    private val sessionInfo: SessionInfo,
    private val stickerSchema: String,
    private val messageId: String,
) : StickerDismissListener {

    private val lifecycleOwner: LifecycleOwner = assem
    private val stickerId: String?
    private val title: String?

    init {
        // If parsing fails, the error is logged and both fields stay null, so onDismiss later
        // sends nothing.
        val uri = try {
            UriProtector.parse(stickerSchema)
        } catch (e: Exception) {
            null.also {
                ImLog.logError("Exception caught when parsing URI, actionSchema=$stickerSchema")
            }
        }
        stickerId = uri?.getQueryParameter("sticker_id")
        title = uri?.getQueryParameter("title")
    }

    override fun onDismiss() {
        // Works only when sticker_id parses as a Long; a missing or non-numeric id makes dismiss
        // do nothing.
        stickerId?.toLongOrNull()?.let { id ->
            Preloader.preload(appContext)
            // The event is sent from the load callback, so it waits for the sticker. A null
            // sticker still sends, but with no card, no interaction name and no report payload.
            ActionBarStickerResHelper.loadSticker(id) { sticker ->
                TemplateMessageExtManager.sendInteractionEvent(
                    appContext = appContext,
                    conversationId = sessionInfo.uuid,
                    lifecycleOwner = lifecycleOwner,
                    conversationType = sessionInfo.sessionType,
                    sourceMessageId = messageId,
                    scene = "message:action_sticker",
                    card = sticker?.toStaticCardTemplate(),
                    commonResource = LightInteractionCommonResource(
                        commonPayloadVersion = 5,
                        messageType = MessageType.E_OCG_LIGHT_INTERACTION_V1.value.toString(),
                        interactionType = 7,
                        contentType = MessageContentType.MessageContentTypeGif.value.toString(),
                        stickerSetMsg = LightInteractionStickerSetMessage(null, stickerId),
                        eventName = "sticker",
                        stockSource = 13,
                        interactionName = sticker?.title?.urlList?.firstOrNull(),
                        pushContent = title,
                        previewContent = title,
                        stickerId = stickerId,
                        reportStickerSetMsg = sticker?.toJsonWithoutDownloadPaths()
                    )
                )
            }
        }
    }
}
