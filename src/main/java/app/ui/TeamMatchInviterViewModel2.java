/*
 * Team inviter view model that adds countdown-active and inviting flags, gift badges and an
 * inviter id to the base invite state. It reports cancellations to its InviteListener.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.android.livesdk.chatroom.model.interact.GiftGalleryBadgeInfo;

import java.util.Map;

public final class TeamMatchInviterViewModel2 extends InviteViewModelBase<InviteListener> {

    public final MutableLiveData<Boolean> isCountdownActiveLive = 
        new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData isCountdownActive = isCountdownActiveLive;

    public final MutableLiveData<Boolean> isInvitingLive = 
        new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData isInviting = isInvitingLive;

    public final MutableLiveData<Map<Long, GiftGalleryBadgeInfo>> giftBadgeMapLive = 
        new MutableLiveData<>();

    public long inviterId;

    /**
     * The inviting flag is cleared before the listener is called, so the listener already sees it
     * as false. With no listener, only the flag changes. inviterId is 0 unless it has been
     * assigned.
     */
    public final void cancelInvite(BattleCancelReason cancelReason) {
        isInvitingLive.setValue(Boolean.FALSE);
        InviteListener inviteListenerPanel = listener;
        if (inviteListenerPanel != null) {
            inviteListenerPanel.onInviteCancelled(inviterId, cancelReason);
        }
    }

    /**
     * The base reset runs first, then the countdown flag is set to false; the inviting flag is not
     * reset here.
     */
    @Override
    public final void onCleared() {
        super.onCleared();
        isCountdownActiveLive.setValue(Boolean.FALSE);
    }
}
