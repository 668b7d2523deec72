/*
 * Maps a DetailResponseMapper through DetailResponseMapper.copy, with a new OneShot wrapping the
 * captured SpacePost as the first field argument and null in the other eleven.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;

import kotlin.jvm.functions.Function1;

public final class SpacePostUpdater extends LambdaBase implements Function1 {
    public final SpacePost post;

    public SpacePostUpdater(SpacePost spacePost) {
        super(1);
        this.post = spacePost;
    }

    @Override
    public final Object invoke(Object arg0) {
        DetailResponseMapper detailResponseMapper = (DetailResponseMapper) arg0;
        // Each call wraps the same post in a fresh OneShot.
        OneShot oneShot = new OneShot(post);
        return DetailResponseMapper.copy(detailResponseMapper, oneShot, null, null, null, null, null, null, null, null, null, null, null, 8189);
    }
}
