/*
 * Turns swipe results from the room list into pager moves and result reports on its
 * RoomPagerObserver. A failure logs a livesdk_slide_fail_status event when the current page is the
 * last one, then reports stay. A success acts only when the guide view is visible and the pager is
 * not switch-locked; otherwise it reports stay.
 */
package app.ui;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class SwipeResultHandler implements SwipeResultListener {
    public final RoomPagerObserver controller;

    public SwipeResultHandler(RoomPagerObserver roomPagerObserver) {
        this.controller = roomPagerObserver;
    }

    @Override
    public final void onFailure(String str) {
        RoomHost roomHost = this.controller.host;
        if (roomHost != null) {
            // The host must be a LiveRoomHost; any other RoomHost throws ClassCastException here.
            int currentPosition = ((LiveRoomHost) roomHost).fragment.getCurrentPosition();
            // Only the last position is logged: with 5 rooms position 4 qualifies, and -1 never
            // does.
            if (currentPosition != -1 && currentPosition == this.controller.dataSource.size() - 1) {
                int isFirstPosition;
                RoomHost roomHost2 = this.controller.host;
                // is_first_position is 1 only at position 0, which here means the list holds
                // exactly one room.
                if (roomHost2 == null || ((LiveRoomHost) roomHost2).fragment.getCurrentPosition() != 0) {
                    isFirstPosition = 0;
                } else {
                    isFirstPosition = 1;
                }
                EventBuilder2 event = LiveEventFactory.createEvent("livesdk_slide_fail_status");
                event.putValue(str, "fail_reason");
                RoomHost roomHost3 = this.controller.host;
                event.putValue(roomHost3 != null ? Integer.valueOf(((LiveRoomHost) roomHost3).fragment.getCurrentPosition()) : null, "room_position");
                event.putValue(isFirstPosition, "is_first_position");
                RoomHost roomHost4 = this.controller.host;
                // Data channel logs come from the current page fragment, or are null when there is
                // none.
                DataChannel dataChannel;
                if (roomHost4 != null) {
                    PageFragment baseRoomPageFragment = ((LiveRoomHost) roomHost4).fragment.getCurrentFragment();
                    if (baseRoomPageFragment != null) {
                        dataChannel = baseRoomPageFragment.getDataChannel();
                    } else {
                        dataChannel = null;
                    }
                } else {
                    dataChannel = null;
                }
                event.setDataChannelLogs(dataChannel);
                event.send();
            }
        }
        // Reached on every failure, whether or not the event was logged.
        this.controller.reportResult("stay");
    }

    @Override
    public final void onSuccess() {
        View view = this.controller.guideView;
        if (view != null && view.getVisibility() == View.VISIBLE) {
            RoomPagerObserver roomPagerObserver = this.controller;
            if (!roomPagerObserver.pager.switchLocked) {
                RoomHost roomHost = roomPagerObserver.host;
                // With no host or no next item, it reports next and moves the pager itself; when
                // the fragment has a next item, it reports follow_recommend without moving.
                if (roomHost == null || !((LiveRoomHost) roomHost).fragment.hasNextItem()) {
                    this.controller.reportResult("next");
                    InterceptableView pager = this.controller.pager;
                    PagerAdapter pagerAdapter = pager.adapter;
                    if (pagerAdapter != null) {
                        int index = pager.currentIndex;
                        // Advances one page only before the last: with 5 pages, index 3 moves to
                        // 4, while at index 4 nothing moves, even though next was already
                        // reported.
                        if (index < pagerAdapter.getCount() - 1) {
                            pager.setCurrentItemWithDefaultVelocity(index + 1);
                            return;
                        }
                        return;
                    }
                    return;
                }
                this.controller.reportResult("follow_recommend");
                return;
            }
        }
        this.controller.reportResult("stay");
    }
}
