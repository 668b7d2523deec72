/*
 * A story component rule that selects StoryImmersiveBottomInfoComponent whenever
 * BottomButtonVisibility.shouldShowButton accepts the item and its cell context state; the
 * decision rests entirely on that check.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.story.feed.immersive.component.StoryImmersiveBottomInfoComponent;

public final class StoryImmersiveBottomInfoRule implements StoryComponentRule {
    @Override
    public final AssemType<? extends ReusedUIAssem<? extends PagingMarker>> getType() {
        return ReflectionFactoryHolder.createKClass(StoryImmersiveBottomInfoComponent.class);
    }

    @Override
    public final boolean matches(VideoItemParams videoItemParams, CellContextState cellContextState) {
        return BottomButtonVisibility.shouldShowButton(videoItemParams, cellContextState);
    }
}
