/*
 * Sends a shared video, with any text, into the bot conversation and then reports the share. The
 * conversation is loaded without becoming current and prepared, the video goes out under a fresh
 * random id, and one send event is logged for the video plus a second for non-empty text. The
 * share time is then stored per user. A toast follows only for a normal share panel with a
 * context, shown on the main thread.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.TakoServiceImpl
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.UUID

suspend fun shareMessageToTako(
    conversation: TakoConversationManager,
    shareData: ShareMessageData,
    takoService: TakoServiceImpl) {
            conversation.loadChatConversation(
                setCurrentConversation = false,
                updateConversationInfo = false
            )
            TakoBotActionHelper.prepareConversation(conversation)
            // The text event reuses this id with a "_text" suffix, so the two send events can be
            // paired.
            val assemId = UUID.randomUUID().toString()
            conversation.sendVideoMsg(shareData.aweme, null,
                shareData.text, assemId, false, LinkedHashMap(), "")

            val processId = conversation.subConversationId
            val enterFrom = shareData.enterFrom
            val aid = shareData.aweme?.aid ?: ""
            // Each panel source maps to the label logged with the share event; NONE logs an empty
            // string.
            val panelSource = when (shareData.panelSource) {
                PanelSource.NORMAL_SHARE -> "share_panel"
                PanelSource.LONG_PRESS -> "long_press"
                PanelSource.NONE -> ""
            }
            EventLoggerProvider.get().reportEvent("tikbot_share_video_to_chat",
                mapOf("enter_from" to enterFrom.orEmpty(),
                "group_id" to aid,
                "panel_source" to panelSource))
            val resolvedEnterFrom = TakoServiceDelegate.service.resolveUrl(enterFrom)
            val params = mapOf(
                "enter_from" to resolvedEnterFrom,
                "enter_method" to "none",
                "process_id" to processId,
                "mode" to "default"
            )
            val extra = mapOf(
                "is_resend" to "0",
                "interaction_type" to "share_video"
            )
            DefaultTakoMobEventReporter.reportSendMessage(params, extra + mapOf(
                "message_content" to "",
                "share_message_type" to "video",
                "message_id" to assemId,
                "group_id" to (shareData.aweme?.aid ?: "")
            ), null)

            // An empty or null share text produces no text-typed event.
            if (shareData.text.isNotNullOrEmpty()) {
                DefaultTakoMobEventReporter.reportSendMessage(params, extra + mapOf(
                    "message_content" to shareData.text,
                    "share_message_type" to "text",
                    "message_id" to "${assemId}_text"
                ), null)
            }
            val time = System.currentTimeMillis()
            // Appending the current user id gives each account its own last-share time.
            TakoPrefs.keva.storeLong(
                "share_message_to_tako_time${(ServiceLocator.get() as AccountService).curUserId}",
                time
            )
    val context = shareData.context
    if (shareData.showToast && shareData.panelSource == PanelSource.NORMAL_SHARE && context != null) {
            val shareUser = shareData.shareUser
            var toastMsg = ""
            // Case order matters: 2 picks cf6, above 2 picks cf7 with the value minus one (5 gives
            // 4), any other non-null picks jmv, and null leaves the message empty.
            when {
                shareUser == 2 -> toastMsg =
                    context.getString(R.string.cf6, TakoInfoHolder.INFO_MODEL.botName)
                shareUser != null && shareUser > 2 -> toastMsg = context.getString(
                    R.string.cf7,
                    TakoInfoHolder.INFO_MODEL.botName,
                    shareUser - 1
                )
                shareUser != null -> toastMsg = context.getString(R.string.jmv, TakoInfoHolder.INFO_MODEL.botName)
            }
            // The margin is a fixed dimension plus the status bar height.
            val margin = context.resources.getDimensionPixelOffset(R.dimen.ah_) + UIUtils.getStatusBarHeight(context)
            context.findActivity()?.let { activity ->
                CoroutineScope(Dispatchers.Main).launch {
                    // Shows the share result toast on the main thread
                    TakoShareToast.show(toastMsg, activity, margin, context, shareData, conversation)
                }
            }
    }
}
