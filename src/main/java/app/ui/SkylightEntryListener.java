/*
 * Handles a skylight refresh only when it is the enter top live event and the FeedUtils2 flag is
 * on. It logs the refresh flag, then adds itself to the shared skylight data manager. Finally it
 * passes the manager's first room item to handleSkylightResult, together with the prefetch feed
 * URL and its stored timing and log values.
 */
package app.ui;

import com.bytedance.android.livesdk.feed.skylight.CommonSkylightDataManager;

import java.util.Map;

public final class SkylightEntryListener implements RefreshListener2 {
    public final long startTime;
    public final Map logParams;
    public final long requestTime;

    @Override // app.ui.RefreshListener2
    public final void onRefresh(SkylightEvent skylightEvent, boolean z) {
        // Any other event, or a false enabled flag, is ignored.
        if (skylightEvent == SkylightEvent.ENTER_TOPLIVE && FeedUtils2.enabled) {
            StringBuilder sb = StringBuilderCache.obtain();
            sb.append("startRoom onResult skylight");
            sb.append(z);
            Logger26.info("NewFeedStyleEntranceUtils", StringBuilderCache.release(sb));
            CommonSkylightDataManager manager = CommonSkylightDataManager.instance;
            manager.addListener(this);
            FeedUtils2.handleSkylightResult(manager.getFirstRoomItem(), FeedPrefetchManager.feedUrl, this.startTime, this.logParams, this.requestTime);
        }
    }

    public SkylightEntryListener(long j, Map map, long j2) {
        this.startTime = j;
        this.logParams = map;
        this.requestTime = j2;
    }
}
