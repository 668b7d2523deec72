/*
 * Story component spec for the P2 secret reply tag. It matches through SecretReplyChecker and
 * builds its host type reflectively from StorySecretReplyTagComponent.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.centerrow2.p2.StorySecretReplyTagComponent;

/**
 * P2: secret reply
 */
public final class SecretReplyTagFactory implements StoryComponentSpec {

    public static final int PRIORITY = 0;

    @Override
    public boolean matches(VideoItemParams videoItemParams, AuthorInfoParams authorInfoParams) {
        // authorInfoParams is not consulted, so the match depends only on the video params.
        return SecretReplyChecker.check(videoItemParams);
    }

    @Override
    public AssemHost<? extends ReusedUIAssem<? extends LifecycleReceiver>> getType() {
        return ReflectionFactory.createType(StorySecretReplyTagComponent.class);
    }
}
