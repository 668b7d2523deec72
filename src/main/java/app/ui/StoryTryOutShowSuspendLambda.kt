/*
 * Follows the same flow as the click tracker but logs a show event. A missing aid or a null aweme
 * skips tracking, and both returns end the span.
 */
package app.ui

import com.ss.android.ugc.aweme.story.note.panel.StoryNotePanelUserVM

suspend fun mobStoryTryOutShow(vm:StoryNotePanelUserVM)
{
    val TAG = "StoryNotePanelUserVM@e1c1"
    TraceLogger.begin("$TAG.mobStoryTryOutShow\$1")
    val dataCollection = vm.dataCollection
    val aid = dataCollection?.aid
    if (aid == null) {
        TraceLogger.end("$TAG.mobStoryTryOutShow\$1")
        return
    }
    val aweme = vm.loadAweme(aid)
    if (aweme != null) {
        ThoughtEventTracker.trackShow(aweme, "thought_half_screen")
    }
    TraceLogger.end("$TAG.mobStoryTryOutShow\$1")
    return
}
