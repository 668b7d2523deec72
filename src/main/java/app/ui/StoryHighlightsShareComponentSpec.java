/*
 * Rule that places StoryHighlightsShareComponent when HighlightsEntranceChecker approves the item
 * and author info.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.story.feed.immersive.component.StoryHighlightsShareComponent;

public final class StoryHighlightsShareComponentSpec implements StoryComponentRule {
    public static final int DEFAULT_VALUE = 0;

    @Override // X.StoryComponentRule
    public final boolean matches(VideoItemParams videoItemParams, AuthorInfoParams authorInfoParams) {
        // Uses HighlightsEntranceChecker, not the flag checker that StoryHighlightsComponentSpec
        // calls.
        return HighlightsEntranceChecker.checkEntrance(videoItemParams, authorInfoParams);
    }

    @Override // X.StoryComponentRule
    public final KClass<? extends ReusedUIAssem<? extends PagingMarker>> getType() {
        // Returns the KClass produced by passing the component's Java class to _0zLX.LIZ.
        return _0zLX.LIZ(StoryHighlightsShareComponent.class);
    }
}
