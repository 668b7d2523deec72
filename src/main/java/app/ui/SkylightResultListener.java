/*
 * Reacts to skylight data that arrives when the live tab is entered. It either starts the room
 * from the first skylight room item or takes the error path. Once it handles an ENTER_LIVE_TAB
 * event with more data available, it removes itself from the data source. It feeds a one-item
 * result through the fragment's LiveRoomFetchCallback so the normal success path runs.
 */
package app.ui;

import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.livesdk.feed.skylight.CommonSkylightDataManager;
import com.bytedance.android.livesdk.model.FeedItem;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.ss.android.ugc.aweme.bottomtab.repo.FeedItemFetcher;
import com.ss.android.ugc.aweme.bottomtab.repo.LiveTabDataManager;
import com.ss.android.ugc.aweme.bottomtab.ui.LiveRoomWrapperFragment;

import java.util.ArrayList;

public final class SkylightResultListener implements RefreshListener2 {
    public final LiveRoomWrapperFragment fragment;

    public SkylightResultListener(LiveRoomWrapperFragment liveTabFeedFragment) {
        this.fragment = liveTabFeedFragment;
    }

    @Override
    public final void onRefresh(SkylightEvent skylightEvent, boolean booleanParam) {
        SkylightEvent skylightEvent2 = SkylightEvent.ENTER_LIVE_TAB;
        boolean _testedBooleanValue = false;
        // Other events, and a fetcher with no more data, are ignored and leave the listener
        // registered.
        if (skylightEvent2 == skylightEvent) {
            LiveTabDataFetcher fetchData = LiveTabDataManager.getFetcher();
            if (fetchData.hasMore()) {
                StringBuilder builder = StringBuilderUtils.newBuilder();
                builder.append("startRoom onResult skylight");
                builder.append(booleanParam);
                Logger26.info("LiveRoomWrapperFragment", StringBuilderUtils.toText(builder));
                SkylightDataSource skylightDataSource = CacheControllerFactory.getSkylightDataSource();
                if (skylightDataSource != null) {
                    CommonSkylightDataManager mgr = (CommonSkylightDataManager) skylightDataSource;
                    mgr.removeDataListener(this);
                }

                FeedItem item = null;
                if (skylightDataSource != null) {
                    item = ((CommonSkylightDataManager) skylightDataSource).getFirstRoomItem();
                }

                // Room start needs both the flag and a first room item; if either is missing, the
                // error path runs.
                if (booleanParam && item != null) {
                    _testedBooleanValue = true;
                }

                if (_testedBooleanValue) {
                    // start the room from the skylight item
                    LiveTabDataFetcher fetchData2 = LiveTabDataManager.getFetcher();
                    // A FeedItemFetcher that is still requesting is marked dirty before the
                    // skylight item is shown.
                    if (fetchData2 instanceof FeedItemFetcher) {
                        FeedItemFetcher fetcher = (FeedItemFetcher) fetchData2;
                        boolean isRequesting = false;
                        if (fetcher != null) {
                            isRequesting = fetcher.isRequesting;
                        }
                        if (isRequesting) {
                            fetcher.isDirty = true;
                        }
                    }

                    // The single item is wrapped in a result whose extra has hasMore set.
                    FeedExtra extraFeed = new FeedExtra();
                    extraFeed.hasMore = true;
                    ArrayList<FeedItem> skylightItems = new ArrayList<>();
                    skylightItems.add(item);
                    ConfigSource3 cachedResult = new ConfigSource3(skylightItems, extraFeed);
                    // Setting the scene before onSuccess makes finishFeedTracking report
                    // FALLBACK_SKY's value as the scene, if a status event is due.
                    LiveFeedTracker.stateHolder.state = EnterScene.FALLBACK_SKY;
                    LiveRoomFetchCallback feedHolder = this.fragment.getFeedHolder();
                    Room room = item.getRoom();
                    // The room id is null when the item has no room, and shouldPlay is false.
                    feedHolder.onSuccess(EnterScene.ENTER, cachedResult, room != null ? Long.valueOf(room.getId()) : null, false);
                } else {
                    // phantomPending pairs with errorReported from LiveRoomFetchCallback.onError.
                    // The error is reported here only if the feed error already arrived; otherwise
                    // onError reports it when it arrives.
                    this.fragment.phantomPending = true;
                    Throwable error = new Throwable("skylight_fetch_failed");
                    if (this.fragment.errorReported && this.fragment.phantomPending) {
                        LiveFeedTracker.reportError(error);
                        this.fragment.requestInFlight = false;
                        this.fragment.guaranteeEnabled = false;
                        this.fragment.resetLiveTab();
                        this.fragment.onLoadError(error);
                    }
                }

            }

            return;
        }
    }
}
