/*
 * A callback that takes the current bot and routes by status: unknown, creating, deleted or failed
 * open the smart reply create page, while a working bot opens the bot chat in chat-entry mode or
 * the inbox bot detail otherwise.
 */
package app.ui

import android.content.Context
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.im.ai.api.bot.IMAIBotInfo
import kotlin.jvm.internal.AwS361S0200000_2

class SmartReplyEntryAction(
    val context: Context,
    val enterMethod: String,
    val enterFrom: String,
    val isChatEnter: Boolean
) : Shimmer2Labeled(1), Function1<IMAIBotInfo?, Unit> {
    override fun invoke(bot: IMAIBotInfo?) {
        // A null bot counts as unknown status, so it always leads to the create page.
        val status = bot?.status ?: BotStatus.BOT_STATUS_UNKNOWN.value
        if (status == BotStatus.BOT_STATUS_UNKNOWN.value || status == BotStatus.BOT_STATUS_CREATING.value ||
            status == BotStatus.BOT_STATUS_DELETED.value || status == BotStatus.BOT_STATUS_FAILED.value
        ) {
            val route: SmartRoute = SmartRouter.buildRoute(context, "//im/smart_reply_create_page")
            route.withParam("enter_method", enterMethod)
            route.withParam("enter_from", enterFrom)
            route.open()
        } else if (status == BotStatus.BOT_STATUS_WORKING.value) {
            if (isChatEnter) {
                if (bot != null) BotChatLauncher.openBotChat(context, bot, false, "chat_enter", enterFrom)
            } else {
                BotInfoProvider.execute(AwS361S0200000_2(context, BotDetailCallback.INBOX, 236))
            }
        }
    }
}
