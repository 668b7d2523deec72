/*
 * After a one-second delay, builds IM settings for a collaborative collection share, attaches the
 * card template, conversation id and params, and hands them to a CollaborativeSendCallback, all
 * inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.template.card.DynamicCardTemplate

internal suspend fun sendDynamicMessage(template: DynamicCardTemplate, conversationId: String, collectionId: String, fromPanel: String, enterFrom: String?) {
    TraceLogger.begin("CollaborativeMessageManager@c149.sendDynamicMessage\$1\$1")
    DelayHelper2.delay(1000L)
    val listeners = CollaborativeMessageManager.listeners
    val settingsBuilder = ImSettingsProvider.buildImSettings()
        settingsBuilder.message.scene = "ci_share_collaborative_collection"
        settingsBuilder.setTemplate(template)
        settingsBuilder.message.source = conversationId
        // A null enterFrom is stored as an empty string, so every map value is non-null.
        val paramsMap = mutableMapOf(
            "collection_id" to collectionId,
            "panel_source" to fromPanel,
            "enter_from" to (enterFrom ?: "")
        )
        settingsBuilder.message.params = paramsMap
        settingsBuilder.consume(CollaborativeSendCallback())
    TraceLogger.end("CollaborativeMessageManager@c149.sendDynamicMessage\$1\$1")
}
