/*
 * Rule that places StoryHighlightsComponent when HighlightsEntranceFlagChecker approves the item
 * and author info.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.story.feed.immersive.component.StoryHighlightsComponent;

public final class StoryHighlightsComponentSpec implements StoryComponentRule {
    public static final int DEFAULT_VALUE = 0;

    @Override // X.StoryComponentRule
    public final boolean matches(VideoItemParams videoItemParams, AuthorInfoParams authorInfoParams) {
        // Both params go straight to the checker; this rule adds no conditions of its own.
        return HighlightsEntranceFlagChecker.checkEntrance(videoItemParams, authorInfoParams);
    }

    @Override // X.StoryComponentRule
    public final KClass<? extends ReusedUIAssem<? extends PagingMarker>> getType() {
        // Returns the KClass produced by passing the component's Java class to _0zLX.LIZ.
        return _0zLX.LIZ(StoryHighlightsComponent.class);
    }
}
