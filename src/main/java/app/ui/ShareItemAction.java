/*
 * Handles a tap on an item inside a ShareDialog. It records the item's key and label code in the
 * package extras, lets the item handle the share unless the package intercepts it, and tells the
 * panel callback. It then dismisses the dialog under the same rule as ShareChannelAction. Unlike
 * that class, it sends no analytics event and does not notify ShareGlobals.finishListener.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.tiktok.lite.R;

public final class ShareItemAction extends BaseShareAction {
	
	public final ShareDialog dialog;
	
	public ShareItemAction(ShareDialog shareDialog, Context context, BaseSharePackage baseSharePackage) {
		super (context, baseSharePackage);
		this.dialog = shareDialog;
	}
	
	@Override
	public void performAction(SharePanelItem item, int i) {
		// Both extras are written before interceptShare and onItemLongClick, so each receives a
		// package that already carries them. For AclShareAction with an ACL set, the stored code
		// is the ACL code.
		Bundle extras = this.dialog.shareInfo.sharePackage.extras;
		ViewUtils5.putBundleString("share_action_key", item.key(), extras);
		this.dialog.shareInfo.sharePackage.extras.putInt("share_action_code", item.getLabelRes());
		ShareDialog shareDialog = this.dialog;
		if (!shareDialog.shareInfo.sharePackage.interceptShare(item, shareDialog.context)) {
			ShareDialog shareDialog2 = this.dialog;
			item.onItemLongClick(shareDialog2.findViewById(R.id.ucu), shareDialog2.shareInfo.sharePackage);
		}
		ProductListState2 shareInfo = this.dialog.shareInfo;
		BottomSheetCallback2 bottomSheetCallback2 = shareInfo.callback;
		if (bottomSheetCallback2 != null) {
			bottomSheetCallback2.onActionSelected(this.dialog.context, shareInfo.sharePackage, item);
		}
		// A disabled or hidden item keeps the dialog open unless it is recommended.
		if (!item.enable() || !item.isVisible()) {
			if (!item.isRecommended()) {
				return;
			}
		}
		ViewUtils5.dismissDialog(this.dialog);
	}
}
