/*
 * When the OneShot and its value are both non-null, dismisses the share service held by the
 * assem's shareServiceLazy. It skips the dismissal while that service reports isSharing. A null
 * service or a null OneShot leads to no call.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.share.VideoShareAssem;
import com.ss.android.ugc.aweme.share.ShareService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShareServiceDismissLambda extends BaseLambda implements Function2 {
    public ShareServiceDismissLambda() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        VideoShareAssem videoShareAssem2 = (VideoShareAssem) o;
        OneShot oneShot2 = (OneShot) o1;
        if (oneShot2 != null && oneShot2.value != null) {
            ShareService shareService = (ShareService) videoShareAssem2.shareServiceLazy.getValue();
            // The lazy value is read a second time and null-checked again, because the first
            // condition also passes when the service is null.
            if (shareService == null || !shareService.isSharing()) {
                ShareService shareService2 = (ShareService) videoShareAssem2.shareServiceLazy.getValue();
                if (shareService2 != null) {
                    shareService2.dismissShare();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
