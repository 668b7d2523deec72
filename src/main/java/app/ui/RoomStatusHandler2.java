/*
 * Handles an IM registry response for live rooms. Each room gets a status: FINISH when not alive,
 * or a filter reason when alive and filtered. It then walks the feed from the manager's start
 * index and passes each matching live item to the manager's dispatcher, stopping once the
 * dispatcher returns true.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import webcast.api.audience.WebcastIMRegistryResponse;

public final class RoomStatusHandler2 implements RegistryCallback {
    public final LiveCardUpdateManager manager;

    public RoomStatusHandler2(LiveCardUpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFail() {
    }

    @Override
    public void onSuccess(WebcastIMRegistryResponse.ResponseData response) {
        LiveCardUpdateManager mgr = this.manager;
        // A null response or a missing or empty room list ends the call with nothing dispatched.
        if (response == null) {
            return;
        }
        List<WebcastIMRegistryResponse.RoomData> rooms = response.rooms;
        if (rooms == null || rooms.isEmpty()) {
            return;
        }

        // Keyed by room id in insertion order; a room id that appears twice keeps its last status.
        LinkedHashMap statusMap = new LinkedHashMap<>();
        for (WebcastIMRegistryResponse.RoomData room : rooms) {
            RoomStatus3 status;
            // An alive room gets a status only when it is filtered with a known reason; unfiltered
            // alive rooms and rooms with a null or unknown reason are skipped.
            if (room.alive) {
                WebcastIMRegistryResponse.FilterInfoData filter = room.filterInfo;
                if (filter == null || !filter.isFiltered) {
                    continue;
                }
                String reason = filter.reason;
                if (reason == null) {
                    continue;
                }
                // Map the filter reason reported for a live room to its status
                switch (reason) {
                    case "nr":
                        status = RoomStatus3.NR;
                        break;
                    case "nostream":
                        status = RoomStatus3.NO_STREAM;
                        break;
                    case "pause":
                        status = RoomStatus3.PAUSE;
                        break;
                    default:
                        continue;
                }
            } else {
                // Any room that is not alive is FINISH, whatever its filter info says.
                status = RoomStatus3.FINISH;
            }
            if (status != null) {
                statusMap.put(room.roomId, status);
            }
        }

        // If no room produced a status, the feed is not scanned.
        if (statusMap.isEmpty()) {
            return;
        }

        List<Aweme> awemeList = mgr.feedProvider.getAwemeList();
        if (awemeList.isEmpty()) {
            return;
        }

        int startIndex = mgr.getStartIndex();
        int totalCount = awemeList.size();
        // For example, with a start index of 3 and 10 items, indices 3 to 9 are checked in order;
        // indices below the start index are never visited.
        for (int idx = startIndex; idx < totalCount; idx++) {
            Aweme aweme = ListProtector.get(awemeList, idx);
            if (aweme == null || !AwemeLiveHelper.isLiveAweme(aweme)) {
                continue;
            }
            LiveRoomStruct liveStruct = AwemeLiveHelper.getLiveRoomStruct(aweme);
            // Items that are not live, have no room struct, have room id 0 or have an id without a
            // status are skipped.
            if (liveStruct == null || liveStruct.id == 0L || !statusMap.containsKey(liveStruct.id)) {
                continue;
            }

            HashMap<String, String> msg = new LinkedHashMap<>();
            // Each message carries the feed index as a decimal string and an update_type of "4".
            msg.put("index", String.valueOf(idx));
            msg.put("update_type", "4");
            RoomStatus3 status = (RoomStatus3) statusMap.get(liveStruct.id);
            // The scan ends at the first item the dispatcher accepts; when it returns false, the
            // scan moves on to the next index.
            if (status != null && mgr.messageDispatcher(idx, aweme, status, msg)) {
                return;
            }
        }
    }
}
