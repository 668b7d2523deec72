/*
 * Zero-argument function that, on each invoke, looks up and returns the IShareStatusKeva
 * implementation through PluggableExtentionKt.pluggableSpiForReal.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.service.service.IShareStatusKeva;

import kotlin.jvm.functions.Function0;

/**
 * Provides IShareStatusKeva instance
 */
public final class ShareStatusKevaProvider extends LambdaBase implements Function0 {
    @Override
    public Object invoke() {
        return PluggableExtentionKt.pluggableSpiForReal(IShareStatusKeva.class);
    }

    public ShareStatusKevaProvider() {
        // Arity 0 matches the Function0 interface this class implements.
        super(0);
    }
}
