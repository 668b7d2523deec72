/*
 * Starts the signal manager and then, if a conversation repository exists, registers a callback on
 * the suggestion preload, keyed by the process id, that opens the page with suggestion words. It
 * then fires the first suggestion search, passing the enter params as request fields.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.model.TakoEnterParams

/**
 * Starts the Tako signals and preloads the first suggestion request for the given enter params.
 */
internal suspend fun TakoEnterUtil.Companion.preloadFirstSugNetwork(enterParams: TakoEnterParams) {
    val signalManager = TakoSignalManager.instance
    signalManager.startSignals()
    // Without a repository the signals are still started, but no preload callback or search takes
    // place.
    val repo = TakoConversationRepositoryManager.conversationRepository ?: return
    TaPreloadRefreshFactory.SugPreload.awaitWithCallback(traceId = enterParams.processId) {
        TakoEnterUtil.goPageWithSugWords(
            true,
            enterParams,
            callbackParams = enterParams.callbackParams,
            nativeGoPageParams = enterParams.nativeParams
        )
    }
    val hide =
        TakoMultiConversationExperiment.isMultiConversationEnabled()
    // The hide flag passed here follows the multi-conversation experiment switch.
    repo.searchSuggestions(
        "0",
        hide,
        true,
        mapOf(
            "source" to enterParams.sugSource,
            "gid" to enterParams.enterAwemeId,
            "process_id" to enterParams.processId,
            "enter_from" to enterParams.enterFrom,
            "enter_method" to enterParams.enterMethod,
            "enter_time" to enterParams.enterStartTime.toString()
        ),
        false,
        null
    )
}
