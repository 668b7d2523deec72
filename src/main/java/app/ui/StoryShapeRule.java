/*
 * A story component rule that selects StoryShapeAdaptComponent only when the item's Aweme reports
 * story type 3. No other story type matches, and the cell context state plays no part.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.story.feed.common.sub.video.component.StoryShapeAdaptComponent;

public final class StoryShapeRule implements StoryComponentRule {
    @Override
    public final AssemType<? extends ReusedUIAssem<? extends PagingMarker>> getType() {
        return ReflectionFactoryHolder.createKClass(StoryShapeAdaptComponent.class);
    }

    @Override
    public final boolean matches(VideoItemParams videoItemParams, CellContextState cellContextState) {
        return videoItemParams.getAweme().getStoryType() == 3;
    }
}
