/*
 * State mapper for SpacePostSettingStateCopy: it returns a new state whose spacePost is a fresh
 * OneShot around the stored post and whose enterFrom is copied from the state passed in.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;

import kotlin.jvm.functions.Function1;

public final class SpacePostEventMapperAlt extends Lambda
        implements Function1<SpacePostSettingStateCopy, SpacePostSettingStateCopy> {
    public final SpacePost post;

    public SpacePostEventMapperAlt(SpacePost spacePost) {
        super(1);
        this.post = spacePost;
    }

    @Override
    public final SpacePostSettingStateCopy invoke(
            SpacePostSettingStateCopy state) {
        return new SpacePostSettingStateCopy(
                new OneShot<>(post),
                state.enterFrom);
    }
}
