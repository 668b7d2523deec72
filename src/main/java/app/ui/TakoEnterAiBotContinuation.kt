/*
 * Opens the ai_bot route for the bot named in the enter params, passing those params along, once
 * data for that bot is available.
 */
package app.ui

import android.content.Context
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams

suspend inline fun TakoEnterAiBotContinuation(
    params: TakoEnterParams,
    context: Context
) {
            val botId = params.botInfo.botId
            val botSource = params.botInfo.botSource
            val s = TakoServiceDelegate.service.requestData(botSource, botId)
            // Null or empty data ends the call without navigating.
            if (!s.isNotNullOrEmpty()) return
            val isAiBot = TakoConversationManager.cacheKeys.isCachedTrue(botSource, botId, null)
            // When the cache does not mark this bot true, the route opens only from
            // handleBotEntry's success callback. Otherwise it opens at once.
            if (!isAiBot) {
                TakoBotActionHelper.handleBotEntry(
                    botSource = botSource,
                    botId = botId,
                    successRunnable = {
                        SmartRouter.buildRoute(
                            context,
                            "//tako/ai_bot"
                        )
                            .withParam("tako_enter_param", params)
                            .open()
                    })
            } else {
                SmartRouter.buildRoute(context, "//tako/ai_bot").apply {
                    withParam("tako_enter_param", params)
                }.open()
            }
        }
