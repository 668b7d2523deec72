/*
 * Cancel handler for the dialog that offers switching to grid layout for a shared background. It
 * logs the click, dismisses the dialog and reports a cancel for change_to_grid.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class SharedBgSwitchCancelAction implements DialogCallback {
	public static final SharedBgSwitchCancelAction INSTANCE = new SharedBgSwitchCancelAction();

	@Override
	public final void onClick(LiveDialog liveDialog) {
		ErrorLogger.logDebug("anchor_shared_bg_viewmodel", "show switch to grid layout dialog for shared bg, click cancel btn");
		liveDialog.dismiss();
		AnalyticsReporter.report("change_to_grid", "cancel");
	}
}
