/*
 * No-argument function object that returns the share service from ShareServiceHolder2 on each
 * invoke.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.share.IMShareService;

import kotlin.jvm.functions.Function0;

public final class ShareServiceProvider extends LambdaBase implements Function0 {

    public ShareServiceProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // IMShareService.DEFAULT is dereferenced first, so a null there fails before the service
        // lookup.
        IMShareService.DEFAULT.getClass();
        return ShareServiceHolder2.getService();
    }
}
