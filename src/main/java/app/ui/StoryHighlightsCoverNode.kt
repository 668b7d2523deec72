/*
 * Node for the highlights cover component in the top-left container, matching only when the
 * highlight switch is on and the item came from "STORY_ENTRANCE_HIGHLIGHTS".
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.left.StoryHighlightsCoverComponent
import kotlin.reflect.KClass

class StoryHighlightsCoverNode : AssemNode<VideoItemParams, CellContextState>() {
    /**
     * These are exactly the inputs for which hasHighlightInfo returns false early.
     */
    override fun matches(data: VideoItemParams, context: CellContextState): Boolean {
        return StoryHighlightSwitch.instance.isStoryHighlightEnabled() &&
            data.mFrom == "STORY_ENTRANCE_HIGHLIGHTS"
    }

    override fun getComponentType(): KClass<*> {
        return StoryHighlightsCoverComponent::class
    }

    override fun getContainerId() = "top_story_left_container_highlights_cover"
}
