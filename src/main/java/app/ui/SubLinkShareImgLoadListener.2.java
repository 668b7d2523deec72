/*
 * Handles the outcome of loading a share image. On success it stores the image on the page and
 * then runs the poster, which reads that field; on failure it runs the fail action. Each path logs
 * after its action.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubPrivilegeDetailFullPage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubLinkShareImgLoadListener implements ImgLoadListener {
	public final Function0<Unit> failAction;
	public final Function0<Unit> poster;
	public final SubPrivilegeDetailFullPage page;

	public SubLinkShareImgLoadListener(SubPrivilegeDetailFullPage page_, ShareImgPoster poster_, ShareImgLoadFailHandler failAction_) {
		this.page = page_;
		this.poster = poster_;
		this.failAction = failAction_;
	}

	@Override
	public final void onLoadSuccess(ShareImage shareImage) {
		// This assignment must come before poster.invoke(), because ShareImgPoster reads
		// page.shareImage and does nothing when it is null.
		page.shareImage = shareImage;
		poster.invoke();
		LiveLogger.log(StringBuilderPool.build(StringBuilderPool.newBuilder().append("SubLinkShareImgLoadListener onLoadSuccess: ").append(shareImage)));
	}

	@Override
	public final void onLoadFail() {
		failAction.invoke();
		LiveLogger.log("SubLinkShareImgLoadListener onFail");
	}
}
