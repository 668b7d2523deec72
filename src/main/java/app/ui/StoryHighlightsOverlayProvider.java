/*
 * Rule that selects StoryHighlightsOverlayComponent for a cell when StoryEntranceChecker reports
 * the cell context as a story entrance. The video item params play no part in the check. getType
 * wraps the component class with ClassTypes.typeOf.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.story.feed.immersive.component.StoryHighlightsOverlayComponent;

public final class StoryHighlightsOverlayProvider implements StoryComponentRule {
    public static final int TYPE = 0;

    @Override
    public final boolean matches(VideoItemParams videoItemParams, CellContextState cellContextState) {
        return StoryEntranceChecker.isStoryEntrance(cellContextState);
    }

    @Override
    public final AssemType<? extends ReusedUIAssem<? extends PagingMarker>> getType() {
        return ClassTypes.typeOf(StoryHighlightsOverlayComponent.class);
    }
}
