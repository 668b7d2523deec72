/*
 * Listens to privilege detail responses for the subscription widget. On a raw response while
 * detail is enabled, an active contract causes the payload to be stored in hybrid storage and,
 * with the preload switch on, seeded into the PCS cache for the privilege detail API. It may then
 * trigger in-app messages, and it publishes whether the note detail entry should show. A
 * non-refresh state change prefetches templates for the privilege page using the room owner's sec
 * uid. Failures are ignored.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.browser.IHybridStorageService;
import com.bytedance.android.live.iap.service.IapService;
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService;
import com.bytedance.android.livesdk.comp.impl.subscription.widget.SubscriptionWidget;
import com.bytedance.android.livesdk.livesetting.other.subscribe.SubscribeCommunitySetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.google.gson.k;
import com.google.gson.n;

import java.util.List;

import kotlin.Pair;

import webcast.api.sub.TemplateListData;

public final class SubscriptionWidgetCallback implements PrivilegeStateListener {

    public final SubscriptionWidget widget;

    public SubscriptionWidgetCallback(SubscriptionWidget subscriptionWidget) {
        this.widget = subscriptionWidget;
    }

    @Override
    public final void onRawResponse(ApiResponse<n> response) {
        // A null response or disabled detail skips every step below, including the note flag
        // update.
        if (response != null && this.widget.detailEnabled) {
            SubscriptionWidget subscriptionWidget = this.widget;
            ContractHolder contractHolder = subscriptionWidget.contractHolder;
            SubscribeContract contract;
            boolean isActive;
            // The contract counts as active only when the holder and its contract exist and the
            // contract's active flag is true.
            if (contractHolder == null || (contract = contractHolder.getContract()) == null || !contract.active) {
                isActive = false;
            } else {
                isActive = true;
            }
            if (isActive && response.data != null) {
                // The payload is saved as its toString form under the key
                // user_subscribe_entry_info.
                ServiceLocator.get(IHybridStorageService.class).putValue(subscriptionWidget.context, ((k) response.data).toString(), "user_subscribe_entry_info", null);
                n detail = response.data;
                // Cache the detail response for the privilege page preload
                if (PcsPreloadSwitch.isEnabled("/webcast/sub/privilege/get_sub_privilege_detail/")) {
                    Room room = subscriptionWidget.room;
                    String roomId;
                    if (room != null) {
                        roomId = room.getIdStr();
                    } else {
                        roomId = null;
                    }
                    // A missing room, room id, owner or sec uid each becomes an empty string, so
                    // no cache param is null.
                    String secAnchorId = "";
                    if (roomId == null) {
                        roomId = "";
                    }
                    Room ownerRoom = subscriptionWidget.room;
                    if (ownerRoom != null) {
                        User owner = ownerRoom.getOwner();
                        if (owner != null) {
                            String secUid = owner.getSecUid();
                            if (secUid != null) {
                                secAnchorId = secUid;
                            }
                        }
                    }
                    PcsDataCenter dataCenter = ServiceLocator.get(IPcsService.class).getPcsCore().getDataCenter();
                    if (dataCenter != null) {
                        // A time to live of Long.MAX_VALUE keeps the seeded entry from expiring by
                        // age.
                        CacheConfig cacheConfig = new CacheConfig(new TimeToLive(Long.MAX_VALUE));
                        // These five params go to putCache with the path, so the entry is stored
                        // against the room id, sec anchor id and three fixed values.
                        Pair[] params = new Pair[5];
                        params[0] = new Pair<>("room_id", roomId);
                        params[1] = new Pair<>("sec_anchor_id", secAnchorId);
                        params[2] = new Pair<>("benefit_scene", 0);
                        params[3] = new Pair<>("is_new_page", Boolean.TRUE);
                        params[4] = new Pair<>("live_sub_only_tier", 0L);
                        dataCenter.putCache(cacheConfig, detail, "/webcast/sub/privilege/get_sub_privilege_detail/",
                                MapUtilsKt.mapOf(params));
                    }
                }
            }
            // A missing payload is replaced by a fresh empty object, so the lookups below need no
            // null check and fall back to their defaults.
            n data = response.data;
            if (data == null) {
                data = new n();
            }
            k scenario = data.LJJIIJ("sub_scenario");
            // Only a value of 6 here triggers in-app messages. The call passes the activity found
            // from the widget context, or null without a context, plus the subscription info key.
            if (scenario != null && scenario.LJIIJJI() == 6) {
                PayBridge payBridge = ServiceLocator.get(IapService.class);
                SubscriptionWidget subscriptionWidget2 = this.widget;
                payBridge.triggerInAppMessages(subscriptionWidget2.context == null ? null : TuxDialogHelper.findActivity(subscriptionWidget2.context), this.widget.subscriptionInfo.getKey());
            }
            k noteInfo = data.LJJIIJ("sub_note_info");
            k showNoteDetail;
            boolean showNote;
            // Without sub_note_info or its show_note_detail entry, the note is shown by default.
            if (noteInfo != null && (showNoteDetail = noteInfo.LJIILIIL().LJJIIJ("show_note_detail")) != null) {
                showNote = showNoteDetail.LJ();
            } else {
                showNote = true;
            }
            k communityDetail = data.LJJIIJ("community_detail");
            k contentList;
            List list;
            boolean hasCommunity;
            // Community content counts only if the content list exists and holds at least one
            // item.
            if (communityDetail != null && (contentList = communityDetail.LJIILIIL().LJJIIJ("community_content_list")) != null
                    && (list = ListUtils.toList(contentList.LJIIL())) != null && !list.isEmpty()) {
                hasCommunity = true;
            } else {
                hasCommunity = false;
            }
            boolean communityEnabled = SubscribeCommunitySetting.INSTANCE.getValue();
            // The flag is true when the note shows, or when community content exists and the
            // community setting is on. For example, showNote false with content present and the
            // setting off gives false.
            DataChannelGlobal.instance.put(NoteDetailKey.class, showNote || (hasCommunity && communityEnabled));
        }
    }

    @Override
    public final void onFailure(ErrorStateAlt error) {
    }

    @Override
    public final void onStateChanged(PrivilegeDetailHolder holder, boolean refresh) {
        // Only non-refresh state changes start the template prefetch below.
        if (!refresh) {
            SubscriptionWidget subscriptionWidget = this.widget;
            Context context = subscriptionWidget.context;
            Room room = subscriptionWidget.room;
            User owner;
            String secUid;
            if (room == null || (owner = room.getOwner()) == null || (secUid = owner.getSecUid()) == null) {
                secUid = "";
            }
            SubscriptionType subscriptionType = SubscriptionType.PRIVILEGE_PAGE;
            EmptySubscriptionCallback callback = new EmptySubscriptionCallback();
            // The prefetch uses the PRIVILEGE_PAGE type, the source name prefetch_sub and an
            // EmptySubscriptionCallback for the anchor's sec uid, or an empty string when it is
            // missing.
            FetchParams2 params = new FetchParams2(secUid, false, 0, "prefetch_sub", 0L, 0L, false, subscriptionType, null, context, callback, null, false, 63792);
            TemplateListData templateListData = new TemplateListData();
            templateListData.templateList = holder.data.templateList;
            // The holder's template list is wrapped in fresh TemplateListData and handed to a new
            // loader state that is not stored anywhere.
            new SubscriptionLoaderState(new ExtraCallbackData(null, false, 0, null, null, null, 127), new TemplateLoadListener()).loadTemplates(templateListData, params);
        }
    }
}
