/*
 * Resolves a bot's conversation id, then runs the callback directly when the conversation is
 * cached, otherwise through TakoBotActionHelper.fetchAndExecute.
 */
package app.ui

import kotlin.jvm.internal.AwS546S0100000_19

class TakoConversationFetchJob(
    private val sourceType: Int,
    private val botId: Long,
    private val callback: () -> Unit,
) {

    suspend fun run() {
        TraceLogger.begin("TakoBotHelper@93ed.fetchConversation\$1")
        val id = TakoServiceDelegate.defaultDelegate.fetchConversationId(
            sourceType,
            botId,
        )
        // An empty id ends the job without calling the callback at all.
        if (StringParser.isNotEmpty(id)) {
            val cache = TakoConversationManager.cacheKeys
            val isCached = cache.isCachedTrue(
                sourceType,
                botId,
                null,
            )
            if (isCached) {
                callback()
            } else {
                // Not cached: fetchAndExecute creates and loads a session before it hands the
                // wrapped callback to runWithRetry.
                TakoBotActionHelper.fetchAndExecute(
                    sourceType,
                    botId,
                    AwS546S0100000_19(callback, 2500),
                )
            }
        }
        TraceLogger.end("TakoBotHelper@93ed.fetchConversation\$1")
    }

}
