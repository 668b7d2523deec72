/*
 * A Runnable that opens sharing of the given image from the page's activity, inside a trace
 * section. It passes SchemeOpener.open an AnchorIdParamSetterAlt, which adds the anchor id to the
 * share URL, and a SharePrivilegeTrackerAlt, which logs the share, as the complete action.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubPrivilegeDetailFullPage;

public final class SubLinkShareRunnableAlt implements Runnable {
	public final ShareImage shareImage;
	public final SubPrivilegeDetailFullPage page;

	public SubLinkShareRunnableAlt(SubPrivilegeDetailFullPage page_, ShareImage shareImage_) {
		this.page = page_;
		this.shareImage = shareImage_;
	}

	@Override
    public final void run() {
		TraceLogger.beginSection("SubPrivilegeDetailFullPage@2c1.onSubLinkShare$1");
		try {
			SchemeOpener opener = SchemeOpener.INSTANCE;
			HostActivity activity = this.page.getActivity();
			ShareImage image = this.shareImage;
			AnchorIdParamSetterAlt extraURLSupplier = new AnchorIdParamSetterAlt(this.page);
			SharePrivilegeTrackerAlt completeAction = new SharePrivilegeTrackerAlt(this.page);
			opener.getClass();
			SchemeOpener.open(activity, image, extraURLSupplier, completeAction);
		} catch (Throwable e) {
			if (!ExceptionFilter.isIgnorable(e)) {
				throw e;
			}
		}

		TraceLogger.endSection("SubPrivilegeDetailFullPage@2c1.onSubLinkShare$1");
	}
}
