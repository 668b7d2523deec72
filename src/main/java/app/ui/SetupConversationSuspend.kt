/*
 * Loads conversation info for a sub-conversation entry on the given manager, between begin and end
 * trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.SubConversationEntranceInfo

suspend fun setupConversationSuspend(
    newTakoContext: TakoConversationManager,
    entranceInfo: SubConversationEntranceInfo?
) {
    TraceLogger.begin("MessageAbilityImpl@2b26.setupConversation\$1\$3")
    // Guide first load is on only when entranceInfo is null; any non-null entrance info turns it
    // off.
    newTakoContext.loadConversationInfoWithDefaults(
        isPreload = false,
        isFirstLoadWithGuide = entranceInfo == null,
        isEnterSubConversation = true,
        enterType = 2
    )
    TraceLogger.end("MessageAbilityImpl@2b26.setupConversation\$1\$3")
}
