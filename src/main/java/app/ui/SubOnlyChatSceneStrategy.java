/*
 * Guidance-card strategy that offers a subscribe card to viewers of a sub-only chat room once they
 * have stayed long enough. onLoad listens for room-verify messages and, in a sub-only room,
 * records the stay start and posts the delayed-check task on the main handler; room-verify actions
 * turn sub-only on or off and restart or end this timing. When the task fires, shouldShow combines
 * stay time, subscription status, per-owner frequency limits and per-room history. onShow records
 * each show so later checks fail, and onUnload removes the listener and any pending check.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;

import com.bytedance.android.live.base.model.user.SubscribeInfo;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.comp.api.subscription.setting.SubLiveOnlyChatStayMsSetting;
import com.bytedance.android.livesdk.model.RoomAuthStatus;
import com.bytedance.android.livesdk.model.message.RoomVerifyMessage;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType;
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubOnlyChatSceneStrategy implements GuidanceCard,OnIMMessageListener {
    /**
     * Set in onShow and not cleared anywhere in this class, so an instance passes shouldShow at
     * most until its first show.
     */
    public boolean hasShown;
    public IMessageManager messageManager;
    public final DataChannel dataChannel;
    public final SubGuidanceManager guidanceManager;
    public final Context context;
    public final Room room;
    /**
     * Both values come from the factories given to LazyFactory2.create; removeCallbacks matches by
     * runnable instance, so posting and removal both go through delayCheckTask.getValue().
     */
    public final DeferredValue2 handler;
    public final DeferredValue2 delayCheckTask;
    public static final long STAY_DURATION_MS;
    /**
     * Epoch milliseconds at which the current stay began; 0 means no stay is being timed, which
     * makes the stay check in shouldShow fail.
     */
    public long stayStartTime;

    public SubOnlyChatSceneStrategy(Room room, Context context, SubGuidanceManager subGuidanceManager, DataChannel dataChannel) {
        this.room = room;
        this.context = context;
        this.guidanceManager = subGuidanceManager;
        this.dataChannel = dataChannel;
        this.handler = LazyFactory2.create(new MainHandlerFactory());
        this.delayCheckTask = LazyFactory2.create(new DelayCheckTaskFactory(this));
    }

    /**
     * Action for the card's button; it opens the subscribe route for this room.
     */
    public final Function0<Unit> createTodoAction() {
        return new SubscribeCardTodoAction(this);
    }

    @Override
    public final String messageListenerBizTag() {
        return "sub_only_chat";
    }

    @Override
    public final IMListenerType messageListenerType() {
        return IMListenerType.SYNC;
    }

    /**
     * Drops a pending delayed check without touching stayStartTime or hasShown.
     */
    @Override
    public final void cancelDelayCheck() {
        ((Handler) this.handler.getValue()).removeCallbacks((Runnable) this.delayCheckTask.getValue());
    }

    @Override
    public final GuidanceCardData createCardData() {
        String text = this.getStatusText();
        String text2 = this.getDescText();
        String text3 = this.getTitleText();
        Function0<Unit> cSubscriptionLifecycleOwner0 = this.createTodoAction();
        return new GuidanceCardData(text, text2, text3, cSubscriptionLifecycleOwner0);
    }


    /**
     * Returns the same nc3 string for subscription status 1 or 3, and an empty string when the
     * room, owner, subscribe info or status is missing or holds any other value.
     */
    public final String getTitleText() {
        User user = null;
        Object object = "";
        if (this.room == null) return (String)object;
        Room room = this.room;
        if (room != null) {
            user = room.getOwner();
        }
        if (user == null) return (String)object;
        object = user.getSubscribeInfo();
        if (object == null) return "";
        object = ((SubscribeInfo) object).status;
        if (object == null) return "";
        if ((Integer)object == 3) return DisplayUtils3.getStringResource(R.string.nc3);
        if ((Integer)object != 1) return "";
        return DisplayUtils3.getStringResource(R.string.nc3);
    }

    /**
     * Status 1 gives the vtm string; status 3, any other status and missing room, owner or info
     * all give vtl.
     */
    public final String getStatusText() {
        User user = null;
        SubscribeInfo subscribeInfo;
        Integer n = null;
        Room room = this.room;
        if (room != null) {
            user = room.getOwner();
        }
        if (user != null && (subscribeInfo = user.getSubscribeInfo()) != null) {
            n = subscribeInfo.status;
        }
        if (n != null) {
            if (n == 3) return DisplayUtils3.getStringResource(R.string.vtl);
            if (n == 1) return DisplayUtils3.getStringResource(R.string.vtm);
        }
        return DisplayUtils3.getStringResource(R.string.vtl);
    }

    /**
     * Status 3 formats nc5 with the days remaining from CommonGuidanceCardUtil, so 5 remaining
     * days passes 5 as the format argument; status 1 gives nc4; anything else gives an empty
     * string.
     */
    public final String getDescText() {
        String object;
        long daysRemaining = CommonGuidanceCardUtil.getDaysRemaining(this.room);
        Room anchorInfo = this.room;
        Integer n = null;
        User owner;
        if (anchorInfo != null) {
            owner = anchorInfo.getOwner();
        } else {
            owner = null;
        }
        SubscribeInfo subscribeInfo;
        if (owner != null && (subscribeInfo = owner.getSubscribeInfo()) != null) {
            n = subscribeInfo.status;
        }
        if (n != null) {
            if (n == 3) {
                Object[] arrobject = new Object[]{daysRemaining};
                return ViewUtils5.format(DisplayUtils3.getStringResource(R.string.nc5),
                        Arrays.copyOf(arrobject, arrobject.length));
            }
            if (n == 1) return DisplayUtils3.getStringResource(R.string.nc4);
            object = "";
        }
        else {
            object = "";
        }
        return object;
    }

    @Override
    public final int getPriority() {
        return 0;
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void onLoad() {
        // The manager is kept in a field so onUnload can remove this same listener; without a data
        // channel no listener is registered.
        this.messageManager = this.dataChannel != null ? (IMessageManager)this.dataChannel.get(MessageManagerKey.class) : null;
        IMessageManager iMessageManager = this.messageManager;
        if (iMessageManager != null) {
            iMessageManager.addMessageListener(MessageType2.ROOM_VERIFY.getIntType(), (OnIMMessageListener)this);
        }
        // Only a room already flagged sub-only starts the stay timer here; a room that turns
        // sub-only later starts it from onMessage instead.
        if (LiveSubUtils.hasSubOnlyFlag(this.dataChannel)) {
            this.stayStartTime = System.currentTimeMillis();
            long l = STAY_DURATION_MS;
            Handler handler = (Handler) this.handler.getValue();
            Runnable runnable = (Runnable) this.delayCheckTask.getValue();
            ViewUtils5.postDelayed(l, handler, runnable);
        }
    }

    @Override
    public final void onUnload() {
        // Unregistering the listener and removing the pending check keep the task from firing
        // after unload.
        IMessageManager iMessageManager = this.messageManager;
        if (iMessageManager != null) {
            iMessageManager.removeMessageListener((OnIMMessageListener)this);
        }
        ((Handler) this.handler.getValue()).removeCallbacks((Runnable) this.delayCheckTask.getValue());
    }

    @Override
    public final void onMessage(IMessage iMessage) {
        if (iMessage instanceof RoomVerifyMessage) {
            RoomAuthStatus roomAuthStatus;
            Room room;
            RoomVerifyMessage roomVerifyMessage = (RoomVerifyMessage)iMessage;
            // Action 36 marks the room's auth status as sub-only, restarts the stay timer from now
            // and posts the delayed check again.
            if (roomVerifyMessage.verifyAction == 36) {
                room = this.room;
                roomAuthStatus = room != null ? room.getRoomAuthStatus() : null;
                if (roomAuthStatus != null) {
                    roomAuthStatus.chatSubOnly = true;
                }
                this.stayStartTime = System.currentTimeMillis();
                long l = STAY_DURATION_MS;
                Handler handler = (Handler) this.handler.getValue();
                Runnable runnable = (Runnable) this.delayCheckTask.getValue();
                ViewUtils5.postDelayed(l, handler, runnable);
            } else if (roomVerifyMessage.verifyAction == 37) {
                // Action 37 clears the sub-only flag, zeroes the stay start so the stay check
                // fails, and reports the card as dismissed to the guidance manager.
                room = this.room;
                roomAuthStatus = room != null ? room.getRoomAuthStatus() : null;
                if (roomAuthStatus != null) {
                    roomAuthStatus.chatSubOnly = false;
                }
                this.stayStartTime = 0L;
                this.guidanceManager.cardDismissed(this);
            }
        }
    }

    @Override
    public final void onShow() {
        // hasShown keeps shouldShow false for this instance from now on; the stay start is zeroed
        // and the pending check removed.
        this.hasShown = true;
        this.stayStartTime = 0L;
        ((Handler) this.handler.getValue()).removeCallbacks((Runnable) this.delayCheckTask.getValue());
        long l = Clock.now();
        LiveLogger.log("SubOnlyChatSceneStrategy", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("server show time stamp ").append(l)));
        Room room = this.room;
        if (room != null) {
            User user = room.getOwner();
            if (user != null) {
                String string = user.getSecUid();
                if (string != null) {
                    // History keyed by the owner's sec uid: the new timestamp goes in at index 0,
                    // so each list runs newest first, e.g. ["300","100"] becomes
                    // ["500","300","100"]. The list and the map are rebuilt as new collections
                    // before being written back.
                    Preference preference = SettingsHolder4.showTimeMap;
                    Map map = (Map) preference.get();
                    Map showTimeMap = map == null ? EmptyMap2.get() : map;
                    Collection collection = (Collection) showTimeMap.get(string);
                    if (collection == null) {
                        collection = EmptyList2.INSTANCE;
                    }
                    ArrayList arraylist = new ArrayList<>(collection);
                    ListProtector.add(arraylist, 0, String.valueOf(l));
                    Map map2 = new LinkedHashMap<>(showTimeMap);
                    map2.put(string, arraylist);
                    preference.set(map2);
                }
            }
        }
        // The room id is appended to the shown-room list, or 0 when there is no room; shouldShow
        // rejects any room already in that list.
        Preference preference2 = SettingsHolder4.showRoomIds;
        Collection showRoomIds = (Collection) preference2.get();
        if (showRoomIds == null) {
            showRoomIds = EmptyList2.INSTANCE;
        }
        ArrayList arrayList = new ArrayList(showRoomIds);
        Room room2 = this.room;
        arrayList.add(room2 != null ? room2.getId() : 0L);
        preference2.set(arrayList);
    }

    @Override
    public final boolean shouldShow() {
        // A null room fails at once, which also keeps the later room.getId() call from
        // dereferencing null.
        if (this.room == null) {
            return false;
        }
        boolean hasSubOnly = LiveSubUtils.hasSubOnlyFlag(this.dataChannel);
        Room anchorInfo = this.room;
        User owner;
        SubscribeInfo subscribeInfo;
        boolean isSubOnlyFollower;
        // Passes only when the owner's subscribe status is 1 or 3; a missing room, owner or
        // subscribe info counts as failing.
        if ((anchorInfo == null || (owner = anchorInfo.getOwner()) == null || (subscribeInfo = owner.getSubscribeInfo()) == null || subscribeInfo.status != 1) && ((anchorInfo = this.room) == null || (owner = anchorInfo.getOwner()) == null || (subscribeInfo = owner.getSubscribeInfo()) == null || subscribeInfo.status != 3)) {
            isSubOnlyFollower = false;
        } else {
            isSubOnlyFollower = true;
        }

        long currentTime = System.currentTimeMillis();
        long stayStart = this.stayStartTime;
        // Needs a started stay and at least STAY_DURATION_MS elapsed: with a start of 1000 and a
        // threshold of 120000, it passes from time 121000 on.
        boolean isLongStay = currentTime - stayStart >= STAY_DURATION_MS && stayStart > 0L;

        boolean isNotShown = !this.hasShown;


        long showStamp = Clock.now();
        LiveLogger.log("SubOnlyChatSceneStrategy", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("current show time stamp ").append(showStamp)));
        Room anchorinfo = this.room;
        boolean isShowControlPassed;
        User anchorInfo2;
        String uid;
        SubscribeInfo anchorSubscribeInfo;
        // Frequency control needs both the owner's sec uid and subscribe info; if either is
        // missing the check fails.
        if (anchorinfo != null && (anchorInfo2 = anchorinfo.getOwner()) != null && (uid = anchorInfo2.getSecUid()) != null && (anchorinfo = this.room) != null && (anchorInfo2 = anchorinfo.getOwner()) != null && (anchorSubscribeInfo = anchorInfo2.getSubscribeInfo()) != null) {
            long subEndTime = anchorSubscribeInfo.subEndTime;
            Map map = (Map) SettingsHolder4.showTimeMap.get();
            List showCardList = (List) (map != null ? map : EmptyMap2.get()).get(uid);

            if (showCardList == null) {
                showCardList = EmptyList2.INSTANCE;
            }
            // The number of days until the subscription ends picks the rule; a negative count, or
            // 20 or more, fails outright.
            long longValuet_ = CommonGuidanceCardUtil.getDaysUntil(subEndTime);
            StringBuilder stringBuilder = StringBuilderUtils.newBuilder();
            stringBuilder.append("canPassFrequencyControl: sub end time is ");
            stringBuilder.append(subEndTime);
            LiveLogger.log("SubOnlyChatSceneStrategy", StringBuilderUtils.toText(stringBuilder));
            StringBuilder stringBuilder2 = StringBuilderUtils.newBuilder().append("the show card list: ");
            stringBuilder2.append(showCardList);
            LiveLogger.log("SubOnlyChatSceneStrategy", StringBuilderUtils.toText(stringBuilder2));

            if (0L <= longValuet_ && longValuet_ < 10L) {
                // at most one card may have been shown within 10 days of the subscription end
                ArrayList showCardList1 = new ArrayList<>();
                for (Object itx : showCardList) {
                    Long showTime = LiveUtilsKt.parseLongSafely((String) itx);
                    // Entries that do not parse as numbers are measured from time 0. For example,
                    // 5 days before the end, two recorded shows each under 10 days from it give a
                    // count of 2 and fail.
                    long longValuet = CommonGuidanceCardUtil.getDaysBetween(subEndTime, showTime != null ? showTime.longValue() : 0L);
                    if (longValuet < 10L) {
                        showCardList1.add(itx);
                    }
                }
                isShowControlPassed = showCardList1.size() <= 1;
            } else if (10L <= longValuet_ && longValuet_ < 20L) {
                // no card may have been shown within 20 days of the subscription end
                Object recentShow = null;
                // Stops at the first show less than 20 days from the end, and finding one fails
                // the check.
                for (Object itx : showCardList) {
                    Long showTime = LiveUtilsKt.parseLongSafely((String) itx);
                    long longValuet2 = CommonGuidanceCardUtil.getDaysBetween(subEndTime, showTime != null ? showTime.longValue() : 0L);
                    if (longValuet2 < 20L) {
                        recentShow = itx;
                        break;
                    }
                }
                isShowControlPassed = recentShow == null;
            } else {
                isShowControlPassed = false;
            }
        } else {
            isShowControlPassed = false;
        }

        // The subscription must still have more than zero remaining days by
        // CommonGuidanceCardUtil.getDaysRemaining.
        boolean hasSubOnly2 = CommonGuidanceCardUtil.getDaysRemaining(this.room) > 0L;

        List showRoomIds = (List) SettingsHolder4.showRoomIds.get();
        // Rejects a room whose id is already in the shown-room list written by onShow; a missing
        // list counts as never shown.
        boolean neverShown = !(showRoomIds != null && showRoomIds.contains(this.room.getId()));
        LiveLogger.log("SubOnlyChatSceneStrategy", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("isSubOnlyLive=").append(hasSubOnly).append(" checkStatus=").append(isSubOnlyFollower).append(" hasStayFor2Mini=").append(isLongStay).append(" neverShow=").append(isNotShown).append(" canPassFreqControl=").append(isShowControlPassed).append(" && subEndDay=").append(hasSubOnly2).append(" neverShowBefore=").append(neverShown)));
        // All seven conditions must hold; the log line above prints each one under its own label.
        return hasSubOnly && isSubOnlyFollower && isLongStay && isNotShown && isShowControlPassed && hasSubOnly2 && neverShown;
    }

    static {
        // The setting value is multiplied by 1000 once, at class load, so a setting of 120 gives a
        // threshold of 120000 ms.
        STAY_DURATION_MS = SubLiveOnlyChatStayMsSetting.INSTANCE.getValue() * 1000L;
    }
}
