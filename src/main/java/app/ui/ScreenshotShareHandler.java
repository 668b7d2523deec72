/*
 * Share callbacks for the screenshot flow. Both onShareStart and onShareMenuShow look up
 * IScreenshotService through ServiceManager and call LIZ on it, and onShareSuspend notifies
 * ShareUtils. The other callbacks (abort, items, result, item selection and finish) have empty
 * bodies.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.screenshot.IScreenshotService;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

import java.util.List;

import kotlin.Unit;

public final class ScreenshotShareHandler implements ShareActionHandler {
	@Override // X.ShareActionHandler
	public final Object onShareSuspend(Context context, BaseSharePackage basePackage, ShareChannel3 shareChannel, CoroutineContinuation continuation) {
		// Returning Unit rather than a suspension marker tells the coroutine caller that the call
		// finished synchronously; the continuation is not used.
		Unit unit = Unit.INSTANCE;
		ShareUtils.notifyShare();
		return unit;
	}

	@Override // X.ShareActionHandler
	public final void onShareAbort(Context context, BaseSharePackage basePackage) {
	}

	@Override // X.ShareActionHandler
	public final void onShareItems(Context context, BaseSharePackage basePackage, List list) {
	}

	@Override // X.ShareActionHandler
	public final void onShareStart(Context context, BaseSharePackage basePackage) {
		// The service is looked up again on each call rather than cached.
		ServiceManager.get().getService(IScreenshotService.class).LIZ();
	}

	@Override // X.ShareActionHandler
	public final void onShareResult(ShareChannel3 shareChannel, boolean z, BaseSharePackage basePackage, Context context) {
	}

	@Override // X.ShareActionHandler
	public final void onShareItemSelected(Context context, BaseSharePackage basePackage, ShareActionItem shareActionItem) {
	}

	@Override // X.ShareActionHandler
	public final void onFinish(Context context, BaseSharePackage basePackage) {
	}

	@Override // X.ShareActionHandler
	public final void onShareMenuShow(View view, SharePackageHolder sharePackageHolder, ShareMenuState shareMenuState) {
		// The menu showing triggers the same service call as the start of a share.
		ServiceManager.get().getService(IScreenshotService.class).LIZ();
	}
}
