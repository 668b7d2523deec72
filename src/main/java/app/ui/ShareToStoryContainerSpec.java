/*
 * Describes the bottom share-to-story container: which component it holds, how its view is made
 * and when it applies.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class ShareToStoryContainerSpec extends AssemNode {
    @Override // X.AssemNode
    public final KClass<?> getComponentType() {
        return new ShareToStoryComponentSpec().getType();
    }

    @Override // X.AssemNode
    public final ViewGroup createView(Context context) {
        // Uses the factory's container, which matches the parent's width and wraps its content's
        // height.
        return ShareToStoryContainerFactory.createContainer(context);
    }

    @Override // X.AssemNode
    public final boolean matches(Object videoItemParams, Object displayParams) {
        // Only the video item is checked; displayParams is ignored.
        return ShareToStoryEligibility.isEligible((VideoItemParams) videoItemParams);
    }

    @Override // X.AssemNode
    public final String getContainerId() {
        return "bottom_story_button_container_share_to_story";
    }
}
