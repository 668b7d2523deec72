/*
 * Feed callback that, when a video starts playing, records its player host as the current
 * LiveCoreLifecycle player through a weak reference and binds it.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.lang.ref.WeakReference;

public final class SearchPlayStateListener implements FeedItemCallback {
    public final FeedPlayerHost host;

    public SearchPlayStateListener(FeedPlayerHost feedPlayerHost) {
        this.host = feedPlayerHost;
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onPlayVideo(Aweme aweme) {
        // A null host or null aweme is written into the text as null.
        StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("onPlayVideo: ").append(this.host != null ? this.host.getClass().getSimpleName() : null).append('@').append(this.host != null ? Integer.valueOf(this.host.hashCode()) : null).append(", aid: ").append(aweme != null ? aweme.getAid() : null));
        if (this.host != null) {
            FeedPlayerHost feedPlayerHost = this.host;
            // The weak reference does not keep the host alive once it is released elsewhere.
            LiveCoreLifecycle.playerRef = new WeakReference<>(feedPlayerHost);
            LiveCoreLifecycle.bindPlayer(this.host);
        }
    }
}
