/*
 * When the AI assistant is ready, this requests the bot list from the network. It also launches a
 * preload of the intro resource if nothing is cached or the theme differs from the cached one. It
 * then registers SmartReplyServiceImpl with the core service and clears the feedback config
 * repository.
 */
package app.ui

import kotlinx.coroutines.launch

suspend fun smartReplyInitCoroutine() {
    TraceLogger.begin(
        "IMSmartReplyService@3112.initWhenLogin\$1"
    )
    if (SmartReplyServiceImpl.isAiAssistantReady) {
        IMAIBotInfoFacade.listBots(
            SmartReplyServiceImpl.botListScene, BotInfoSource.NETWORK
        )
        val darkMode = StickerCache.isDarkMode()
        // Reload the intro resource when nothing is cached or the theme changed.
        if (StickerCache.cachedResource == null || StickerCache.cachedDarkMode != darkMode) {
            StickerCache.scope.launch(block = PreloadGeckoResourceAction(null))
        }
    }
    (IMCoreServiceHelper.getService(IMCoreServiceHelper) as EventDispatcher9)
        .register(SmartReplyServiceImpl)
    FeedbackConfigCache.repo?.clear()
    TraceLogger.end(
        "IMSmartReplyService@3112.initWhenLogin\$1"
    )
}
