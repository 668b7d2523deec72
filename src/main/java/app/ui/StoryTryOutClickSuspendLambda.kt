/*
 * Logs a click with source "thought_half_screen" for the aweme loaded from the data collection's
 * aid. Both the early and the normal return end the trace span.
 */
package app.ui

import com.ss.android.ugc.aweme.story.note.panel.StoryNotePanelUserVM

suspend fun mobStoryTryOutClick(vm: StoryNotePanelUserVM) {
    val TAG = "StoryNotePanelUserVM@e1c1"
    TraceLogger.begin("$TAG.mobStoryTryOutClick\$1")
    val dataCollection = vm.dataCollection
    val aid = dataCollection?.aid
    if (aid == null) {
        TraceLogger.end("$TAG.mobStoryTryOutClick\$1")
        return
    }
    val aweme = vm.loadAweme(aid)
    if (aweme != null) {
        ThoughtEventTracker.trackClick(aweme, "thought_half_screen")
    }
    TraceLogger.end("$TAG.mobStoryTryOutClick\$1")
    return
}
