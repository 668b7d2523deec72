/*
 * Builds the slot content for notice bubbles in the reused skeleton layout. buildSkeleton resolves
 * a SystemContent through notificationSystemContentOrNull and attaches custom UI data from the
 * first ISystemNoticeDisplayProtocol whose canDisplay accepts it. When no content resolves, it
 * decides for sticker messages whether the extra inline block binds by comparing the message uuid
 * with the trigger id held in the matching view model. The returned SlotContent pairs that data
 * with a needBind flag.
 */
package app.ui

import android.content.Context
import com.bytedance.provider.impl.GScope
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.message.content.SystemContent
import com.ss.android.ugc.aweme.im.message.content.adapter.getOrParseJsonContent
import com.ss.android.ugc.aweme.im.messagelist.api.notice.protocol.ISystemNoticeDisplayProtocol
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.CheckMessage
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.FakeInlineMessageContent
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base.SkeletonLayoutAssembler
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.skeleton.slot.NoticeReusedSkeletonUIContent
import com.ss.android.ugc.aweme.im.service.risky.IDMRiskyKeywordsService
import com.ss.android.ugc.tiktok.lite.R

/**
 * Renders system notice bubbles (including inline sticker tips and keyword-filtered notices)
 * into the reused notice skeleton layout.
 */
internal class SystemNoticeSkeletonRenderer(
    private val assembler: SkeletonLayoutAssembler,
) : ReusedSkeletonAssembler<NoticeReusedSkeletonUIContent, SystemNoticeData>(
    ReusedSkeletonContentFactory(
        clazz = NoticeReusedSkeletonUIContent::class,
        layoutId = R.layout.cro
    )
) {

    override fun buildSkeleton(
        position: Int,
        chatMessage: ChatMessage,
        payloads: List<Any?>
    ): SlotContent<SystemNoticeData> {
        val context = assembler.context
        // A missing session gives empty data, which still goes through the sticker checks below.
        val sessionInfo = assembler.getChatRoomState()?.sessionInfo
        var needBind = true
        // Convert raw message content into a SystemNoticeData model, applying filters
        // and the custom UI data of the first display protocol that accepts the content.
        var noticeData = if (sessionInfo == null) {
            SystemNoticeData(null)
        } else {
            val systemContent = chatMessage.notificationSystemContentOrNull(context)
            if (systemContent == null) {
                SystemNoticeData(null)
            } else {
                // If loadAll yields null or no protocol accepts the content, customerUIData stays
                // null.
                val protocol = ScopedServiceLoader.loadAll(GScope.DEFAULT, ISystemNoticeDisplayProtocol::class.java)
                    ?.firstOrNull { it.canDisplay(systemContent) }
                SystemNoticeData(systemContent, protocol?.createCustomerUIData(chatMessage, systemContent))
            }
        }
        // Messages with content skip this block, keeping needBind true and extraBind false.
        if (noticeData.systemContent == null) {
            // Without notice content, inline sticker messages bind the extra block when they triggered it
            when {
                // The first matching predicate wins, so a message is tested against only one
                // trigger id. extraBind is true only for the message whose uuid equals that id; if
                // msgIdTriggerInlineUnderUGC holds this uuid, for example, the block binds here
                // and not under any other message.
                StickerConverter.isUgcSticker(chatMessage) -> {
                    noticeData = SystemNoticeData(
                        noticeData.systemContent,
                        noticeData.customerUIData,
                        extraBind = chatMessage.uuid ==
                                assembler.photo2ViewModelLazy.value.msgIdTriggerInlineUnderUGC.value
                    )
                }
                StickerConverter.isPhotoSticker(chatMessage) -> {
                    noticeData = SystemNoticeData(
                        noticeData.systemContent,
                        noticeData.customerUIData,
                        extraBind = chatMessage.uuid ==
                                assembler.photo2ViewModelLazy.value.msgIdTriggerInlineUnderPhoto.value
                    )
                }
                StickerConverter.isLocalVideoSticker(chatMessage) -> {
                    noticeData = SystemNoticeData(
                        noticeData.systemContent,
                        noticeData.customerUIData,
                        extraBind = chatMessage.uuid ==
                                assembler.photo2ViewModelLazy.value.msgIdTriggerInlineUnderLocalVideo.value
                    )
                }
                StickerConverter.isAiSelfSticker(chatMessage) -> {
                    noticeData = SystemNoticeData(
                        noticeData.systemContent,
                        noticeData.customerUIData,
                        extraBind = chatMessage.uuid ==
                                assembler.aiSelfStickerViewModelLazy.value.msgIdTriggerInline.value
                    )
                }
                else -> {
                    // A message without content that is none of the sticker kinds above binds only
                    // if MessageHelper2 calls it a sticker message.
                    needBind = MessageHelper2.isStickerMessage(chatMessage)
                }
            }
        }
        return SlotContent(noticeData, needBind)
    }
}

/**
 * Resolves the [SystemContent] to show for a chat message.
 * Returns null when the message does not contain renderable notice content.
 */
private fun ChatMessage.notificationSystemContentOrNull(context: Context?): SystemContent? {
    // The content-pb path returns early. A missing template or any parse exception gives null.
    if (MessageHelper2.hasContentPb(this)) {
        // Template-based messages are parsed through their template
        val template = TemplateParser.parseTemplate(this) ?: return null
        return try {
            MessageContentParser.parseContent(this, template)
        } catch (e: Exception) {
            null
        }
    }
    // The check message is read from localExt, and its content is the fallback returned at the
    // end.
    val content = getOrParseJsonContent(this) ?: return null
    val checkMessage = MessageContentParser.parseCheckMessage(localExt)
    val systemContent: SystemContent? = CheckMessage.getContent(checkMessage)
    // All four conditions must hold: msgType 7, a non-null context, isConversationOfType false,
    // and at least one filter gate on.
    if (msgType == 7 && context != null &&
        !MessageHelper2.isConversationOfType(this) &&
        (KeywordsFilterGate.isEnabled() ||
                NegativityFilterGate.isEnabled())
    ) {
        // Risky messages are replaced by a localized inline notice
        val keywordService = pluggableSpiForReal(IDMRiskyKeywordsService::class.java)
        if (keywordService != null && keywordService.checkRisky(this, true)) {
            val label = context.getString(R.string.rfi)
            // The {{1}} placeholder in the description string is replaced by the label text.
            val contentDesc = context.getString(R.string.rfl).replace("{{1}}", label)
            return FakeInlineMessageContent(
                0L,
                34,
                label,
                contentDesc,
                ""
            ).toSystemContent()
        }
    }
    // The safe calls make a missing check message or status message skip this test.
    if (checkMessage?.statusMsg?.msgType == 1022 && systemContent != null) {
        // Hide notices that should not be displayed
        return null
    }
    // extContent replaces the check-message content only for messages sent by someone else. When
    // there is no current user id, the comparison is against "".
    if (content.extContent != null &&
        sender.toString() != (ServiceLocator.accountService.get().curUserId ?: "")
    ) {
        return content.extContent
    }
    // This value may be null, and then no notice is shown.
    return systemContent
}
