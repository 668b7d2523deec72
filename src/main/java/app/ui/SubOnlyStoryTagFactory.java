/*
 * Story component spec for the P0 subscriber-only story tag. It matches through
 * SubOnlyStoryChecker and builds its host type reflectively from SubOnlyStoryTagComponent.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.centerrow2.p0.SubOnlyStoryTagComponent;

/**
 * P0: 订阅专属story标识
 */
public final class SubOnlyStoryTagFactory implements StoryComponentSpec {

    public static final int PRIORITY = 0;

    @Override
    public boolean matches(VideoItemParams videoItemParams, AuthorInfoParams authorInfoParams) {
        // authorInfoParams is unused, so only a story that is also a sub-only video matches.
        return SubOnlyStoryChecker.check(videoItemParams);
    }

    @Override
    public AssemHost<? extends ReusedUIAssem<? extends LifecycleReceiver>> getType() {
        return ReflectionFactory.createType(SubOnlyStoryTagComponent.class);
    }
}
