package app.ui

import com.ss.android.ugc.profile.business.story.highlights.StoryHighlightsMyProfileVM
import kotlin.jvm.internal.AFwS217S0000000_1

suspend fun storyHighlightsTryRequestCacheCoroutine(vm: StoryHighlightsMyProfileVM) {
    TraceLogger.begin("StoryHighlightsMyProfileVM@d17b.tryRequestCache\$2\$1")
    // The new state comes from the shared lambda table, picked by index
    vm.setState(AFwS217S0000000_1.`get$arr$`(237))
    TraceLogger.end("StoryHighlightsMyProfileVM@d17b.tryRequestCache\$2\$1")
}
