/*
 * Container spec for the Story Highlights slot. It applies the same highlight-info test as
 * StoryHighlightsAnchorFactory and borrows that factory's host type.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class StoryHighlightsPriorityContainer extends ComponentSpecBase {

    @Override
    public AssemHost<?> getType() {
        return new StoryHighlightsAnchorFactory().getType();
    }

    @Override
    public boolean matches(Object o, Object o1) {
        // The first argument must be a VideoItemParams, or the cast throws. The second argument is
        // ignored.
        VideoItemParams videoItemParams=(VideoItemParams)o;
        return StoryHighlightUtils.hasHighlightInfo(videoItemParams);
    }

    @Override
    public String getContainerId() {
        return "top_story_center_row_two_priority_one_container_story_highlights";
    }

}
