/*
 * The sub-only story info container slot takes its component type from SubOnlyStoryTagFactory and
 * hands matching to SubOnlyStoryChecker.canShowSubOnlyInfo.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class SubOnlyStoryInfoSlot extends ComponentSpecBase {

    @Override
    public final AssemType<?> getComponentType() {
        StoryComponentRule rule = new SubOnlyStoryTagFactory();
        return rule.getType();
    }

    @Override
    public final boolean matches(Object data, Object state) {
        // data must be a VideoItemParams or the cast throws; state plays no part.
        VideoItemParams params = (VideoItemParams) data;
        return SubOnlyStoryChecker.canShowSubOnlyInfo(params);
    }

    @Override
    public final String getContainerId() {
        return "top_story_center_row_two_priority_zero_container_sub_only_story_info_tag";
    }
}
