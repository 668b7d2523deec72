/*
 * Decides whether a slide in the live room fragment is intercepted instead of being handled by the
 * pager. It first picks a target room from the pager position and the slide direction. It then
 * offers navigation to the room-function status check along with a SlideNavigateAction. Failing
 * that, it may open an interaction panel on the current play fragment with a SlideNavigateTask to
 * run. Both helpers move the pager back one page for a positive direction and forward otherwise.
 * The method returns true when either path consumes the slide.
 */
package app.ui;

import com.bytedance.android.live.function.IRoomFunctionService;
import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.livesdk.LiveRoomFragment;
import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;
import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;

public final class RoomSlideInterceptor implements AigcStateListener {
    public final LiveRoomFragment fragment;

    public RoomSlideInterceptor(LiveRoomFragment fragment) {
        this.fragment = fragment;
    }

    public final boolean intercept(final float dir) {
        // Stays 0 when no position rule matches, and is still passed to the status check in that
        // case.
        long targetRoomId = 0L;


        boolean shouldHandle = false;
        RoomPager pager = this.fragment.roomPager;
        if (pager != null) {
            int index = pager.getCurrentItem();

            // Picks the current room when dir is negative at index 0, positive at the last index,
            // or when the index lies strictly inside the list; all cases need more than one room,
            // so with 5 rooms index 2 always qualifies.
            if (dir < 0.0F && index == 0 && this.fragment.roomList.size() > 1 ||
                    dir > 0.0F && index == this.fragment.roomList.size() - 1 && this.fragment.roomList.size() > 1 ||
                    index > 0 && index < this.fragment.roomList.size() - 1) {
                targetRoomId = this.fragment.roomList.getItem(index).mRoomsData.roomId;
                shouldHandle = true;
            }
        }


        // This check runs even when shouldHandle is false, and a true result ends the method
        // immediately.
        if (ServiceLocator26.get(IRoomFunctionService.class).getRoomStatus()
                .navigateIfAllowed(this.fragment.getContext(), targetRoomId,
                        new SlideNavigateAction(this, dir))) {
            return true;
        }

        // The panel path is skipped for search or mix entries, when no room was picked, or while
        // an interaction is active.
        if (!this.fragment.isFromSearchLive() && !this.fragment.isMixLive() && shouldHandle) {
            Object interact = this.fragment;
            ((LiveRoomFragment)interact).getClass();
            if (!ServiceLocator26.get(IInteractService.class).isInteracting(false)) {
                SlideNavigateTask action = new SlideNavigateTask(this, dir);
                PageFragment currentFragment = this.fragment.getCurrentFragment();
                if (currentFragment instanceof LivePlayFragment playFragment) {

                    boolean isSearchOrMix = this.fragment.isFromSearchLive() || this.fragment.isMixLive();
                    AbsAudienceInteractionFragment interFragment = playFragment.isMicEnabled;

                    if (interFragment != null) {
                        int layoutType = 48; // 0x30
                        int priority = isSearchOrMix ? 49 : 50;
                        RoomControlState configuredState = new RoomControlState(layoutType, priority);
                        // The same state object is passed to loadWidgets and to the panel; a false
                        // result falls through to return false.
                        boolean consumed = interFragment.showInteractionPanel(action, false, false, configuredState, null, playFragment.loadWidgets(configuredState), null);
                        if (consumed) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }
}
