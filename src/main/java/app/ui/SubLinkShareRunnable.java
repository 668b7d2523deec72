/*
 * A Runnable that opens sharing of the given image from the page's activity, inside a trace
 * section. It passes SchemeOpener.open an AnchorIdParamSetter, which adds the anchor id to the
 * share URL, and a SharePrivilegeTracker, which logs the share, as the complete action.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubPrivilegeDetailFullPage;

public final class SubLinkShareRunnable implements Runnable {
	public final ShareImage shareImage;
	public final SubPrivilegeDetailFullPage page;

	public SubLinkShareRunnable(SubPrivilegeDetailFullPage page_, ShareImage shareImage_) {
		this.page = page_;
		this.shareImage = shareImage_;
	}

	@Override
    public final void run() {
		TraceLogger.beginSection("SubPrivilegeDetailFullPage@b68e.onSubLinkShare$1");
		try {
			SchemeOpener opener = SchemeOpener.INSTANCE;
			HostActivity activity = this.page.getActivity();
			ShareImage image = this.shareImage;
			AnchorIdParamSetter extraURLSupplier = new AnchorIdParamSetter(this.page);
			SharePrivilegeTracker completeAction = new SharePrivilegeTracker(this.page);
			opener.getClass();
			SchemeOpener.open(activity, image, extraURLSupplier, completeAction);
		} catch (Throwable e) {
			if (!ExceptionFilter.isIgnorable(e)) {
				throw e;
			}
		}

		TraceLogger.endSection("SubPrivilegeDetailFullPage@b68e.onSubLinkShare$1");
	}
}
