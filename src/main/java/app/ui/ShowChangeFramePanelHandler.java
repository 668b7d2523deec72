/*
 * Handles the showChangeFramePanel bridge call by showing an EditProfileBadgeDialog for the
 * current user. The dialog uses the tag "EditProfileBadgeDialog" on the host activity's fragment
 * manager.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.ss.android.ugc.aweme.badge.EditProfileBadgeDialog;

public final class ShowChangeFramePanelHandler extends ShowChangeFramePanelMethod {
	@Override
	public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext) {

		// Uses the IBridgeSdkContext field, which is not declared here. A null context, or an
		// activity that is not a HostActivity, means no dialog is shown.
		BridgeSdkContext bridgeSdkContext = IBridgeSdkContext;
		Activity activity = bridgeSdkContext != null ? bridgeSdkContext.getActivity() : null;
		if (activity instanceof HostActivity) {
			Object o = activity instanceof HostActivity ? (HostActivity) activity : null;
			if (o != null) {
				new EditProfileBadgeDialog(((AccountUserServiceImpl) ServiceLocator31.getService()).getCurUser(), 2).show(((HostActivity) o).getSupportFragmentManager(), "EditProfileBadgeDialog");
			}
		}
	}
}
