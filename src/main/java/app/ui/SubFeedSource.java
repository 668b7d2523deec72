/*
 * Fetches the game drawer's game_all sub feed for a drawer room and pauses requests after empty
 * responses arrive close together. While isRequestLimited holds, both fetches return a "request
 * limit" error without calling FeedApi. Otherwise they send max_time "0" and draw_room_id. Results
 * are mapped through LoadMoreDrawAction with this source, the draw params, and 2 for the first
 * page or 3 for later ones.
 */
package app.ui;

import Y.LoadMoreDrawAction;

import android.util.Pair;

import com.bytedance.android.feed.api.FeedApi;
import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.live.network.response.BaseListResponse;
import com.bytedance.android.livesdk.model.FeedItem;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

import java.util.List;
import java.util.Map;

public final class SubFeedSource implements DataFlowStrategy {
    /**
     * Millisecond times of recent empty responses, appended at the end, with at most two kept by
     * recordEmptyResponse.
     */
    public final TaskQueue4<Long> recentRequests = new TaskQueue4<>(2);
    /**
     * Starts true, so the first page asks with the refresh req_from; no code in this class sets
     * it.
     */
    public boolean refresh = true;

    // Limited while the older of the last two empty responses is at most 30 ms old
    public boolean isRequestLimited() {
        // Fewer than two empty responses never limit requests.
        if (this.recentRequests.size() < 2) {
            return false;
        }
        long currentTime = System.currentTimeMillis();
        Long l = (Long) this.recentRequests.get(0);
        // For example, with empty responses at 2000 and 2020 ms, a call at 2030 is limited since
        // 30 <= 30, and one at 2031 is not.
        return (currentTime - l) <= 30L;
    }

    // Keeps the times of the last two empty responses
    public void recordEmptyResponse(BaseListResponse<FeedItem, FeedExtra> baseListResponse) {
        List<FeedItem> list = baseListResponse.data;
        // Only a null or empty list is recorded; non-empty responses leave the times as they are.
        if (list == null || list.isEmpty()) {
            // Removing the oldest first keeps two entries, so get(0) is the older of the last two.
            if (this.recentRequests.size() == 2) {
                this.recentRequests.removeFirst();
            }
            this.recentRequests.addLast(System.currentTimeMillis());
        }
    }

    @Override
    public ApiRequest requestRooms(long[] jArr, EnterRoomConfig enterRoomConfig) {
        return RoomRequestFactory.create(jArr);
    }

    @Override
    public TimerObservable<ResultWrapper2<Pair<List<FeedItem>, FeedExtra>>> fetchFirstPage(String str, FeedDrawParams feedDrawParams, long j) {
        if (isRequestLimited()) {
            return TimerObservable.error(new Exception("request limit"));
        }
        String reqFrom = refresh
            ? "alrelin_game_drawer_inner_sub_feed_refresh"
            : "alrelin_game_drawer_inner_sub_feed_loadmore";

        Map<String, String> params = MapUtils5.mutableMapOf(
            new kotlin.Pair<>("req_from", reqFrom),
            new kotlin.Pair<>("max_time", "0"),
            new kotlin.Pair<>("draw_room_id", str),
            new kotlin.Pair<>("related_live_tag", "game_all")
        );
        ServiceLocator4.getInstance();
        return ((FeedApi) ServiceLocator4.getService(FeedApi.class))
            .feed(feedDrawParams.feedType, params)
            .map(new LoadMoreDrawAction(this, feedDrawParams, 2));
    }

    @Override
    public TimerObservable<ResultWrapper2<Pair<List<FeedItem>, FeedExtra>>> fetchNextPage(String str, FeedDrawParams feedDrawParams, long j) {
        if (isRequestLimited()) {
            return TimerObservable.error(new Exception("request limit"));
        }
        // Later pages always use the loadmore req_from, whatever refresh holds.
        Map<String, String> params = MapUtils5.mutableMapOf(
            new kotlin.Pair<>("req_from", "alrelin_game_drawer_inner_sub_feed_loadmore"),
            new kotlin.Pair<>("max_time", "0"),
            new kotlin.Pair<>("draw_room_id", str),
            new kotlin.Pair<>("related_live_tag", "game_all")
        );

        ServiceLocator4.getInstance();
        return ((FeedApi) ServiceLocator4.getService(FeedApi.class))
            .feed(feedDrawParams.feedType, params)
            .map(new LoadMoreDrawAction(this, feedDrawParams, 3));
    }

    @Override
    public void copyConfig(EnterRoomConfig enterRoomConfig, EnterRoomConfig enterRoomConfig2) {
        // Skipped when either config is null; otherwise both need non-null mRoomsData, and
        // drawParams and gameLiveExtra are shared by reference.
        if (enterRoomConfig != null && enterRoomConfig2 != null) {
            enterRoomConfig2.mRoomsData.enterMethod = enterRoomConfig.mRoomsData.enterMethod;
            enterRoomConfig2.mRoomsData.enterFromMerge = enterRoomConfig.mRoomsData.enterFromMerge;
            enterRoomConfig2.drawParams = enterRoomConfig.drawParams;
            enterRoomConfig2.mRoomsData.gameLiveExtra = enterRoomConfig.mRoomsData.gameLiveExtra;
        }
    }

    @Override
    public void setLoadingMore(EnterRoomConfig enterRoomConfig, boolean z) {
    }
}
