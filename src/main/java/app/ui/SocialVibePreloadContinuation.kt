/*
 * Preloads vibes for the given params inside a named trace section.
 */
package app.ui

suspend fun preloadSocialVibes(preloadParams: List<VibePreloadParam>) {
    TraceLogger.begin("SocialVibePreloadTask@7600.onChatListDataNext$3")
    // Preloading is skipped when no entrance service is returned.
    VibeServices.getEntranceService()?.preloadVibes(preloadParams)
    TraceLogger.end("SocialVibePreloadTask@7600.onChatListDataNext$3")
}
