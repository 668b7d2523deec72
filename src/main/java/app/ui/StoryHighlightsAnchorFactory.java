/*
 * Story component spec for the P1 Story Highlights anchor. It matches when the params carry
 * highlight info and builds its host type reflectively from StoryHighlightsAnchorComponent.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.centerrow2.p1.StoryHighlightsAnchorComponent;

/**
 * P1: Story Highlights
 */
public final class StoryHighlightsAnchorFactory implements StoryComponentSpec {

    public static final int PRIORITY = 0;

    @Override
    public boolean matches(VideoItemParams videoItemParams, AuthorInfoParams authorInfoParams) {
        // authorInfoParams is not consulted, so the match rests entirely on
        // StoryHighlightUtils.hasHighlightInfo.
        return StoryHighlightUtils.hasHighlightInfo(videoItemParams);
    }

    @Override
    public AssemHost<? extends ReusedUIAssem<? extends LifecycleReceiver>> getType() {
        return ReflectionFactory.createType(StoryHighlightsAnchorComponent.class);
    }
}
