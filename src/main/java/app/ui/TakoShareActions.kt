/*
 * Routes a share-message click to one of three outcomes, checked in order. It opens the Tako chat
 * with an empty bot info when the landscape policy is visible, or opens the message history scheme
 * when the info model is enabled. Otherwise it posts a one-shot cancel event to the share VM.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.tako.model.AIBotInfo
import com.ss.android.ugc.aweme.tako.otherpage.share.vm.TakoShareVM

fun onShareMessageClick(context: Context, vm: TakoShareVM) {
    // The time is read before routing, so the chat page receives the moment of the tap.
    val clickTime = System.currentTimeMillis()
    when {
        TakoFeedPolicy.isLandscapeVisible() -> {
            TakoServiceDelegate.service.openTakoChat(
                context = context,
                enterFrom = "notification_page_tikbot",
                enterMethod = "click_share_message",
                clickTime = clickTime,
                scene = "session_list_chat_sug",
                botInfo = AIBotInfo()
            )
        }
        // A null enable flag counts as disabled, since only true passes.
        TakoInfoHolder.INFO_MODEL.enable == true -> {
            TakoServiceDelegate.service.openScheme(context, "message_history", "")
        }
        else -> {
            vm.setState { copy(cancelSupportedEvent = OneShot(Unit)) }
        }
    }
}
