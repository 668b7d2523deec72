/*
 * Rule that selects StoryToPostStateComponent when StoryFeedHelper.isTypeFifteen accepts the
 * cell's type and StoryPermissionUtils reports the item's Aweme as expired for posting. getType
 * wraps that component class with ClassTypes.typeOf.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.right.first.storytopost.StoryToPostStateComponent;

public final class StoryToPostStateProvider implements StoryComponentRule {
    public static final int TYPE = 0;

    @Override
    public final boolean matches(VideoItemParams videoItemParams, CellContextState cellContextState) {
        FeedCellParams feedCellParams = cellContextState.cellParams;
        // When cellParams is null, null is passed as the type. Because of &&, the expiry check
        // runs only after the type test passes.
        return StoryFeedHelper.isTypeFifteen(feedCellParams != null ? Integer.valueOf(feedCellParams.cellType) : null) && StoryPermissionUtils.isStoryExpiredForPost(videoItemParams.getAweme());
    }

    @Override
    public final AssemType<? extends ReusedUIAssem<? extends PagingMarker>> getType() {
        return ClassTypes.typeOf(StoryToPostStateComponent.class);
    }
}
