/*
 * Holds team match invite state as LiveData. This covers invitees and battle users, both of them
 * again grouped into a true side and a false side, plus per-user invite status, time left and gift
 * badges. bindChannel stores the DataChannel that cancelCountdown later writes to; before binding,
 * cancelling skips that channel step. Grouped maps are LinkedHashMaps filled with the true key
 * first. The countdown handle is static and shared by every instance, and onCleared resets the
 * invite-side values and cancels it.
 */
package app.ui;

import Y.ElapsedTimeDeltaMapper;
import Y.LinkmicConsumer;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.android.live.liveinteract.match.business.event.BattleInvitingTimeLeftChannel;
import com.bytedance.android.livesdk.chatroom.model.interact.GiftGalleryBadgeInfo;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleUserInfo;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class TeamInviterInviteeViewModel implements ViewModelCleanable {

    public final MutableLiveData<List<MatchUser>> inviteesLive = 
        new MutableLiveData<>(SharedEmptyList.INSTANCE);
    /**
     * Raw-typed alias of inviteesLive; both names refer to one object.
     */
    public final MutableLiveData invitees = inviteesLive;

    public final MutableLiveData<List<BattleUserInfo>> battleUsersLive = 
        new MutableLiveData<>(SharedEmptyList.INSTANCE);
    public final MutableLiveData battleUsers = battleUsersLive;

    /**
     * Key true holds the current user's side or the battle users, and key false holds the rest.
     * The value stays null until a grouping is set.
     */
    public final MutableLiveData<Map<Boolean, List<MatchUser>>> groupedInviteesLive = 
        new MutableLiveData<>();

    public final MutableLiveData<Map<Boolean, List<BattleUserInfo>>> groupedBattleUsersLive = 
        new MutableLiveData<>();

    public final MutableLiveData<Map<Long, Boolean>> inviteStatusMapLive = 
        new MutableLiveData<>(new HashMap());
    public final MutableLiveData inviteStatusMap = inviteStatusMapLive;

    public final MutableLiveData<Long> inviteTimeLeftLive = 
        new MutableLiveData<>(0L);
    public final MutableLiveData inviteTimeLeft = inviteTimeLeftLive;

    public final MutableLiveData<Map<Long, GiftGalleryBadgeInfo>> giftBadgeMapLive = 
        new MutableLiveData<>();

    public DataChannel dataChannel;
    /**
     * Because this is static, starting a countdown in one instance disposes a countdown started by
     * another.
     */
    public static Disposable8 countdownSubscription;

    /**
     * Splits the multi-host match users into the current user (true) and everyone else (false).
     * For example, users with ids 7 and 9 and current id 7 give {true:[7], false:[9]}. With no
     * signed-in user the id falls back to 0, so every user whose id is not 0 goes to false.
     */
    public final void bindChannel(DataChannel channel) {
        User user;
        this.dataChannel = channel;
        CurrentUser currentUser = UserService.getInstance().user();
        long userId = (currentUser == null || (user = currentUser.getCurrentUser()) == null) ? 0L
            : user.getId();
        List<MatchUser> userList = LiveInteractServices.getMultiHostService()
            .getMatchUsers(true);
        // With fewer than two users the grouping is left as it was, not cleared.
        if (userList.size() >= 2) {
            List selfUsers = new ArrayList();
            List otherUsers = new ArrayList();
            for (MatchUser matchUser : userList) {
                if (matchUser.userId == userId) {
                    selfUsers.add(matchUser);
                } else {
                    otherUsers.add(matchUser);
                }
            }
            HashMap hashMap = new LinkedHashMap();
            hashMap.put(true, selfUsers);
            hashMap.put(false, otherUsers);
            // The logged size is always 2, since both keys are always put.
            Logger.info(
                "TeamMatchInviterInviteeViewModel",
                "update invite ui list, teamGroup = " + hashMap.size()
            );
            groupedInviteesLive.setValue(hashMap);
        }
    }

    /**
     * The badge map is pushed to the multi-host service even when battleUsers is empty. Only a
     * non-empty list replaces battleUsersLive and inviteesLive, so an empty update keeps the
     * previous lists. giftBadgeMapLive is not touched here.
     */
    public final void updateBattleUsers(List<BattleUserInfo> battleUsers, Map<Long, GiftGalleryBadgeInfo> giftBadgeMap) {
        List cachedUsers = BattleUserInfoMapper.toMatchUsers(battleUsers);
        IMultiHostService multiHostService = LiveInteractServices.getMultiHostService();
        multiHostService.setGiftBadgeMap(giftBadgeMap);

        if (!battleUsers.isEmpty()) {
            battleUsersLive.setValue(battleUsers);
            inviteesLive.setValue(cachedUsers);
        }
    }

    public final void setInvitees(List<MatchUser> invitees) {
        inviteesLive.setValue(invitees);
    }

    /**
     * cancelCountdown runs first, so an existing timer is disposed and the bound channel is reset.
     * Ticks are then observed on the main thread. Errors go to InviteCountdownErrorHandler, and on
     * completion onComplete runs through DataChannelRunnable. The channel passed in is used here,
     * not the bound one.
     */
    public final void startCountdown(
        DataChannel channel,
        long duration,
        Function0<Unit> onComplete
    ) {
        cancelCountdown();
        countdownSubscription = (Disposable8) IntervalObservable.interval(0L, 1L, TimeUnit.SECONDS)
            .take(duration)
            .map(new ElapsedTimeDeltaMapper(duration, 1))
            .observeOn(MainScheduler.mainThread())
            .subscribe(
                new LinkmicConsumer(channel, this, 49),
                InviteCountdownErrorHandler.INSTANCE,
                new DataChannelRunnable(channel, onComplete, 3)
            );
    }

    public final void cancelCountdown() {
        DataChannel channel = dataChannel;
        if (channel != null) {
            // This runs only after bindChannel has stored a channel; the nU call passes
            // BattleInvitingTimeLeftChannel and 0.
            channel.nU(
                BattleInvitingTimeLeftChannel.class,
                0L
            );
        }
        if (countdownSubscription != null) {
            LiveUtilsKt.disposeSafely(countdownSubscription);
        }
        // The handle is cleared even when nothing was running, so later calls find no
        // subscription.
        countdownSubscription = null;
    }

    /**
     * Publishes two groupings of the same two sides. groupedBattleUsersLive gets the
     * BattleUserInfo lists exactly as passed. groupedInviteesLive gets the converted MatchUser
     * lists, copied into new ArrayLists. The battle map is set first, so its observers run before
     * the invitee map changes.
     */
    public final void updateGroupedUsers(
        List<BattleUserInfo> battleUsers,
        List<BattleUserInfo> inviteUsers
    ) {
        List newBattleList = BattleUserInfoMapper.toMatchUsers(battleUsers);
        List newBattleList2 = new ArrayList(newBattleList);
        List newInviteList = BattleUserInfoMapper.toMatchUsers(inviteUsers);
        List newInviteList2 = new ArrayList(newInviteList);
        HashMap groupedBattle = new LinkedHashMap();
        groupedBattle.put(true, battleUsers);
        groupedBattle.put(false, inviteUsers);
        groupedBattleUsersLive.setValue(groupedBattle);
        HashMap groupedInvite = new LinkedHashMap();
        groupedInvite.put(true, newBattleList2);
        groupedInvite.put(false, newInviteList2);
        Logger.info(
            "TeamMatchInviterInviteeViewModel",
            "update invite ui list, teamGroup = " + groupedInvite.size()
        );
        groupedInviteesLive.setValue(groupedInvite);
    }

    /**
     * This is the same in-place update as in the base class. A repeated userId overwrites its
     * flag, a null map is replaced, and the same map instance is set back to notify observers.
     */
    public final void setInviteStatus(long userId, boolean success) {
        Map statusMap = (Map) inviteStatusMapLive.getValue();
        if (statusMap == null) {
            statusMap = new HashMap();
        }
        statusMap.put(userId, success);
        inviteStatusMapLive.setValue(statusMap);
    }

    /**
     * Stores the lists as passed without copying them, and logs nothing, unlike
     * updateGroupedUsers.
     */
    public final void updateGroupedInvitees(List<MatchUser> battleUsers, List<MatchUser> inviteUsers) {
        HashMap grouped = new LinkedHashMap();
        grouped.put(true, battleUsers);
        grouped.put(false, inviteUsers);
        groupedInviteesLive.setValue(grouped);
    }

    /**
     * Resets invitees, statuses, time left and the grouped invitees (to an empty map, not null),
     * then cancels the countdown. Battle users, their grouping and the gift badges keep their
     * values.
     */
    @Override
    public void onCleared() {
        Logger.debug(
            "TeamMatchInviterInviteeViewModel",
            "InviterInviteeViewModel, onCleared"
        );
        inviteesLive.setValue(SharedEmptyList.INSTANCE);
        inviteStatusMapLive.setValue(new HashMap());
        inviteTimeLeftLive.setValue(0L);
        groupedInviteesLive.setValue(new LinkedHashMap());
        cancelCountdown();
    }
}
