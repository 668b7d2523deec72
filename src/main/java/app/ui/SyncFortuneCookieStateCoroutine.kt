/*
 * Marks a fortune cookie card as opened on the server. It copies the template with its
 * FortuneCookieInfoComponent rebuilt from the same message tips and true, and keeps null if there
 * is no such component. It then encodes the copy and sends it base64 through InteractionCardApi,
 * keyed by the message's conversation ids and message id.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.template.card.InteractionCardTemplate
import com.ss.android.ugc.aweme.im.message.template.component.FortuneCookieInfoComponent

/**
 * InteractionCardViewModel: 将幸运饼干卡片的已开启状态同步到服务端
 */
class SyncFortuneCookieStateCoroutine(private val template: InteractionCardTemplate, private val message: IMMessage) {
    suspend operator fun invoke() {
        TraceLogger.begin("InteractionCardViewModel@87d.syncFortuneCookieStateToRemote\$1")
        // 254 为默认参数掩码，只替换 fortuneCookieInfoComponent
        val newTemplate = InteractionCardTemplate.copyOf(
            template,
            template.fortuneCookieInfoComponent?.let { fortuneCookieInfoComponent ->
                FortuneCookieInfoComponent(fortuneCookieInfoComponent.messageTips, true)
            },
            null,
            null,
            null,
            254
        )
            .encode()

        // Any exception from resolving the API or from the update call is caught, so the trace
        // section below is still closed.
        runCatching { InteractionCardApiHolder.cardApi.value.updateInteractionCard(message.conversationShortId, message.msgId, newTemplate.base64(), message.conversationId) }
            .exceptionOrNull()
        TraceLogger.end("InteractionCardViewModel@87d.syncFortuneCookieStateToRemote\$1")
    }
}
