/*
 * Looks up one bot's settings, first in the cached setting response and then, only on a cache
 * miss, through the repository, and reports the result to an optional callback.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.model.AIBotInfo

class TakoBotSettingFetchJob(
    private val botId: Long,
    private val botSource: Int,
    private val refresh: Boolean,
    private val callback: ((AIBotInfo?) -> Unit)?,
) {

    suspend fun run() {
        TraceLogger.begin("TakoBotSetting@84d0.fetchBotSetting\$2")
        // Cached settings first, the network only when the bot is missing there
        val botSetting = TakoPrefs.getBotSettingResponse()
        val prefInfo = botSetting.botInfos.firstOrNull { it.botId == botId }
        if (prefInfo != null) {
            callback?.invoke(BotSettingUtils.toAIBotInfo(prefInfo))
        } else {
            // refresh is passed on as forceRefresh, so it has no effect when the cached response
            // already holds the bot.
            val response = TakoRepository.fetchBotSetting(
                botSource = botSource,
                botId = botId,
                forceRefresh = refresh
            )
            val apiInfo = response.botInfos.firstOrNull { it.botId == botId }
            if (apiInfo != null) {
                callback?.invoke(BotSettingUtils.toAIBotInfo(apiInfo))
            } else {
                // The callback gets null only when neither the cache nor the fetched response
                // holds botId.
                callback?.invoke(null)
            }
        }
        TraceLogger.end("TakoBotSetting@84d0.fetchBotSetting\$2")
    }

}
