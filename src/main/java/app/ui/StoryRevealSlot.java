/*
 * The story reveal container slot casts data and state and hands both to a new StoryRevealPolicy,
 * so its match is exactly that policy's promo and type-46 check.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class StoryRevealSlot extends ComponentSpecBase {

    @Override
    public final AssemType<?> getComponentType() {
        StoryComponentRule rule = new StoryRevealPolicy();
        return rule.getType();
    }

    @Override
    public final boolean matches(Object data, Object state) {
        VideoItemParams params = (VideoItemParams) data;
        // state must be a CellContextState even though the policy never reads ctx; another type
        // makes this cast throw.
        CellContextState ctx = (CellContextState) state;
        StoryComponentRule rule = new StoryRevealPolicy();
        return rule.matches(params, ctx);
    }

    @Override
    public final String getContainerId() {
        return "top_story_center_row_two_priority_one_container_story_reveal";
    }
}
