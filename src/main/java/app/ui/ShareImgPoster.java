/*
 * A no-argument function that starts a share of the page's shareImage. When both that image and
 * the share button exist, it hands a SubLinkShareRunnableAlt to HandlerHook.viewPost with the
 * button; otherwise it does nothing.
 */
package app.ui;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubPrivilegeDetailFullPage;
import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareImgPoster extends LambdaBase implements Function0 {
	public final SubPrivilegeDetailFullPage page;

	public ShareImgPoster(SubPrivilegeDetailFullPage page_) {
		super(0);
		this.page = page_;
	}

	@Override
    public final Object invoke() {
		ShareImage image = page.shareImage;
		// On the load-success path, SubLinkShareImgLoadListener sets page.shareImage just before
		// invoking this poster, so that path passes this check unless the loaded image itself was
		// null.
		if (image != null) {
			LiveIconView button = page.getShareButton();
			if (button != null) {
				HandlerHook.viewPost(button, new SubLinkShareRunnableAlt(page, image));
			}
		}
		return Unit.INSTANCE;
	}
}
