/*
 * Renders a successful activity-list response into the content assem. When the success event
 * carries data, it hides the loading view. A null or empty list shows the empty status. Otherwise
 * it wraps each activity in an entry with its own click tracker, may rewrite each schema with fan
 * parameters, records the message count, reports a "show" event and pushes the entries into the
 * list state. Super fans always get fan parameters; other viewers get them only when the fans-club
 * service reports the room owner's sub split status as active.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.SubscribeInfo;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.api.SpaceActivityInfo;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.activity.assem.SubSpaceActivityContentAssem;
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import webcast.api.sub.SpaceActivityListResponse;
import webcast.data.SubSplitStatus;

public final class SubSpaceActivityFetchHandler extends LambdaBase implements Function2 {
    public final SubSpaceActivityContentAssem contentAssem;

    public SubSpaceActivityFetchHandler(SubSpaceActivityContentAssem item) {
        super(2);
        this.contentAssem = item;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OneShot result = (OneShot) obj2;
        // A null event or null data leaves the whole UI untouched, including the loading view.
        if (result != null) {
            SpaceActivityListResponse.ResponseData data = (SpaceActivityListResponse.ResponseData) result.value;
            if (data != null) {
                SubSpaceActivityContentAssem assem = this.contentAssem;
                LoadingView6 progressView = assem.progressView;
                if (progressView != null) {
                    LiveUtilsKt.setGone(progressView);
                }
                List<SpaceActivityInfo> activityList = data.activityList;
                if (activityList != null) {
                    boolean empty = activityList.isEmpty();
                    // Used as a flag: it starts at 1 (add fan parameters) and drops to 0 only for
                    // a viewer who is not a super fan when the split status is not active.
                    int addFanParams = 1;
                    int defaultCount = 0;
                    if (!empty) {
                        if (!assem.isSuperFans) {
                            IFansClubService service = ServiceLocator26.getService(IFansClubService.class);
                            DataChannelGlobal global = DataChannelGlobal.INSTANCE;
                            Room room = LiveUtilsKt.getCurrentRoom();
                            User owner;
                            SubscribeInfo subscribeInfo;
                            SubSplitStatus subSplitStatus;
                            // Any missing room, owner or subscribe info gives a null status, and
                            // that null is still passed to the service.
                            if (room != null && (owner = room.getOwner()) != null && (subscribeInfo = owner.getSubscribeInfo()) != null) {
                                subSplitStatus = subscribeInfo.subSplitStatus;
                            } else {
                                subSplitStatus = null;
                            }
                            if (!service.isSubSplitActive(subSplitStatus)) {
                                addFanParams = 0;
                            }
                        }
                        List<SpaceActivityInfo> countList = data.activityList;
                        // The list was already checked as non-null and non-empty, so the 0
                        // fallback is not reached on this path; for example, three activities set
                        // messageCount to 3.
                        assem.messageCount = countList != null ? countList.size() : defaultCount;
                        List<SpaceActivityInfo> itemList = data.activityList;
                        if (itemList != null) {
                            // Capacity comes from collectionSizeOrDefault, with 10 as the supplied
                            // default.
                            ArrayList list = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(itemList, 10));
                            for (SpaceActivityInfo info : itemList) {
                                SubSpaceActivityEntry entry = new SubSpaceActivityEntry(info);
                                // Every entry points at the same assem, but each one gets its own
                                // tracker instance.
                                entry.clickTracker = new SubSpaceActivityClickTracker(assem);
                                if (addFanParams != 0) {
                                    String schema = SubSpaceRouter.addFanParams(info.schema);
                                    // The rewritten schema replaces the stored one only when it is
                                    // non-empty; an empty result keeps the original schema.
                                    if (!StringUtil.isEmpty(schema)) {
                                        info.schema = schema;
                                    }
                                }
                                list.add(entry);
                            }
                            // Reported once per refresh, after all entries are built, and not once
                            // per item.
                            assem.reportActivityAction("show");
                            PowerList powerList = assem.recyclerView;
                            // If the list view or its state is null, the entries are built but
                            // never shown, even though the loading view is hidden and "show" is
                            // already reported.
                            if (powerList != null) {
                                ListState11 state = powerList.getState();
                                if (state != null) {
                                    state.refreshData(list, null);
                                }
                            }
                        }
                    } else {
                        // Reached when the list is present but empty.
                        assem.showEmptyStatus();
                    }
                } else {
                    // Reached when the response has no list at all.
                    assem.showEmptyStatus();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
