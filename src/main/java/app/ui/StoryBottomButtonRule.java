/*
 * A story component rule that selects StoryBottomButtonContainer for every item that
 * FeedStoryUtils does not classify as a story top-list item, which is the exact negation of
 * HighlightStoryTagRule's test. The cell context state is passed through to that check.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.story.feed.immersive.component.bottombutton.StoryBottomButtonContainer;

public final class StoryBottomButtonRule implements StoryComponentRule {
    @Override
    public final AssemType<? extends ReusedUIAssem<? extends PagingMarker>> getType() {
        return ReflectionFactoryHolder.createKClass(StoryBottomButtonContainer.class);
    }

    @Override
    public final boolean matches(VideoItemParams videoItemParams, CellContextState cellContextState) {
        return !FeedStoryUtils.isStoryTopListItem(videoItemParams, cellContextState);
    }
}
