/*
 * Layout listener that forwards each layout change to the contract's updateLayout. It passes the
 * layout's maximum count, the stored layout id and a display id derived from the current panel
 * settings. The display id comes from resolving the settings returned by anchorPanelSettingsTemp.
 * With no supplier or null settings, getDisplayId receives a null payload.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.LayoutSettingContract;
import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings;
import com.bytedance.android.livesdk.comp.api.linkcore.model.DslLayoutKt;
import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchLayoutCallback implements LayoutListener {
	public final LayoutSettingContract contract;
	public final String layoutId;
	public final LayoutCallback layoutCallback;
	public final Function0<Unit> onComplete;

	public SwitchLayoutCallback(LayoutSettingContract contract, String layoutId, LayoutCallback layoutCallback, Function0<Unit> onComplete) {
		this.contract = contract;
		this.layoutId = layoutId;
		this.layoutCallback = layoutCallback;
		this.onComplete = onComplete;
	}

	@Override
	public final void onLayoutChanged(Layout layout) {
		MultiLiveAnchorPanelSettings invoke;
		int i = DslLayoutKt.getMaxCount(layout);
		Function0<MultiLiveAnchorPanelSettings> function0 = this.contract.anchorPanelSettingsTemp;
		if (function0 == null) {
			invoke = null;
		} else {
			invoke = function0.invoke();
		}
		SettingsPayload settingsPayload = invoke == null ? null : SettingsIdResolver.resolve(invoke);
		final int displayId = DisplayIdUtil.getDisplayId(settingsPayload);
		// The values are logged before the update, for example "switch layout: maxPos:4,
		// layoutId:L, displayId:2" for a four-slot layout "L".
		StringBuilder sb = StringBuilderUtils.obtain();
		sb.append("switch layout: maxPos:");
		sb.append(i);
		sb.append(", layoutId:");
		sb.append(this.layoutId);
		sb.append(", displayId:");
		sb.append(displayId);
		LiveLogger.log("BaseMultiLiveAnchorSettingView", StringBuilderUtils.buildString(sb));
		// The fifth argument is always null. layoutCallback and onComplete are forwarded
		// unchanged.
		this.contract.updateLayout(i, this.layoutId, displayId, this.layoutCallback, null, this.onComplete);
	}
}
