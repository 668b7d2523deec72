/*
 * State mapper that builds a new SpacePostSettingState whose spacePost is a new OneShot wrapping
 * the stored post, copying enterFrom from the incoming state so only the post event changes.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;

import kotlin.jvm.functions.Function1;

public final class SpacePostEventMapper extends Lambda
        implements Function1<SpacePostSettingState, SpacePostSettingState> {
    public final SpacePost post;

    public SpacePostEventMapper(SpacePost spacePost) {
        super(1);
        this.post = spacePost;
    }

    @Override
    public final SpacePostSettingState invoke(
            SpacePostSettingState state) {
        return new SpacePostSettingState(
                new OneShot<>(post),
                state.enterFrom);
    }
}
