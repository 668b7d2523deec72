/*
 * Handles the anchor list dialog's bottom refresh by loading more suggested users. When the dialog
 * is not already loading and its suggest list is below the configured maximum threshold, it sets
 * isLoadingMore and requests list type 8 for the current room through MultiLiveApi. The request
 * runs on the IO scheduler, and its results are delivered on the main scheduler to two
 * AnchorListDialogCallback instances. If the dialog is already loading or at the threshold, or if
 * building the request throws, it calls finishLoadMore on the dialog at once.
 */
package app.ui;

import Y.AnchorListDialogCallback;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiLiveApi;
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.MultiLiveAsAnchorListDialogV2;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestSuggestLoadMoreThresholdSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicFixListByTypeParams;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public final class SuggestListLoader implements BottomRefreshListener {
    /**
     * Dialog whose isLoadingMore flag, suggestList and dataChannel control each load and receive
     * its results.
     */
    public final MultiLiveAsAnchorListDialogV2 dialog;

    public SuggestListLoader(MultiLiveAsAnchorListDialogV2 multiLiveAsAnchorListDialogV2) {
        this.dialog = multiLiveAsAnchorListDialogV2;
    }

    @Override
    public final void onBottomRefresh() {
        String typesJson;
        LiveLogger.info("MultiLiveAsAnchorListDialogV2", "setOnBottomRefreshListener");
        MultiLiveAsAnchorListDialogV2 current = dialog;
        // isLoadingMore blocks overlapping requests, and the size check stops paging at the
        // threshold; for example, if getMaxThreshold returns 50, a list of 50 entries goes
        // straight to finishLoadMore.
        if (!current.isLoadingMore && current.suggestList.size() < MultiGuestSuggestLoadMoreThresholdSetting.getMaxThreshold()) {
            MultiLiveAsAnchorListDialogV2 loadingDialog = dialog;
            // The flag is set before the request is built, so a bottom refresh that arrives
            // meanwhile falls through to the else branch.
            loadingDialog.isLoadingMore = true;
            LiveLogger.info("MultiLiveAsAnchorListDialogV2", "loadMoreSuggestUser");
            try {
                Room room = (Room) DataChannelGlobal.instance.get(RoomSetting.class);
                if (room != null) {
                    // The types parameter holds the single value 8 and is serialized below.
                    List<Integer> singletonList = Collections.singletonList(8);
                    // When enabled, the list is serialized by OutreachGsonHolder's Gson using the
                    // IntegerListWildcardToken type; otherwise List.toString gives "[8]".
                    if (LinkMicFixListByTypeParams.isEnable()) {
                        Type type = new IntegerListWildcardToken().getType();
                        typesJson = OutreachGsonHolder.gson.toJson(singletonList, type);
                    } else {
                        typesJson = singletonList.toString();
                    }
                    MultiGuestService.getDefault().getClass();
                    // The request sends the room id, the owner id, the multi-guest v3 session id,
                    // the types string, and 1 when co-host or its role is active or 0 otherwise.
                    // The data channel's ChannelKey value is sent when a channel exists, and null
                    // when it does not. AnchorListDialogCallback instances built with 182 and 183
                    // are the next and error consumers.
                    DataChannel channel = loadingDialog.dataChannel;
                    ((MultiLiveApi) MultiGuestService.getService(MultiLiveApi.class)).getListByType(room.getId(), room.getOwnerUserId(), MultiGuestUtils.getSessionIdLong(LiveInteractServices.getMultiGuestV3Service()), typesJson, 0, (CoHostUtilKt.isCoHostActive() || CoHostUtilKt.isCoHostRoleActive()) ? 1 : 0, 29, 0, 0L, channel != null ? (Long) channel.get(ChannelKey.class) : null).subscribeOn(IoScheduler2.get()).observeOn(MainScheduler.get()).subscribe(new AnchorListDialogCallback(loadingDialog, 182), new AnchorListDialogCallback(loadingDialog, 183));
                }
            } catch (Exception e) {
                // Any exception thrown while building or subscribing to the request ends this load
                // through finishLoadMore.
                LiveLogger.error("MultiLiveAsAnchorListDialogV2", "Error in loadMoreSuggestUser: ", e);
                loadingDialog.finishLoadMore();
            }
        } else {
            // The dialog is already loading or has reached the threshold, so finishLoadMore is
            // called without sending a request.
            MultiLiveAsAnchorListDialogV2 idleDialog = dialog;
            idleDialog.finishLoadMore();
        }
    }
}
