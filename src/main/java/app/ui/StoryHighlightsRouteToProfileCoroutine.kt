/*
 * Emits one Unit on the view model's refreshChannel when routing to the profile, inside trace
 * markers.
 */
package app.ui

import com.ss.android.ugc.aweme.story.highlights.immersivesheet.StoryHighlightsImmersiveSheetVM

suspend fun storyHighlightsRouteToProfileCoroutine(vm: StoryHighlightsImmersiveSheetVM) {
    TraceSection.begin("StoryHighlightsImmersiveSheetVM@f60f.routeToProfile\$1"); vm.refreshChannel.emit(Unit); TraceSection.end("StoryHighlightsImmersiveSheetVM@f60f.routeToProfile\$1")
}
