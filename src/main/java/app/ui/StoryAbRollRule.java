/*
 * A story component rule that selects StoryAbRollComponent when StoryFeedHelper.isAbRollStory
 * accepts the item's Aweme. The cell context state is ignored, so the decision rests on the Aweme
 * alone.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.story.feed.common.sub.abroll.StoryAbRollComponent;

public final class StoryAbRollRule implements StoryComponentRule {
    @Override
    public final AssemType<? extends ReusedUIAssem<? extends PagingMarker>> getType() {
        return ReflectionFactoryHolder.createKClass(StoryAbRollComponent.class);
    }

    @Override
    public final boolean matches(VideoItemParams videoItemParams, CellContextState cellContextState) {
        return StoryFeedHelper.isAbRollStory(videoItemParams.getAweme());
    }
}
