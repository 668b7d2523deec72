/*
 * Produces FeedResponseMapper.copy of its argument, with the captured SpacePost wrapped in a new
 * OneShot as the first field argument and null in the eleven others.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;

import kotlin.jvm.functions.Function1;

public final class SpacePostUpdaterAlt extends LambdaBase implements Function1 {
    public final SpacePost post;

    public SpacePostUpdaterAlt(SpacePost post) {
        super(1);
        this.post = post;
    }

    @Override
    public final Object invoke(Object arg0) {
        FeedResponseMapper detailResponseMapper = (FeedResponseMapper) arg0;
        // The post is shared, but the OneShot around it is new on every invoke.
        OneShot oneShot = new OneShot(post);
        return FeedResponseMapper.copy(detailResponseMapper, oneShot, null, null, null, null, null, null, null, null, null, null, null, 8189);
    }
}
