/*
 * Runs when a ShareDialog is shown. It first forwards the show to the dialog's own onShowListener,
 * so that listener runs before any measuring or logging. It then measures the panel view, hands it
 * to the panel callback and logs the panel events.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

import org.json.JSONObject;

public final class ShareDialogShowListener2 implements DialogInterface.OnShowListener {
	
	public final ShareDialog dialog;
	
	public ShareDialogShowListener2(ShareDialog shareDialog) {
		this.dialog = shareDialog;
	}
	
	@Override
	public void onShow(DialogInterface actionIntent) {
		ShareDialog shareDialog = this.dialog;
		DialogInterface.OnShowListener onShowListener = shareDialog.onShowListener;
		if (onShowListener != null) {
			onShowListener.onShow(shareDialog);
		}
		Context context = this.dialog.getContext();
		// The height is read once the dialog is showing and converted to dp before it is wrapped
		// in SharePanelInfo2.
		int dp = ScreenUtils5.toDp(this.dialog.findViewById(R.id.ud_).getHeight(), context);
		BottomSheetCallback2 shareInfo = this.dialog.shareInfo.callback;
		if (shareInfo != null) {
			shareInfo.onPanelReady(this.dialog.findViewById(R.id.ud_), this.dialog.shareInfo, new SharePanelInfo2(dp));
		}
		ArrayList<JSONObject> eventCache = AnalyticsLogger3.eventCache;
		// The panel show is logged before the panel ready.
		AnalyticsLogger3.logPanelShow(this.dialog.shareInfo);
		AnalyticsLogger3.logPanelReady(this.dialog.shareInfo);
	}
}
