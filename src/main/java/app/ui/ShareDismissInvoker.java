/*
 * Builds a ShareTouchDismissListener for the assem and click listener. When the share UI is
 * visible, dismisses the share controller and registers the listener with ShareTouchGuard. In both
 * cases the listener is stored as shareRefreshCallback.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.share.VideoShareAssem;

import touch.ClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareDismissInvoker extends BaseLambda implements Function0 {
    public final VideoShareAssem videoShareAssem;
    public final ClickListener clickListener;

    public ShareDismissInvoker(VideoShareAssem videoShareAssem, ClickListener clickListener) {
        super(0);
        this.videoShareAssem = videoShareAssem;
        this.clickListener = clickListener;
    }

    @Override
    public final Object invoke() {
        VideoShareAssem assem = this.videoShareAssem;
        ShareTouchDismissListener shareTouchDismissListener = new ShareTouchDismissListener(assem, this.clickListener);
        if (assem.shareVisible) {
            assem.getShareController().dismiss();
            ShareTouchGuard.setCallback(shareTouchDismissListener);
        }
        // The store happens even when the share UI is hidden, so DismissSharePopupLambda, which
        // reads shareRefreshCallback, finds this listener later.
        assem.shareRefreshCallback = shareTouchDismissListener;
        return Unit.INSTANCE;
    }
}
