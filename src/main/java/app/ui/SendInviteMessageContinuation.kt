/*
 * Loads an invite template for cId. When both the template info and the template arrive, it clears
 * the cached entry for cId, reports success to the callback and sends a message tagged with the
 * template info and cId, consumed by an InviteMessageConsumer for the scene. If either is missing,
 * the callback gets a failure instead. A trace section opened at the start is closed on both
 * paths.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate

suspend fun sendInviteMessage(cId: String, callback: InviteCallback?, scene: String) {
    TraceLogger.begin("StreakPetInviteCardUtil@5b11.sendInviteMessage\$1")
    val pair = StreakInviteTemplateLoader.loadTemplate(cId, callback)
    val template_info: String? = pair.first
    val template: BaseTemplate? = pair.second
    if (template_info != null && template != null) {
        CacheCleaner.clearEntry(cId, false)
        if (callback != null) {
            callback.onResult(StatusCodes.SUCCESS, "")
        }
        // Touches the shared send listeners before the message is built
        MessageSendListeners.listeners
        val messageTaskBuilder = ImSettingsProvider.buildImSettings()
        messageTaskBuilder.messageInfo.bizTag = template_info
        messageTaskBuilder.setTemplate(template)
        messageTaskBuilder.messageInfo.sourceTag = cId
        val messageConsumer = InviteMessageConsumer(cId, scene)
        messageTaskBuilder.consume(messageConsumer)
        TraceLogger.end("StreakPetInviteCardUtil@5b11.sendInviteMessage\$1")
        return
    }
    if (callback != null) {
        StreakInviteTemplateLoader.notifyFailure(callback, StatusCodes.ERROR, "get template failed")
    }
    TraceLogger.end("StreakPetInviteCardUtil@5b11.sendInviteMessage\$1")
}
