/*
 * A no-argument function that asks ServiceManager for the IShareStatusKeva service each time it is
 * invoked and returns the result.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.im.service.service.IShareStatusKeva;

import kotlin.jvm.functions.Function0;

public final class ShareStatusKevaProvider2 extends Lambda implements Function0 {
    public ShareStatusKevaProvider2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ServiceManager.get().getService(IShareStatusKeva.class);
    }
}
