/*
 * Room list provider that wraps one enter-room config and holds no Room objects. Room lists are
 * empty, lookups return null, and fetch, load and remove do nothing. It reports a size of 1 while
 * getRoomCount is 0, and every index maps to the one config.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

import java.util.Collections;
import java.util.List;

public final class SingleRoomListProvider extends LiveRoomListBase {
    public final EnterRoomConfig enterRoomConfig;

    public SingleRoomListProvider(EnterRoomConfig enterRoomConfig) {
        this.enterRoomConfig = enterRoomConfig;
    }

    @Override
    public final List<Room> getRooms() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public final Room getRoomAt(int i) {
        return null;
    }

    @Override
    public final void fetchRooms(RoomCallback<Room> callback) {
    }

    @Override
    public final EnterRoomConfig getRoomConfig(int i) {
        // Changes the shared config on every call, setting its enter scene to
        // "outside_normal_click" whatever the index, and returns the same instance each time.
        this.enterRoomConfig.mRoomsData.enterRoomScene = "outside_normal_click";
        return this.enterRoomConfig;
    }

    @Override
    public final String getSourceName() {
        return null;
    }

    @Override
    public final String getLoadState() {
        return "not_support";
    }

    @Override
    public final int getRoomCount() {
        return 0;
    }

    @Override
    public final String getPageKey() {
        return "SingleRoomListProvider";
    }

    @Override
    public final void loadRoomsPage(int i) {
    }

    @Override
    public final void removeRoom(long j) {
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final int indexOfRoom(EnterRoomConfig enterRoomConfig) {
        return 0;
    }
}
