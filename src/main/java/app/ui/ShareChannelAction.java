/*
 * Handles a tap on a share-panel item. When tracking is on, it first reports an
 * "action_clicked_end" event built from AnalyticsLogger3's static fields. It then lets the item
 * handle the share unless the package intercepts it, notifies ShareGlobals.finishListener and the
 * panel callback, and decides whether the panel closes. Closing is done by sending a
 * ShareDismissEvent to the view actions, the same path onDismiss uses.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class ShareChannelAction extends BaseShareAction {
	
	public final Context context;
	public final ProductListState2 shareInfo;
	public final View view;
	public final ShareViewActions viewActions;
	
	public ShareChannelAction(Context context, ProductListState2 productListState2, View view, ShareViewActions shareViewActions, BaseSharePackage baseSharePackage) {
		super (context, baseSharePackage);
		this.context = context;
		this.shareInfo = productListState2;
		this.view = view;
		this.viewActions = shareViewActions;
	}
	
	@Override
	public void onDismiss() {
		this.viewActions.onItemClick(new ShareDismissEvent ());
	}
	
	@Override
	public void performAction(SharePanelItem item, int i) {
		// LinkedHashMap keeps keys in insertion order. Unset values are stored as null, while an
		// enabled flag of true or false becomes 1 or 0.
		if (AnalyticsLogger3.trackingEnabled) {
			HashMap map = new LinkedHashMap<>();
			map.put("enter_from", AnalyticsLogger3.enterFrom);
			map.put("panel_source", AnalyticsLogger3.panelSource);
			map.put("item_type", AnalyticsLogger3.itemType);
			map.put("item_id", AnalyticsLogger3.itemId);
			map.put("unique_id", AnalyticsLogger3.uniqueId);
			map.put("action_id", AnalyticsLogger3.actionId);
			Boolean enabled = AnalyticsLogger3.enabled;
			map.put("enabled", enabled != null ? Integer.valueOf(enabled.booleanValue() ? 1 : 0) : null);
			map.put("scenario_status", AnalyticsLogger3.scenarioStatus);
			map.put("detail_tab_name", AnalyticsLogger3.detailTabName);
			map.put("group_id", AnalyticsLogger3.groupId);
			map.put("panel_type", AnalyticsLogger3.panelType);
			// -1 means the clicked item has no icon position
			if (i != -1) {
				map.put("icon_position", i);
			}
			// live_pic_cnt is left out entirely, rather than stored as null, when no count is set.
			Integer livePicCount = AnalyticsLogger3.livePicCount;
			if (livePicCount != null) {
				map.put("live_pic_cnt", livePicCount);
			}
			MapEventListener3 mapEventListener = ShareGlobals.mapEventListener;
			if (mapEventListener != null) {
				mapEventListener.onEvent("action_clicked_end", map);
			}
		}
		// If interceptShare returns true, the item's own handling is skipped, but the listener,
		// callback and dismiss steps below still run.
		if (!this.shareInfo.sharePackage.interceptShare(item, this.context)) {
			item.onItemLongClick(this.view, this.shareInfo.sharePackage);
		}
		ShareChannelController shareChannelController = ShareGlobals.finishListener;
		if (shareChannelController != null) {
			shareChannelController.onChannelClickedPreShare();
		}
		ProductListState2 shareInfo = this.shareInfo;
		BottomSheetCallback2 bottomSheetCallback2 = shareInfo.callback;
		if (bottomSheetCallback2 != null) {
			bottomSheetCallback2.onActionSelected(this.context, shareInfo.sharePackage, item);
		}
		// The panel stays open only for an item that is disabled or hidden and not recommended.
		// For example, enable() false with isRecommended() false returns here, while enable()
		// false with isRecommended() true still dismisses.
		if (!item.enable() || !item.isVisible()) {
			if (!item.isRecommended()) {
				return;
			}
		}
		this.viewActions.onItemClick(new ShareDismissEvent ());
	}
}
