/*
 * Event listener that, when fired, removes the room held in its RoomSwitchInfo from the fragment's
 * room list; the activity argument is never read.
 */
package app.ui;

import com.bytedance.android.livesdk.LiveRoomFragment;

public final class RoomTabSwitchListener implements EventListener11 {
    public final LiveRoomFragment fragment;
    public final RoomSwitchInfo switchInfo;

    public RoomTabSwitchListener(LiveRoomFragment fragment, RoomSwitchInfo switchInfo) {
        this.fragment = fragment;
        this.switchInfo = switchInfo;
    }

    @Override
    public final void onEvent(HostActivity activity) {
        LiveRoomFragment fragment = this.fragment;
        RoomSwitchInfo info = this.switchInfo;
        LiveRoomListBase list = fragment.roomList;
        // When the room list is null, the event does nothing.
        if (list != null) {
            list.removeRoom(info.roomId);
        }

    }
}
